/*
 * Contract for category presets: applying them to a Filter through a Maybe, reading a category's
 * preset sort order (nullable) and column mode, and tracking whether the preset filter is enabled
 * or has been shown.
 */
package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.filters.api.data.model.Filter

import io.reactivex.Maybe

interface PresetFilterManager {

    fun applyCategoryPresets(f: Filter, category: Category, filterKey: String): Maybe<Filter>

    fun getSortOrderPreset(category: Category): Int?

    fun getColumnModePreset(category: Category, filterKey: String = "CATEGORY_FILTER_KEY"): ColumnMode

    fun isPresetFilterEnabled(isPaymentOptionAvailable: Boolean): Boolean

    fun setPresetFilterShown()
}
