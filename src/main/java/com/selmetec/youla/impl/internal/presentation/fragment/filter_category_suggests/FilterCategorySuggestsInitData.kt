/*
 * Carries the suggested categories and the current category into the bottom sheet, and @Parcelize
 * generates the parceling so it can pass through a Bundle.
 */
package com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests

import android.os.Parcelable

import com.selmetec.youla.data.model.category.Category

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterCategorySuggestsInitData (
    val suggestedCategories: List<Category>,
    val currentCategory: Category,
    val isFromStore: Boolean,
    val storeId: String,
) : Parcelable
