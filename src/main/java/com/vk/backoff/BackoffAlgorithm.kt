package com.vk.backoff

import androidx.annotation.IntRange

/**
 * Интерфейс для вычисления интервала времени между повторными попытками.
 */
interface BackoffAlgorithm {

    /**
     * Вычисляет интервал времени между повторными попытками запроса.
     *
     * @param retryCount Количество раз, когда запрос был повторён.
     * @param elapsedTime Время, прошедшее с момента начального запроса.
     * @return Интервал времени до следующей попытки. Значение не может быть отрицательным.
     */
    @IntRange(from = 0)
    fun interval(retryCount: Int, elapsedTime: Long): Long
}
