/*
 * A Parcelable set of values for opening the filters: map mode, source, store id, an optional
 * focus field id, an optional starting filter and suggested category strings.
 */
package com.selmetec.youla.filters.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterInitData(
    val isMapMode: Boolean,
    val source: FilterSource,
    val storeId: String,
    val focusFieldId: Long?,
    val filter: Filter?,
    val suggestedCategories: List<String>
): Parcelable
