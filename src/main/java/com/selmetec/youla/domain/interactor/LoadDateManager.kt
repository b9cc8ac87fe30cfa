/*
 * Declares load-date tracking per String key: expiry checks, setting a date with or without an
 * explicit Long, and clearing it.
 */
package com.selmetec.youla.domain.interactor

interface LoadDateManager {

    fun isExpired(key: String): Boolean

    fun isNotExpired(key: String): Boolean

    fun setLoadDate(key: String)

    fun setLoadDate(key: String, date: Long)

    fun clear(key: String)
}
