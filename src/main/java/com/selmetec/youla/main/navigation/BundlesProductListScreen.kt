/*
 * Parcelable screen key that makes the navigation container show
 * HomeTabBundlesProductFeedFragment; it has no arguments.
 */
package com.selmetec.youla.main.navigation

import com.selmetec.youla.features.feed.presentation.HomeTabBundlesProductFeedFragment
import com.selmetec.youla.navigation.fm.FragmentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class BundlesProductListScreen : FragmentScreen(HomeTabBundlesProductFeedFragment::class)
