package com.selmetec.youla.data.repository

import io.reactivex.Completable

/**
 * Инверсия зависимости, репозитории добавления и удаления из черного списка
 */
interface BlackListRepositoryProvider {
    /**
     * Both take the target user's id and signal only completion or error.
     */
    fun add(userId: String): Completable
    fun remove(userId: String): Completable
}
