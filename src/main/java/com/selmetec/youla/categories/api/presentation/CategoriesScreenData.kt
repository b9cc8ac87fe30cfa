/*
 * Parcelable screen state that can travel in a Bundle. It holds a root flag and an optional
 * category to add.
 */
package com.selmetec.youla.categories.api.presentation

import android.os.Parcelable
import com.selmetec.youla.data.model.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesScreenData(
    val newRoot: Boolean = false,
    val addCategory: Category? = null,
): Parcelable {

    companion object {

        /**
         * Shared instance that is equal to the no-argument constructor result: false and null.
         */
        val default = CategoriesScreenData(false, null)

    }
}
