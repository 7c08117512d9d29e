/*
 * Stores the current ad configs as one map and finds a slot's config by scanning its values.
 * reSetConfig swaps in the caller's map and then forwards it to com.jh.yI.xoD's shared instance,
 * so the lookups and the live ads move to the new zones in one call. Lookups match adzType and,
 * for interstitials and videos, the subtype and its slot number.
 */
package com.jh.nvjI;

import com.jh.UK.YcCW;
import com.jh.UK.nvjI;
import com.jh.UK.xoD;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the ad configs, keyed by adzId, and hands new ones on to the ads.
 */
public class UK {

	static UK instance;

	/**
	 * Starts empty, so every lookup returns null until reSetConfig runs.
	 */
	Map<String, xoD> configs = new HashMap<String, xoD>();

	public static UK getInstance() {
		if (instance == null) {
			synchronized (UK.class) {
				if (instance == null) {
					instance = new UK();
				}
			}
		}
		return instance;
	}

	// Keeps the new configs, then lets the ads refresh their slots from them
	public void reSetConfig(Map<String, xoD> infos) {
		// The caller's map itself is kept, not copied. It is stored before forwarding, so lookups
		// made during the forward already see it.
		configs = infos;
		com.jh.yI.xoD.getInstance().reSetConfig(infos);
	}

	public xoD getConfig(String adzType) {
		for (xoD config : configs.values()) {
			// A null adzType argument throws here, and configs with a null adzType never match.
			// When several configs match, HashMap iteration order decides which is returned.
			if (adzType.equals(config.adzType)) {
				return config;
			}
		}
		return null;
	}

	public nvjI getIntersConfig(String adzType, int homeinters) {
		for (xoD config : configs.values()) {
			// E.g. (ADS_TYPE_INTERS, 1) returns only an nvjI whose homeinters is 1, the home slot;
			// a matching type with another number is skipped.
			if (adzType.equals(config.adzType) && config instanceof nvjI
					&& ((nvjI) config).homeinters == homeinters) {
				return (nvjI) config;
			}
		}
		return null;
	}

	public YcCW getVideoConfig(String adzType, int videoType) {
		for (xoD config : configs.values()) {
			if (adzType.equals(config.adzType) && config instanceof YcCW
					&& ((YcCW) config).videoType == videoType) {
				return (YcCW) config;
			}
		}
		return null;
	}
}
