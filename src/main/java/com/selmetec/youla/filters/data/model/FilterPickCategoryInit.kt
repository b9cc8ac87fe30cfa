/*
 * Parcelable, read-only starting state for picking a category; the current category and the store
 * id may be null.
 */
package com.selmetec.youla.filters.data.model

import android.os.Parcelable
import com.selmetec.youla.models.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterPickCategoryInit(
    val currentCategory: Category?,
    val isFromStore: Boolean,
    val storeId: String?,
    val isReturnAsResult: Boolean
) : Parcelable
