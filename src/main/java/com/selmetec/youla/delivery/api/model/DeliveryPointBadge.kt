/*
 * Parcelable badge shown on a delivery point: a display title tagged with one of three kinds.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryPointBadge(
	val type: Type,
	val title: String,
) : Parcelable {

	@Parcelize
	enum class Type : Parcelable {
		DISCOUNT,
		DELIVERY_TIME,
		FITTING_ROOM
	}
}
