/*
 * Callback that receives the category the user tapped.
 */
package com.selmetec.youla.categories.api.presentation

import com.selmetec.youla.data.model.category.Category

interface CategoryClickListener {

    fun onCategoryClick(category: Category)

}
