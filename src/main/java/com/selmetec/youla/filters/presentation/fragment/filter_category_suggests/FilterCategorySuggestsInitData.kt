/*
 * Carries the suggestions sheet's input through the fragment arguments bundle; @Parcelize
 * generates the Parcelable code from these four properties.
 */
package com.selmetec.youla.filters.presentation.fragment.filter_category_suggests

import android.os.Parcelable
import com.selmetec.youla.models.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterCategorySuggestsInitData(
    val suggestedCategories: List<@JvmSuppressWildcards Category>,
    val currentCategory: Category,
    val isFromStore: Boolean,
    val storeId: String
) : Parcelable
