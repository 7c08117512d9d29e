/*
 * Keeps one lazily made shared instance whose two calls both pass a context to Ad.init: the
 * Application at app start, and any Context on resume.
 */
package com.jh.adapters;

import android.app.Application;
import android.content.Context;

import adnetwork.Ad;

/**
 * The ad networks' app-level hook: either call starts the network.
 */
public class pqNX {

	static pqNX instance;

	public static pqNX getInstance() {
		if (instance == null) {
			synchronized (pqNX.class) {
				if (instance == null) {
					instance = new pqNX();
				}
			}
		}
		return instance;
	}

	public void initApplication(Application application) {
		Ad.init(application);
	}

	public void resume(Context context) {
		Ad.init(context);
	}
}
