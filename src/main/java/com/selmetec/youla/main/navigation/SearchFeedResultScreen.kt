/*
 * A parcelable screen with no data that names SearchTabCategorySearchFeedFragment as its fragment
 * class.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchFeedResultScreen : FragmentScreen(SearchTabCategorySearchFeedFragment::class)
