/*
 * Parcelable enum of filter sources.
 */
package com.selmetec.youla.filters.api.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FilterSource: Parcelable {
    CATEGORY,
    STORE,
    STORE_EDIT,
    REALTY,
    UNDEFINED
}

/**
 * True only for STORE and STORE_EDIT; all others, UNDEFINED included, give false.
 */
fun FilterSource.isStore(): Boolean = this == FilterSource.STORE || this == FilterSource.STORE_EDIT
