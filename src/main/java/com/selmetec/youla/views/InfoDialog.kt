/*
 * Declares two top-level integer constants: a line count and a height in dp.
 */
package com.selmetec.youla.views

const val MAX_LINES_ON_SMALL_SCREEN = 7

const val SMALL_SCREEN_HEIGHT_DP = 550
