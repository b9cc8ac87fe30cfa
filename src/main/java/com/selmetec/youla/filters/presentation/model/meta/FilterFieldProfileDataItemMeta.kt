/*
 * Wraps a profile data filter field as an adapter item meta that Parcelize makes writable to a
 * Parcel.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldProfileDataItemMeta(
        val field: Field.ProfileData
) : AdapterItemMeta, Parcelable
