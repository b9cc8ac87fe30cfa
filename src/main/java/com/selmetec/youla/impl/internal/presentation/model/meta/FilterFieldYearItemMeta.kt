/*
 * Carries one Field.Year value as adapter item metadata, which Parcelize can write into a Parcel
 * and restore.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldYearItemMeta(val field: Field.Year) : AdapterItemMeta, Parcelable
