/*
 * Banner callbacks, one per show, with 'no fill' as the failure text.
 */
package com.jh.xoD;

/**
 * Hears how a banner request went.
 */
public interface sPP {
	void onReceiveAdSuccess();

	void onReceiveAdFailed(String error);
}
