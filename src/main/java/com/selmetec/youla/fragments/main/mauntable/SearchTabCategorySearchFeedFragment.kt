/*
 * Configures a product feed fragment with an injected feed-list proxy and HomeVM factory, a fixed
 * container index and a fixed search filter key.
 */
package com.selmetec.youla.fragments.main.mauntable

import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.feed.CategorySearchTabFeature
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.FeedListProxy
import javax.inject.Inject

class SearchTabCategorySearchFeedFragment: ProductFeedFragment(), CategorySearchTabFeature {
    /**
     * Both properties are filled by injection, so reading them before injection runs makes
     * lateinit throw.
     */
    @Inject override lateinit var feedListProxy: FeedListProxy
    @Inject override lateinit var hVmFactory: ViewModelFactory<HomeVM>

    override fun containerIndex(): Int =
            3001
    override fun getSearchFilterKey(): String = "CATEGORY__SEARCH_FILTER_KEY"

    override fun onReselect(): Boolean {
        return false
    }

    /**
     * Only delegates to the base class and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
