/*
 * Parcelable screen arguments carrying an optional chosen location, null by default.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryAddressArgs(
    val choosedLocation: ExtendedLocation? = null
) : Parcelable
