/*
 * Carries the category picker's start arguments as a Parcelable generated by @Parcelize, so
 * createFilterPickCategoryIntent can put them into an intent extra.
 */
package com.selmetec.youla.impl.internal.presentation.activity

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.category.Category
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class FilterPickCategoryInitData(
    val currentCategory: Category?,
    val isFromStore: Boolean,
    val storeId: String?,
    val isReturnAsResult: Boolean,
    val suggestedCategories: List<String>,
    val prevSource: Source
) : Parcelable
