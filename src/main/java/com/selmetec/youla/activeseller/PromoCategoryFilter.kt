package com.selmetec.youla.activeseller

import com.selmetec.youla.models.CategoryLabel
import com.selmetec.youla.models.category.Category

/**
 * Keeps only promo categories; falls back to the full list when there are none.
 */
internal object PromoCategoryFilter : (List<Category>) -> List<Category> {
    override fun invoke(categories: List<Category>): List<Category> {
        // An empty input gives an empty result. Input with no promo items comes back whole.
        return categories.filter { category ->
            category.categoryLabel == CategoryLabel.PROMO
        }.ifEmpty { categories }
    }
}
