/*
 * Carries a Field.SelectExt as adapter item metadata. @Parcelize writes it to a Parcel, and
 * equality follows the wrapped field.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldSelectExtItemMeta(
    val field: Field.SelectExt
) : AdapterItemMeta, Parcelable
