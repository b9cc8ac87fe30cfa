/*
 * Parcelable input for the category picker, carried as an intent extra under the class's simple
 * name and read back in onCreate.
 */
package com.selmetec.youla.filters.presentation.activity

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.models.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterPickCategoryInitData(
    val currentCategory: Category?,
    val isFromStore: Boolean,
    val storeId: String?,
    val isReturnAsResult: Boolean,
    val suggestedCategories: List<String>,
    val prevSource: Source
) : Parcelable
