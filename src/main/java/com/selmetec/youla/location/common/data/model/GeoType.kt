/*
 * Three location kinds, each with a string value. fromValue maps strings back, and any unmatched
 * string gives CACHED.
 */
package com.selmetec.youla.location.common.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class GeoType(val value: String) : Parcelable {
	ACTUAL("actual"), CACHED("cached"), MANUAL("manual");

	fun fromValue(value: String): GeoType {
		return when {
			value == ACTUAL.value -> ACTUAL
			value == MANUAL.value -> MANUAL
			else -> CACHED
		}
	}
}
