/*
 * Interstitial config; homeinters picks which of the four interstitial slots getIntersConfig
 * matches.
 */
package com.jh.UK;

/**
 * Interstitial config.
 */
public class nvjI extends xoD {
	public int homeinters; // 0 inters, 1 home, 2 fix, 3 game time
}
