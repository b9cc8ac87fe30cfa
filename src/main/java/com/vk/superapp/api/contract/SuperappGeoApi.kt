/*
 * Exposes the superapp geo services (forward and reverse geocoding, route directions, reachability
 * matrices and static maps) as RxJava Singles. Each method wraps its arguments in one request
 * object, runs it through toUiObservable with the shared SuperappApiCore.apiManager, and narrows
 * the stream with singleOrError. The class keeps no state of its own, so calls need no order.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.geo.GeoServicesMethodVersion
import com.vk.superapp.api.dto.geo.Position
import com.vk.superapp.api.dto.geo.coder.GeoCoderExtra
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponse
import com.vk.superapp.api.dto.geo.directions.DirectionsRequest
import com.vk.superapp.api.dto.geo.directions.DirectionsResponse
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixRequest
import com.vk.superapp.api.dto.geo.matrix.ReachabilityMatrixResponse
import com.vk.superapp.api.dto.geo.staticmap.StaticMapExtra
import com.vk.superapp.api.dto.geo.staticmap.StaticMapResponse
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.requests.geo.coder.DirectGeoCoding
import com.vk.superapp.api.internal.requests.geo.coder.ReverseGeoCoding
import com.vk.superapp.api.internal.requests.geo.directions.GetDirections
import com.vk.superapp.api.internal.requests.geo.matrix.CreateReachabilityMatrix
import com.vk.superapp.api.internal.requests.geo.staticmap.StaticMapPng
import io.reactivex.rxjava3.core.Single

class SuperappGeoApi : SuperappApi.Geo {

    override fun directGeoCoding(
        query: String,
        version: GeoServicesMethodVersion.DirectGeoCodingVersion,
        extra: GeoCoderExtra
    ): Single<GeoCodingResponse> {
        // The constructor takes version before query, the reverse of this method's parameters.
        // singleOrError fails the Single with NoSuchElementException if the stream completes
        // empty, and with IllegalArgumentException if it emits more than one item.
        return DirectGeoCoding(version, query, extra).toUiObservable(SuperappApiCore.apiManager).singleOrError()
    }

    override fun getDirections(
        request: DirectionsRequest,
        version: GeoServicesMethodVersion.DirectionsVersion
    ): Single<DirectionsResponse> {
        // The request and version pass through unchanged, in the same order as this method's
        // parameters.
        return GetDirections(request, version).toUiObservable(SuperappApiCore.apiManager).singleOrError()
    }

    override fun getReachabilityMatrix(
        request: ReachabilityMatrixRequest,
        version: GeoServicesMethodVersion.ReachabilityMatrixVersion
    ): Single<ReachabilityMatrixResponse> {
        return CreateReachabilityMatrix(request, version).toUiObservable(SuperappApiCore.apiManager).singleOrError()
    }

    override fun reverseGeoCoding(
        query: String,
        version: GeoServicesMethodVersion.ReverseGeoCodingVersion,
        extra: GeoCoderExtra
    ): Single<GeoCodingResponse> {
        // Same argument order as direct geocoding: version first, then query, then extra.
        return ReverseGeoCoding(version, query, extra).toUiObservable(SuperappApiCore.apiManager).singleOrError()
    }

    override fun staticMap(
        position: Position,
        version: GeoServicesMethodVersion.StaticMapVersion,
        extra: StaticMapExtra
    ): Single<StaticMapResponse> {
        // StaticMapPng takes extra before version, unlike this method's parameter order.
        return StaticMapPng(position, extra, version).toUiObservable(SuperappApiCore.apiManager).singleOrError()
    }
}
