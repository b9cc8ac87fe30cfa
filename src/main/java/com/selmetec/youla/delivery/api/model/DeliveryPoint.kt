/*
 * Parcelable data for one delivery point of a given service. It holds the point's location, two
 * Long amounts, its badges and several nullable text details such as address and work time.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryPoint(
	val service: DeliveryServiceType,
	val id: String,
	val location: ExtendedLocation,
	val cost: Long,
	val price: Long,
	val cityName: String,
	val address: String?,
	val worktime: String?,
	val description: String?,
	val badges: List<DeliveryPointBadge>,
	val tariffCode: String?,
	val deliveryTime: String?
) : Parcelable
