/*
 * Decides when the realty map needs fresh points, and fetches them. load records each request,
 * then merges the current filter parameters with the request's own and queries the realty maps
 * endpoint. canLoadByBounds compares the visible corners with that recorded request in screen
 * pixels. Until load has run once, any bounds that are not default allow loading.
 */
package com.selmetec.youla.features.realty.show.domain

import android.graphics.Point
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.features.realty.show.data.RealtyShowMapPoint
import com.selmetec.youla.features.realty.show.data.RealtyShowMapRequest
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.abs

class RealtyShowMapInteractor @Inject constructor(
    private val requestManager: RequestManager,
    private val filterProvider: RxFilterManager,
    private val filterParamsMapper: FilterParamsMapper,
    private val apiUrlProvider: ApiUrlProvider,
    private val configProvider: AbConfigProvider,
) {
    /**
     * Set only by load. While it is null, canLoadByBounds answers true for any corners that are
     * not default.
     */
    private var lastRequest: RealtyShowMapRequest? = null
    /**
     * The pixel distance a corner must move before a new load is allowed. It is computed once, on
     * first use, so a later config change has no effect on it. When isVkMapEnabled is true it is a
     * raw 32; otherwise it is 32 dp converted to pixels.
     */
    private val threshold by lazy {
        if (isVkMapEnabled()) 32f else 32.dpToPxF
    }

    private fun isVkMapEnabled(): Boolean = configProvider.provideAbTestConfigCached().tests.vkMapEnabled

    // Loading is allowed once any visible corner has moved past the threshold from the last requested area.
    fun canLoadByBounds(projection: MapProjection): Single<Boolean> {
        // If either corner is still default, loading is refused before any projection work is
        // done.
        if (projection.getNortheast().isDefault || projection.getSouthwest().isDefault) return Single.just(false)
        val lastRequest = lastRequest ?: return Single.just(true)
        // Pairs the current northeast corner with the stored topLeft, and the current southwest
        // corner with the stored bottomRight. With a threshold of 32, a 40 px vertical shift of
        // the northeast corner alone gives true.
        return Single.zip(
            projection.toScreenLocation(projection.getNortheast()),
            projection.toScreenLocation(lastRequest.topLeft),
            projection.toScreenLocation(projection.getSouthwest()),
            projection.toScreenLocation(lastRequest.bottomRight),
            { northeast: Point, northwest: Point, southwest: Point, southeast: Point ->
                abs(northeast.y - northwest.y) > threshold
                    || abs(northeast.x - northwest.x) > threshold
                    || abs(southwest.y - southeast.y) > threshold
                    || abs(southwest.x - southeast.x) > threshold
            }
        )
    }

    fun load(
        requestData: RealtyShowMapRequest
    ): Single<List<RealtyShowMapPoint>> {
        // Recorded before the request runs, so even a load that fails becomes the new reference
        // for canLoadByBounds.
        this.lastRequest = requestData
        // The request's parameters are added after the filter's, so when a key appears in both,
        // the request's value wins.
        val paramsMap = filterParamsMapper.map(filterProvider.getCurrentFilter()) + requestData.toParams()
        val request = (apiUrlProvider.value + "products/maps/realty").toUrl(paramsMap).get()
        return requestManager.executeSingle(
            request,
            object : TypeToken<List<RealtyShowMapPoint>>() {},
            "data"
        )
    }
}
