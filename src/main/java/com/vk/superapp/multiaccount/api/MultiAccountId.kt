/*
 * Declares a multi-account id that is loaded lazily, either through callbacks or synchronously,
 * and can be cleared or replaced. It also provides a STUB that always holds EMPTY data.
 */
package com.vk.superapp.multiaccount.api

interface MultiAccountId {

    val value: MultiAccountIdData

    fun initIfNeed(
        onSuccess: (MultiAccountIdData) -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun initIfNeed(): MultiAccountIdData

    fun clearSync(): Boolean

    fun isInitialized(): Boolean

    fun setNewValueSync(value: MultiAccountIdData)

    companion object {

        val STUB: MultiAccountId = object : MultiAccountId {
            override val value: MultiAccountIdData = MultiAccountIdData.EMPTY

            // The stub calls neither onSuccess nor onError, so callers waiting on either callback
            // get no answer.
            override fun initIfNeed(
                onSuccess: (MultiAccountIdData) -> Unit,
                onError: (Throwable) -> Unit,
            ) = Unit

            override fun initIfNeed(): MultiAccountIdData = MultiAccountIdData.EMPTY

            override fun clearSync(): Boolean = false

            // Because the stub reports itself as initialized, getSentValue returns EMPTY rather
            // than null.
            override fun isInitialized(): Boolean = true

            override fun setNewValueSync(value: MultiAccountIdData) = Unit
        }
    }
}

/** The id as events carry it: only once it is initialized, so a value still loading is not sent. */
fun MultiAccountId.getSentValue(): MultiAccountIdData? = if (isInitialized()) value else null
