/*
 * Parcelable set of delivery service types, each carrying a string value. fromValue maps input
 * case-insensitively to Cdek or Boxberry.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeliveryServiceType(open val value: String?) : Parcelable {
    @Parcelize
    data object Boxberry : DeliveryServiceType("boxberry")

    @Parcelize
    data object Cdek : DeliveryServiceType("cdek")

    @Parcelize
    data class Unknown(override val value: String?) : DeliveryServiceType(value)

    companion object {
        fun fromValue(value: String?): DeliveryServiceType {
            // For example, "CDEK" gives Cdek, while "x" gives Unknown("x") and null gives
            // Unknown(null).
            return when (value?.lowercase()) {
                "cdek" -> Cdek
                "boxberry" -> Boxberry
                else -> Unknown(value)
            }
        }
    }
}
