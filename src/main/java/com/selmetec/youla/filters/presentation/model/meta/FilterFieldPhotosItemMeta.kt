/*
 * Wraps a whole photos filter field as one Parcelable adapter item meta, and its equality compares
 * only that field.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldPhotosItemMeta(
        val field: Field.Photos
) : AdapterItemMeta, Parcelable
