/*
 * Holds the adapter items that make up one feed.
 */
package com.selmetec.youla.feed.model

import com.selmetec.youla.models.AdapterItem

data class FeedModel(
        val feedItems: List<AdapterItem>
)
