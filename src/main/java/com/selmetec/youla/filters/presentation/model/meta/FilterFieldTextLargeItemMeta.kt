/*
 * Wraps one Field.TextLarge as parcelable adapter item metadata.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

/**
 * Being a data class, equals and hashCode derive solely from the wrapped field's own equality.
 */
@Parcelize
data class FilterFieldTextLargeItemMeta(
    val field: Field.TextLarge
) : AdapterItemMeta, Parcelable
