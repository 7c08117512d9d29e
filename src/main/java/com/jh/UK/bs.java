package com.jh.UK;

/**
 * Splash config.
 */
public class bs extends xoD {
}
