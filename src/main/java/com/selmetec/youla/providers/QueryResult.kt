package com.selmetec.youla.providers

/**
 * Result of a query: successful when it produced a value. Read cursor only after isSuccess().
 */
class QueryResult<T>(private val value: T?) {

    val cursor: T
        get() = value ?: throw IllegalStateException("query failed")

    fun isSuccess(): Boolean = value != null
}
