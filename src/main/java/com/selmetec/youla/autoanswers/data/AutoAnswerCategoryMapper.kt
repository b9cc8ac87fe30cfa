/*
 * Converts Category models into AutoAnswerCategory and substitutes defaults for missing fields. A
 * null id becomes 0, a null title becomes an empty name, and a missing icon becomes an empty URL.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.data.model.category.Category
import javax.inject.Inject

class AutoAnswerCategoryMapper @Inject constructor() {
    fun map(items: List<Category>): List<AutoAnswerCategory> {
        return items.map { category ->
            AutoAnswerCategory(
                id = category.id?.toInt() ?: 0,
                name = category.title.orEmpty(),
                iconUrl = category.icon?.url?.and ?: ""
            )
        }
    }
}
