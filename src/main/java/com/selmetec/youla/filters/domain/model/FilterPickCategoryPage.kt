/*
 * A page of categories tagged with its page number, made Parcelable so it can travel in Android
 * bundles.
 */
package com.selmetec.youla.filters.domain.model

import android.os.Parcelable
import com.selmetec.youla.models.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterPickCategoryPage(
        val pageNumber: Int,
        val categories: List<Category>
) : Parcelable
