/*
 * Video config; videoType picks which video slot getVideoConfig matches.
 */
package com.jh.UK;

/**
 * Video config.
 */
public class YcCW extends xoD {
	public int videoType; // 0 video, 1 insert video
}
