/*
 * Each requestAds call makes one request and passes its view, or 'no fill', to the listener. The
 * caller's index goes along unchanged, so replies can be matched to requests.
 */
package com.jh.sPP;

import android.content.Context;

/**
 * Native ad controller: hands each request's view to the listener with its index.
 */
public class nvjI extends BaseController {

	com.jh.xoD.iTUGR listener;

	public nvjI(com.jh.UK.iTUGR config, Context context, com.jh.xoD.iTUGR listener) {
		super(config, context);
		this.listener = listener;
	}

	public void requestAds(int index) {
		if (request() != null) {
			// Only the latest ad is kept, so lifecycle forwards reach only that one.
			listener.onReceiveAdSuccess(index, ad.view);
		} else {
			listener.onReceiveAdFailed(index, "no fill");
		}
	}
}
