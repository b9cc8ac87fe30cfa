package com.selmetec.youla.utils.recyclerview

/**
 * The minimum visible time, in uptime milliseconds, before an item counts as shown.
 */
internal const val SHOW_TIMEOUT = 1000L
