/*
 * Lists the sources a filter can come from, as a Parcelable enum with an extension that groups the
 * store variants.
 */
package com.selmetec.youla.filters.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FilterSource: Parcelable {
    CATEGORY,
    STORE,
    STORE_EDIT,
    REALTY,
    UNDEFINED;
}

/**
 * True only for STORE and STORE_EDIT; CATEGORY, REALTY and UNDEFINED give false.
 */
val FilterSource.isStore: Boolean
    get() = this == FilterSource.STORE || this == FilterSource.STORE_EDIT
