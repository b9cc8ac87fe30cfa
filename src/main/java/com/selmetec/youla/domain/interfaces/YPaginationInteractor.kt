/*
 * Defines the operations of a paged loader whose results are observed as a Flowable of adapter
 * item lists, plus its page size, an analytics scroll handler and a stop check.
 */
package com.selmetec.youla.domain.interfaces

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ShowEventHandler
import io.reactivex.Flowable

interface YPaginationInteractor {
    fun loadFirst()
    fun reload()
    fun loadNext()
    fun last()
    fun clear()
    fun observe(): Flowable<List<AdapterItem>>
    fun getPageSize(): Int
    fun getAnalyticsScrollHandler(): ShowEventHandler<*>
    fun stopPagination(): Boolean
}
