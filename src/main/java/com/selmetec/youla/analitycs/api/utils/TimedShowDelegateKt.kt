/*
 * Holds the default one-second gap used by TimedShowDelegate.
 */
package com.selmetec.youla.analitycs.api.utils

const val TIME_SHOW_GAP = 1000L
