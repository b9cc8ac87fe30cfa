/*
 * Parcelable enum that tells a category fragment which screen opened it.
 */
package com.selmetec.youla.categories.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CategorySourceScreen: Parcelable {
    CATEGORY,
    CREATE_PRODUCT
}
