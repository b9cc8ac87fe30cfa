package com.selmetec.youla.base.map

import android.graphics.Point
import com.selmetec.youla.location.common.data.model.Location
import io.reactivex.Single

interface MapProjection {

	fun getNortheast(): Location

	fun getSouthwest(): Location

	/**
	 * Conversions are asynchronous, and each Single emits a single converted value.
	 */
	fun fromScreenLocation(point: Point) : Single<Location>

	fun toScreenLocation(location: Location) : Single<Point>
}
