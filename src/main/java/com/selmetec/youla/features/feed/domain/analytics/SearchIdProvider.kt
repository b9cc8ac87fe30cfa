/*
 * Gives the search id held under one fixed key, read again on each access.
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analytics.SearchIdHolder

class SearchIdProvider(
    private val key: String,
    private val searchIdHolder: SearchIdHolder
) {
    val searchId: String? get() = searchIdHolder.get(key)
}
