package com.selmetec.youla.market.map.google

import android.graphics.Point
import com.selmetec.youla.base.map.MapProjection
import com.selmetec.youla.location.common.data.model.Location
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

/**
 * Projection over the fragment's Google map. The map is read on each call, so the first call must
 * come after the map is ready.
 */
internal class ProjectionImpl(private val fragment: GoogleMapFragment) : MapProjection {

    override fun getNortheast(): Location =
        fragment.map.projection.visibleRegion.latLngBounds.northeast.toLocation()

    override fun getSouthwest(): Location =
        fragment.map.projection.visibleRegion.latLngBounds.southwest.toLocation()

    override fun fromScreenLocation(point: Point): Single<Location> =
        Single.fromCallable { fragment.map.projection.fromScreenLocation(point).toLocation() }

    override fun toScreenLocation(location: Location): Single<Point> =
        Single.fromCallable { fragment.map.projection.toScreenLocation(LatLng(location.lat, location.lng)) }

    private fun LatLng.toLocation() = Location(latitude, longitude)
}
