/*
 * A ProductFeedFragment for the category tab that returns "CATEGORY_SEARCH_FILTER_KEY" as its
 * search filter key.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.features.feed.di.CategoryTabFeature

class SearchTabCategoryFeedFragment : ProductFeedFragment(), CategoryTabFeature {

    override fun getSearchFilterKey(): String = "CATEGORY_SEARCH_FILTER_KEY"
}
