package com.selmetec.youla.base.map

import android.graphics.Point
import com.selmetec.youla.location.common.data.model.Location
import io.reactivex.Single

interface MapProjection {

	fun getNortheast(): Location

	fun getSouthwest(): Location

	// Property forms of the two corners, for callers that read them as properties.
	@Suppress("INAPPLICABLE_JVM_NAME")
	val northeast: Location @JvmName("northeastProperty") get() = getNortheast()

	@Suppress("INAPPLICABLE_JVM_NAME")
	val southwest: Location @JvmName("southwestProperty") get() = getSouthwest()

	/**
	 * Conversions are asynchronous, and each Single emits a single converted value.
	 */
	fun fromScreenLocation(point: Point) : Single<Location>

	fun toScreenLocation(location: Location) : Single<Point>
}
