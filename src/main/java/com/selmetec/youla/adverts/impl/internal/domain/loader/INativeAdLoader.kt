/*
 * Extends AdLoader with a stream of load results as NativeAdEvent values and access to its
 * placement manager.
 */
package com.selmetec.youla.adverts.impl.internal.domain.loader

import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.impl.internal.domain.placement.AdPlacementManager
import io.reactivex.Observable

interface INativeAdLoader : AdLoader {

    fun getEvents(): Observable<NativeAdEvent>

    fun getPlacementManager(): AdPlacementManager
}
