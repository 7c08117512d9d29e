/*
 * Video callbacks; onVideoRewarded fires on any close of the shown video.
 */
package com.jh.xoD;

/**
 * Hears how a video load went and when the watched video earns its reward.
 */
public interface iiM {
	void onReceiveAdSuccess();

	void onReceiveAdFailed(String error);

	void onVideoRewarded();
}
