package com.vk.core.util

import android.os.SystemClock

/**
 * Изолированный способ получения времени.
 */
class TimeProvider {
    /**
     * @return время (в мс) с времен начала эпохи.
     */
    val time: Long
        get() = System.currentTimeMillis()

    /**
     * @return время (в мс), прошедшее с момента загрузки.
     */
    fun uptimeMillis() = SystemClock.uptimeMillis()
}
