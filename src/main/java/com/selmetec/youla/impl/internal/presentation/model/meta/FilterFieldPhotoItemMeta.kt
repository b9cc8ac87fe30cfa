/*
 * Holds a single Field.Photos.Photo entry, not the whole photos field, as parcelable adapter item
 * metadata generated by @Parcelize.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldPhotoItemMeta constructor(
    val subField: Field.Photos.Photo
) : AdapterItemMeta, Parcelable
