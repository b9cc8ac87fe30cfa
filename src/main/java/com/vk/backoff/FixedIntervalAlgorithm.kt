package com.vk.backoff

/**
 * Класс, реализующий интерфейс BackoffAlgorithm с фиксированным интервалом времени между повторными попытками.
 *
 * @param intervalMs Фиксированный интервал времени в миллисекундах между повторными запросами. По умолчанию 500 миллисекунд.
 */
class FixedIntervalAlgorithm(
    private val intervalMs: Long = DEFAULT_INTERVAL_MS
) : BackoffAlgorithm {

    /**
     * Вычисляет интервал времени между повторными попытками запроса с использованием фиксированного интервала.
     *
     * @param retryCount Не используется в данной реализации.
     * @param elapsedTime Не используется в данной реализации.
     * @return Фиксированный интервал времени в миллисекундах.
     */
    override fun interval(retryCount: Int, elapsedTime: Long): Long {
        // Gives the same delay on every attempt and ignores the retry count and elapsed time. With
        // the default, each retry waits 500 ms.
        return intervalMs
    }

    companion object {
        /**
         * Used as the constructor default.
         */
        const val DEFAULT_INTERVAL_MS = 500L
    }
}
