/*
 * A ProductFeedFragment for the category search tab that returns the same filter key string as
 * SearchTabCategoryFeedFragment.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.features.feed.di.CategorySearchTabFeature

class SearchTabCategorySearchFeedFragment : ProductFeedFragment(), CategorySearchTabFeature {

    override fun getSearchFilterKey(): String = "CATEGORY_SEARCH_FILTER_KEY"
}
