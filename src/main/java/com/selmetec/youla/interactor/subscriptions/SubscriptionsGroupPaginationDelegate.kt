/*
 * Adapts BasePaginationDelegate for the subscriptions group list: reset, error and page size pass
 * straight through, while each page's params also get the carousel request params.
 */
package com.selmetec.youla.interactor.subscriptions

import com.selmetec.youla.network.YParams
import com.selmetec.youla.pagination.BasePaginationDelegate
import com.selmetec.youla.repository.CarouselRequestParamsDelegate

class SubscriptionsGroupPaginationDelegate(
    private val base: BasePaginationDelegate,
    private val requestParams: CarouselRequestParamsDelegate
) {

    fun reset() {
        base.reset()
    }

    fun setError(throwable: Throwable?) {
        base.setError(throwable)
    }

    fun getError(): Throwable? {
        return base.getError()
    }

    /**
     * Each builder takes the base page params and adds requestParams.provide(null), so first, next
     * and reload requests carry the same extra params.
     */
    fun firstParams(): YParams {
        val params = base.firstParams()
        params.putAll(requestParams.provide(null))
        return params
    }

    fun nextParams(): YParams {
        val params = base.nextParams()
        params.putAll(requestParams.provide(null))
        return params
    }

    fun reloadParams(): YParams {
        val params = base.reloadParams()
        params.putAll(requestParams.provide(null))
        return params
    }

    fun getPageSize(): Int {
        return base.pageSize
    }
}
