/*
 * Feed analytics context; feedSourceTag may be omitted when constructing.
 */
package com.selmetec.youla.feed.model

import com.selmetec.youla.analitycs.AnalyticsManager

data class FeedAnalyticsParams(
        val feedSourceTag: String = "",
        val listId: String,
        val favoritePage: AnalyticsManager.Favourite.PAGE
)
