/*
 * Parcelable delivery method kinds, each carrying a fixed string value.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeliveryMethodType(val value: String) : Parcelable {
	SELF_PICKUP("self_pickup"),
	COURIER("courier"),
	PICKUP("pickup_point");

	/**
	 * The `when` is exhaustive, so adding a constant fails compilation until it gets a mode here.
	 */
	fun getAnalyticsMode(): Int = when (this) {
		SELF_PICKUP -> 1
		COURIER -> 2
		PICKUP -> 3
	}
}
