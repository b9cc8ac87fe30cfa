/*
 * Parcelable startup settings for the filter screen, so they can travel inside an Intent.
 */
package com.selmetec.youla.filters.api.presentation

import android.os.Parcelable
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.FilterSource
import kotlinx.parcelize.Parcelize

/**
 * A null focusFieldId or filter leaves that setting unset; every property is read-only.
 */
@Parcelize
class FilterInitData(
        val isMapMode: Boolean,
        val source: FilterSource,
        val storeId: String,
        val focusFieldId: Long?,
        /**Use when you want to preset filter*/
        val filter: Filter?,
        val suggestedCategories: List<String>
): Parcelable
