/*
 * Wraps one Field.TextArea as adapter item metadata that @Parcelize lets be written to and
 * restored from a Parcel.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldTextAreaItemMeta(
    val field: Field.TextArea
) : AdapterItemMeta, Parcelable
