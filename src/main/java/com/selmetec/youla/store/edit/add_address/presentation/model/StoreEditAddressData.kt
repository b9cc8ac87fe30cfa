/*
 * Parcelable store address for the edit screen; every field has a default, so it can be built
 * empty, and only location is nullable.
 */
package com.selmetec.youla.store.edit.add_address.presentation.model

import android.os.Parcelable

import com.selmetec.youla.location.common.data.model.ExtendedLocation

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreEditAddressData(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val location: ExtendedLocation? = null,
    val phone: String = "",
    val additionalPhone: String = ""
) : Parcelable
