package com.selmetec.youla.features.feed.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * The items of one loaded feed page, before the compose strategy turns them into a result.
 */
data class FeedModel(
    val feedItems: List<AdapterItem>
)
