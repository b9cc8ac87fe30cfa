/*
 * Stores tab feed screen on ProductFeedFragment, with STORES_SEARCH_FILTER_KEY, container index
 * 6000, and false returned from onReselect.
 */
package com.selmetec.youla.fragments.main.mauntable

import com.selmetec.youla.di.feature.feed.StoresTabFeature

class StoresTabFeedFragment: ProductFeedFragment(), StoresTabFeature {

    override val searchFilterKey: String = "STORES_SEARCH_FILTER_KEY"

    override fun containerIndex(): Int = 6_000

    override fun onReselect(): Boolean = false
}
