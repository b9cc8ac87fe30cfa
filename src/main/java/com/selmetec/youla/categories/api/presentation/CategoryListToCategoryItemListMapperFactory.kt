/*
 * Builds a mapper from view settings and an optional previously chosen category, which may be
 * null.
 */
package com.selmetec.youla.categories.api.presentation

import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.data.model.category.Category

interface CategoryListToCategoryItemListMapperFactory {

    fun create(settings: CategoryViewSettings, previous: Category?): CategoryListToCategoryItemListMapper

}
