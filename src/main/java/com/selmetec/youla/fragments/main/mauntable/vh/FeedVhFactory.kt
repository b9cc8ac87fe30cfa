/*
 * Chooses the feed layout and the feed view holder for a ProductFeedFragment from the index of the
 * container that holds the fragment. Both public methods go through defineBranch, so for the same
 * index the layout and the holder always come from the same branch.
 */
package com.selmetec.youla.fragments.main.mauntable.vh

import com.selmetec.youla.R
import com.selmetec.youla.feed.adapter.MainAdapter
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.factory.MainViewModelContainer
import com.selmetec.youla.fragments.main.mauntable.ProductFeedFragment
import com.selmetec.youla.providers.ImageLoaderProvider

class FeedVhFactory(
    private val fragment: ProductFeedFragment,
    private val vmContainer: MainViewModelContainer,
    private val settingsProvider: SettingsProvider,
    private val imageLoader: ImageLoaderProvider?
) {
    fun provideLayoutResource(): Int = defineBranch(
        homeBranch = { R.layout.fragment_home_product_feed },
        fastFilteredBranch = { R.layout.fragment_fast_filtered_product_feed }
    )

    /**
     * The home branch needs a non-null imageLoader, because the !! throws NullPointerException
     * otherwise; the fragment is passed both as the error view and as the parent.
     */
    fun provideViewHolder(adapter: MainAdapter): BaseFeedVh = defineBranch(
        homeBranch = { HomeFeedVh(fragment, adapter, vmContainer.getVm(fragment), fragment, settingsProvider, imageLoader!!) },
        fastFilteredBranch = { FilteredFeedVh(fragment, adapter, vmContainer.getVm(fragment), fragment, settingsProvider) }
    )

    // Picks the branch by the tab container the fragment lives in
    private fun <T> defineBranch(
        homeBranch: () -> T,
        fastFilteredBranch: () -> T
    ) = when(fragment.containerIndex()) {
        // Each branch is a lambda, so only the chosen one runs; the view model is fetched only for
        // the holder that is actually built.
        1000 -> {
            homeBranch()
        }
        // For example, index 3000 gives the fast-filtered branch, while an unlisted index such as
        // 1001 throws IllegalArgumentException naming the fragment's class.
        1002,
        3000,
        3001 ->{
            fastFilteredBranch()
        }

        else -> throw IllegalArgumentException("No action for ${fragment.javaClass.simpleName}")
    }
}
