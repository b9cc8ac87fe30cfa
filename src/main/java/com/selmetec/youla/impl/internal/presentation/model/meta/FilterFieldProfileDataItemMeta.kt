/*
 * Wraps a Field.ProfileData as adapter item metadata. @Parcelize generates the Parcelable code,
 * and data class equality compares the wrapped field.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldProfileDataItemMeta(
    val field: Field.ProfileData
) : AdapterItemMeta, Parcelable
