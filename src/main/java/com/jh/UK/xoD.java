/*
 * Fields every ad config carries: requests use adzId, and lookups match adzType.
 */
package com.jh.UK;

/**
 * Base of every ad config.
 */
public class xoD {
	public String adzId;   // the ad zone an ad is requested for
	public String adzType; // one of com.jh.configmanager.UK's ADS_TYPE_ values
}
