/*
 * Contract for paged loading driven by a Filter: first, next and reload requests, cancellation,
 * invalidation and pagination checks. It exposes Flowable streams of loaded adapter items, loading
 * indicator states and filter overwrite events.
 */
package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterOverwriteInfo
import com.selmetec.youla.filters.api.domain.model.LoadingIndicator
import com.selmetec.youla.presentation.model.AdapterItem

import io.reactivex.Flowable

interface LoadingInteractor {
    fun loadFirst(filter: Filter, mainThreadLoadAction: (() -> Unit)? = null)

    fun loadNext(filter: Filter, afterError: Boolean)

    fun reload(filter: Filter)

    fun loadingIndicator(): Flowable<LoadingIndicator>

    fun getProcessor(): Flowable<List<AdapterItem>>

    fun cancel()

    fun isLoading(): Boolean

    fun stopPagination(): Boolean

    fun filterOverwriteEvents(): Flowable<FilterOverwriteInfo>

    fun invalidate()

    fun onManualLoad()

    fun feedShown()
}
