/*
 * Concrete home-tab feed: fills ProductFeedFragment's abstract proxy and HomeVM factory by
 * injection, and fixes its container index and search filter key.
 */
package com.selmetec.youla.fragments.main.mauntable

import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.feed.HomeTabFeature
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.FeedListProxy
import javax.inject.Inject

/**
 * The home feed, root of the home stack (index 1000).
 */
class HomeTabProductFeedFragment : ProductFeedFragment(), HomeTabFeature {
    /**
     * Both must be injected before ProductFeedFragment.onCreate, which attaches feedListProxy and
     * may build the view model with hVmFactory.
     */
    @Inject
    override lateinit var feedListProxy: FeedListProxy
    @Inject
    override lateinit var hVmFactory: ViewModelFactory<HomeVM>

    override fun containerIndex() = 1000

    override fun getSearchFilterKey(): String = "CATEGORY_SEARCH_FILTER_KEY"
}
