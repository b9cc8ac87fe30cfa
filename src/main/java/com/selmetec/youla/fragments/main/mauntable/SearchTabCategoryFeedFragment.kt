/*
 * Configures ProductFeedFragment with container index 3000, its own search filter key and a false
 * reselect result, and receives the view model factory and feed list proxy by injection.
 */
package com.selmetec.youla.fragments.main.mauntable

import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.feed.CategoryTabFeature
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.FeedListProxy
import javax.inject.Inject

class SearchTabCategoryFeedFragment : ProductFeedFragment(), CategoryTabFeature {
    @Inject
    override lateinit var hVmFactory: ViewModelFactory<HomeVM>
    @Inject
    override lateinit var feedListProxy: FeedListProxy

    override fun containerIndex() = 3000

    /**
     * Matched exactly as written, double underscore included, so any code looking filters up by
     * this key must use the same string.
     */
    override fun getSearchFilterKey(): String = "CATEGORY__SEARCH_FILTER_KEY"

    override fun onReselect() = false

    /**
     * Adds nothing beyond the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
