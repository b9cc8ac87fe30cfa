/*
 * Parcelable navigation screen whose create() builds a SearchTabCategoryFragment through
 * createSearchTabCategoryFragment. The screen data falls back to CategoriesScreenData.default when
 * none is given.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import androidx.fragment.app.Fragment
import com.selmetec.youla.categories.api.presentation.CategoriesScreenData
import com.selmetec.youla.navigation.fm.FragmentCreator
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoriesScreen(
    private val screenData: CategoriesScreenData = CategoriesScreenData.default
) : FragmentScreen(SearchTabCategoryFragment::class), FragmentCreator {

    override fun create(): Fragment =
            createSearchTabCategoryFragment(screenData)
}
