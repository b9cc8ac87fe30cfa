package com.vk.stat.time

/**
 * Интерфейс провайдера текущего времени
 */
interface TimeProvider {
    /**
     * @return текущее серверное время [ServerClock]
     */
    fun currentTimeMs(): Long

    /**
     * Integer division truncates toward zero: 1999 ms gives 1 second.
     */
    fun currentTimeSecs() =
        currentTimeMs() / 1000
}
