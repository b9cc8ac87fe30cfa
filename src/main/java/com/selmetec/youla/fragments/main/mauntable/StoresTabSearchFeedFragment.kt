/*
 * Search variant of the stores tab feed. It shares STORES_SEARCH_FILTER_KEY with
 * StoresTabFeedFragment but uses container index 6001.
 */
package com.selmetec.youla.fragments.main.mauntable

import com.selmetec.youla.di.feature.feed.StoresTabSearchFeature

class StoresTabSearchFeedFragment : ProductFeedFragment(), StoresTabSearchFeature {

    override val searchFilterKey: String = "STORES_SEARCH_FILTER_KEY"

    override fun containerIndex(): Int = 6_001

    override fun onReselect(): Boolean = false
}
