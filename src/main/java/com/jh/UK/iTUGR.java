package com.jh.UK;

/**
 * Native ad config.
 */
public class iTUGR extends xoD {
}
