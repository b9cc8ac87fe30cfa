/*
 * Chooses the feed view holder and layout for a product feed fragment based on the fragment's
 * concrete type. Both public methods go through the same tab switch, so a fragment gets matching
 * layout and view holder variants. Any other ProductFeedFragment subtype makes either call throw
 * IllegalArgumentException.
 */
package com.selmetec.youla.features.feed.presentation.vh

import androidx.annotation.LayoutRes
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.features.feed.presentation.HomeTabBundlesProductFeedFragment
import com.selmetec.youla.features.feed.presentation.HomeTabProductFeedFragment
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.ProductFeedFragment
import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapter
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider

/**
 * All dependencies are fixed at construction, and the fragment's runtime type is the only thing
 * that picks the variant.
 */
class FeedVhFactory(
    private val fragment: ProductFeedFragment,
    private val homeVM: HomeVM,
    private val settingsProvider: SettingsProvider,
    private val imageLoader: ImageLoader,
    private val fastFiltersFragmentProvider: FastFiltersFragmentProvider
) {
    /**
     * Builds a new view holder on every call; the lambdas pass this factory so the creators read
     * its stored dependencies.
     */
    fun provideViewHolder(adapter: MainAdapter): BaseFeedVh =
        resolveByTab(
            { createHomeFeedVh(this, adapter) },
            { createFilteredFeedVh(this, adapter) }
        )

    /**
     * For example, a HomeTabProductFeedFragment gets fragment_home_product_feed here and a
     * HomeFeedVh from provideViewHolder.
     */
    @LayoutRes
    fun provideLayoutResource(): Int =
        resolveByTab(
            { getHomeLayoutRes() },
            { getFilteredLayoutRes() }
        )

    // Home tab gets the home variant; bundle and search tabs get the fast-filtered one.
    private fun <T> resolveByTab(home: () -> T, filtered: () -> T) = when (fragment) {
        is HomeTabProductFeedFragment -> home()
        is HomeTabBundlesProductFeedFragment,
        is SearchTabCategorySearchFeedFragment,
        is SearchTabCategoryFeedFragment -> filtered()
        else -> throw IllegalArgumentException("No action for ${fragment::class.java.simpleName}")
    }

    @LayoutRes
    private fun getHomeLayoutRes() = R.layout.fragment_home_product_feed

    @LayoutRes
    private fun getFilteredLayoutRes() = R.layout.fragment_fast_filtered_product_feed

    /**
     * The fragment fills two constructor slots, and only this home variant receives the image
     * loader.
     */
    private fun createHomeFeedVh(factory: FeedVhFactory, adapter: MainAdapter): BaseFeedVh =
        HomeFeedVh(
            factory.fragment,
            adapter,
            factory.homeVM,
            factory.fragment,
            factory.settingsProvider,
            factory.imageLoader
        )

    /**
     * Takes the fast filters provider instead of the image loader, and passes a constant true for
     * every filtered tab.
     */
    private fun createFilteredFeedVh(factory: FeedVhFactory, adapter: MainAdapter): BaseFeedVh =
        FilteredFeedVh(
            factory.fragment,
            adapter,
            factory.homeVM,
            factory.fragment,
            factory.settingsProvider,
            factory.fastFiltersFragmentProvider,
            true
        )
}
