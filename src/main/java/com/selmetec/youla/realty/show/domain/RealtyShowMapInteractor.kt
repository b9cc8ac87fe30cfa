/*
 * Decides whether the realty map needs a new load, and performs that load. load records each
 * request in lastRequest, then fetches points for the current filter combined with the request's
 * own params. canLoadByBounds compares the visible map corners with that record in screen pixels.
 * It answers true when nothing has been loaded yet or when some corner has moved past a threshold.
 * Calls to load therefore shape the later answers of canLoadByBounds.
 */
package com.selmetec.youla.realty.show.domain

import android.graphics.Point

import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.realty.show.data.RealtyShowMapPoint
import com.selmetec.youla.realty.show.data.RealtyShowMapRequest
import com.selmetec.youla.utils.dpToPxF

import com.google.gson.reflect.TypeToken

import io.reactivex.Single
import io.reactivex.functions.Function4

import javax.inject.Inject

import kotlin.math.abs

class RealtyShowMapInteractor @Inject constructor(
    private val requestManager: RequestManager,
    private val filterProvider: RxFilterManager,
    private val filterParamsMapper: FilterParamsMapper,
    private val apiUrlProvider: ApiUrlProvider,
    private val configProvider: AbConfigProvider
) {
    // Minimum shift of a map corner on screen that makes a new load worthwhile
    private val thresholdLazy = lazy {
        // Computed once per interactor on first use, so the cached config flag is read only at
        // that moment. With isVkMapEnabled true, the raw value 32 is used; otherwise 32 dp is
        // converted to pixels.
        if (isVkMapEnabled()) 32f else 32.dpToPxF
    }

    private var lastRequest: RealtyShowMapRequest? = null

    fun canLoadByBounds(projection: MapProjection): Single<Boolean> {
        val bounds = when {
            // If either corner reports isDefault, the answer is false at once, without any screen
            // conversion.
            projection.getNortheast().isDefault -> Single.just(false)
            projection.getSouthwest().isDefault -> Single.just(false)
            else -> null
        }
        if (bounds != null) {
            return bounds
        }
        // Compare the current corners with the ones of the last loaded request
        return lastRequest?.let {
            // The current northeast and southwest corners are paired with the last request's
            // topLeft and bottomRight. Each conversion yields a Single, so the four results are
            // zipped.
            val topLeft = projection.toScreenLocation(projection.getNortheast())
            val newTopLeft = projection.toScreenLocation(it.topLeft)
            val bottomRight = projection.toScreenLocation(projection.getSouthwest())
            val newBottomRight = projection.toScreenLocation(it.bottomRight)

            Single.zip(topLeft, newTopLeft, bottomRight, newBottomRight,
                Function4<Point, Point, Point, Point, Boolean> { point, newPoint, point3, newPoint3 ->
                    val diffTop = abs(point.y - newPoint.y)
                    val diffLeft = abs(point.x - newPoint.x)

                    val diffBottom = abs(point3.y - newPoint3.y)
                    val diffRight = abs(point3.x - newPoint3.x)

                    // For example, with a threshold of 32, corner shifts of 10, 5, 40 and 0 give
                    // true because 40 exceeds it. Shifts of exactly 32 give false because the test
                    // is strict.
                    diffTop > threshold
                            || diffLeft > threshold
                            || diffBottom > threshold
                            || diffRight > threshold
                }
            )
        } ?: Single.just(true)
    }

    fun load(requestData: RealtyShowMapRequest): Single<List<RealtyShowMapPoint>> {
        // This is recorded before the request runs, so a load that fails still counts as the last
        // request for canLoadByBounds.
        lastRequest = requestData

        val filterParams = filterParamsMapper.map(filterProvider.getCurrentFilter())
        // The current filter's params come first, followed by the request's own params.
        val params = filterParams + requestData.toParams()

        val request = apiUrlProvider.value
            .plus("products/maps/realty")
            .toUrl(params)
            .get()

        // The type token lets the response be parsed as a list of RealtyShowMapPoint, with "data"
        // passed as the key.
        return requestManager.executeSingle(request, object : TypeToken<List<RealtyShowMapPoint>>() {}, "data")
    }

    private fun isVkMapEnabled() = with(configProvider) {
        provideAbTestConfigCached().tests.vkMapEnabled
    }

    private val threshold
        get() = thresholdLazy.value
}
