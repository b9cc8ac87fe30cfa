/*
 * Wraps a BasePaginationDelegate: first, next and reload params come from the base and then get
 * the carousel request params added with filterKey null. Page size, error state and reset pass
 * straight through to the base, so callers get the base paging plus carousel params on every
 * request.
 */
package com.selmetec.youla.subscriptions.impl.internal.data

import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate
import com.selmetec.youla.presentation.delegate.BasePaginationDelegate
import com.selmetec.youla.presentation.delegate.YPaginationDelegate
import com.selmetec.youla.presentation.model.YParams

/**
 * Pagination delegate that adds carousel request params.
 */
class SubscriptionsGroupPaginationDelegate(
    private val base: BasePaginationDelegate,
    private val requestParams: CarouselRequestParamsDelegate
) : YPaginationDelegate {
    override fun firstParams(): YParams =
        base.firstParams().putAll(requestParams.provide(filterKey = null))

    override fun getError(): Throwable? =
        base.getError()

    override fun getPageSize(): Int =
        base.pageSize

    override fun nextParams(): YParams =
        base.nextParams().putAll(requestParams.provide(filterKey = null))

    override fun reloadParams(): YParams =
        base.reloadParams().putAll(requestParams.provide(filterKey = null))

    override fun reset() {
        base.reset()
    }

    override fun setError(throwable: Throwable?) {
        base.setError(throwable)
    }
}
