/*
 * Contract for a paged list source: callers observe a Flowable of adapter items and drive it with
 * first, next and reload calls, a stop check and clearing.
 */
package com.selmetec.youla.pagination

import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.models.AdapterItem

import io.reactivex.Flowable

/**
 * Хелпер для поддержки пагинации.
 */
interface YPaginationInteractor {

    fun observe(): Flowable<MutableList<AdapterItem>>

    fun loadFirst()

    fun loadNext()

    fun reload()

    fun stopPagination(): Boolean

    fun last()

    fun clear()

    val pageSize: Int

    val analyticsScrollHandler: ShowEventHandler<*>?
}
