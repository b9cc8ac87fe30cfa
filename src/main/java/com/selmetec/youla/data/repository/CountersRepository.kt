package com.selmetec.youla.data.repository

import io.reactivex.Completable

/**
 * Инверсия зависимости репозитория, позволяет показывать счетчики
 */
interface CountersRepository {
    /**
     * forceUpdateCounters lets callers observe completion; forceUpdateCountersAsync returns
     * nothing to observe.
     */
    fun forceUpdateCounters(): Completable
    fun forceUpdateCountersAsync()
}
