/*
 * Describes a parcelable delivery address. Street, city and full text are plain strings, while
 * building, room and zip code are Field entries with their own error flags.
 */
package com.selmetec.youla.delivery.impl.internal.domain.model

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipientAddress(
    val street: String,
    val building: Field,
    val room: Field,
    val full: String,
    val city: String,
    val cityId: String?,
    val zipCode: Field,
    val location: ExtendedLocation
) : Parcelable
