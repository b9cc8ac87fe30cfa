/*
 * Callback a host activity implements to be told which category was clicked.
 */
package com.selmetec.youla.utils.delegates.category

import com.selmetec.youla.models.category.Category

interface CategoryClickListener {

    fun onCategoryClick(category: Category)

}
