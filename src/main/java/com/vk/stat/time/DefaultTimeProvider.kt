/*
 * Supplies current milliseconds from ServerClock; seconds come from TimeProvider's default
 * division by 1000.
 */
package com.vk.stat.time

import com.vk.utils.time.ServerClock

internal class DefaultTimeProvider : TimeProvider {

    override fun currentTimeMs() = ServerClock.currentServerTimeMillis()
}
