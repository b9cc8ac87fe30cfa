/*
 * Wraps a Field.Price as adapter item metadata; @Parcelize builds the Parcelable implementation
 * from the field constructor property.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldPriceItemMeta constructor(
    val field: Field.Price
) : AdapterItemMeta, Parcelable
