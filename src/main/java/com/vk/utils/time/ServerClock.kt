package com.vk.utils.time

/**
 * The clock that stat events and update checks read. No server time offset is known here, so the
 * server time is the device time.
 */
object ServerClock {
    @JvmStatic
    fun currentServerTimeMillis(): Long = System.currentTimeMillis()
}
