/*
 * Wraps a BasePaginationDelegate so each page request it builds also carries extra request
 * parameters. Error, reset and page-size handling pass straight through to the wrapped delegate,
 * which owns the page counter.
 */
package com.selmetec.youla.pagination

import com.selmetec.youla.network.YParams
import com.selmetec.youla.repository.CarouselRequestParamsDelegate

import org.json.JSONObject

class CarouselPaginationDelegate(
        private val base: BasePaginationDelegate,
        private val rpDelegate: CarouselRequestParamsDelegate
) {
    var clientParams: JSONObject? = null
    val pageSize = base.pageSize

    fun setError(e: Throwable?) {
        base.setError(e)
    }

    fun firstParams(): YParams = base.firstParams().addCarouselAnalyticsParams()

    fun nextParams(): YParams = base.nextParams().addCarouselAnalyticsParams()

    fun reloadParams(): YParams = base.reloadParams().addCarouselAnalyticsParams()

    fun reset() {
        base.reset()
    }

    /**
     * Adds clientParams when set, then the result of rpDelegate.provide(null), and returns the
     * same params instance.
     */
    private fun YParams.addCarouselAnalyticsParams(): YParams {
        clientParams?.let {
            putAll(it)
        }
        putAll(rpDelegate.provide(null))
        return this
    }
}
