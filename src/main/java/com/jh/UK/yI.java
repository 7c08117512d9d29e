package com.jh.UK;

/**
 * Banner config.
 */
public class yI extends xoD {
}
