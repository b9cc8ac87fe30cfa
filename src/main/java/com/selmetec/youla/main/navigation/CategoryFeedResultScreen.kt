/*
 * Parcelable screen key for SearchTabCategoryFeedFragment; it carries no arguments.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryFeedResultScreen : FragmentScreen(SearchTabCategoryFeedFragment::class)
