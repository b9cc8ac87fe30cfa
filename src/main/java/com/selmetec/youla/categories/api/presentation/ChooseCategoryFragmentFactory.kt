/*
 * Creates category fragments. One kind is a chooser that reports back through a load-finished
 * listener. The other shows a parent category with one child category selected.
 */
package com.selmetec.youla.categories.api.presentation

import androidx.fragment.app.Fragment
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings
import com.selmetec.youla.data.model.category.Category

interface ChooseCategoryFragmentFactory {

    /**
     * The analytics source screen may be null here, unlike the non-null CategorySourceScreen in
     * the method below.
     */
    fun createChooseCategoryFragment(
        loadFinishedListener: OnCategoryLoadFinishedListener,
        presentation: String,
        sourceScreen: SourceScreen?
    ): Fragment

    fun createCategoryFragment(
        parentCategory: Category,
        selectedCategory: Category,
        presentation: String,
        viewHolderSettings: CategoryViewSettings,
        sourceScreen: CategorySourceScreen
    ): Fragment

}
