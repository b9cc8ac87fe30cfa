/*
 * Constants shared by the pixel queue: trigger message code, 12-second delay, log tag.
 */
package com.selmetec.youla.base.pixel

const val MISSED_EVENTS_TRIGGER = 322
const val MISSED_EVENTS_DELAY = 12L * 1000
const val PIXEL_LOG_TAG = "[pixel]"
