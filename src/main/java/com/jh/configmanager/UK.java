/*
 * The config lookups compare adzType to these strings with equals, so case and spelling must match
 * exactly.
 */
package com.jh.configmanager;

/**
 * The ad types a config's adzType names.
 */
public class UK {
	public static final String ADS_TYPE_BANNER = "banner";
	public static final String ADS_TYPE_INTERS = "inters";
	public static final String ADS_TYPE_VIDEO = "video";
}
