/*
 * Wraps a base pagination delegate and adds carousel-specific request parameters to every first,
 * next and reload parameter set. Error, page size and reset go straight to the base.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate
import com.selmetec.youla.presentation.delegate.BasePaginationDelegate
import com.selmetec.youla.presentation.delegate.YPaginationDelegate
import com.selmetec.youla.presentation.model.YParams
import org.json.JSONObject

class CarouselPaginationDelegate(
        private val base: BasePaginationDelegate,
        private val rpDelegate: CarouselRequestParamsDelegate
) : YPaginationDelegate {

    /**
     * Set by CarouselInteractor.init from the carousel meta; while it is null, no client params
     * are merged.
     */
    var clientParams: JSONObject? = null

    /**
     * Mutates and returns the receiver. Client params, when set, are merged before the
     * request-params delegate's output; with no client params, only that output is added.
     */
    private fun YParams.applyClientParams() = apply {
        clientParams?.let {
            putAll(it)
        }
        putAll(rpDelegate.provide(null))
    }

    override fun firstParams() = base.firstParams().applyClientParams()

    override fun getError() = base.getError()

    override fun setError(error: Throwable?) {
        base.setError(error)
    }

    override fun getPageSize() = base.pageSize

    override fun nextParams() = base.nextParams().applyClientParams()

    override fun reloadParams() = base.reloadParams().applyClientParams()

    override fun reset() = base.reset()
}
