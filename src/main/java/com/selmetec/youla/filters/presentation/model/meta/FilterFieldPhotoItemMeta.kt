/*
 * Wraps a single photo entry of a photos field, not the whole photos field, as a Parcelable
 * adapter item meta.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldPhotoItemMeta(
        val subField: Field.Photos.Photo
) : AdapterItemMeta, Parcelable
