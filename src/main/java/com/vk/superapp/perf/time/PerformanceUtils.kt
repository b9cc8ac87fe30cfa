package com.vk.superapp.perf.time

import android.os.SystemClock

/**
 * Утилита для подсчета времени выполнения различных функций
 */
public object PerformanceUtils {

    /**
     * Возвращает время в миллисекундах, прошедшее с момента [startTime].
     * [startTime] должно быть получено через [time].
     */
    public fun computeTimeDuration(startTime: Long): Long = time() - startTime

    /**
     * Возвращает время в миллисекундах с момента загрузки системы.
     */
    public fun time(): Long = SystemClock.elapsedRealtime()
}
