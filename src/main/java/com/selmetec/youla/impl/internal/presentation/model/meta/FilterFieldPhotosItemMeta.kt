/*
 * Holds the whole Field.Photos field as parcelable adapter item metadata, unlike the per-photo
 * meta that carries one Field.Photos.Photo.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldPhotosItemMeta constructor(
    val field: Field.Photos
) : AdapterItemMeta, Parcelable
