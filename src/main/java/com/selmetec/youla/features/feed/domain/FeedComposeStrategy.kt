/*
 * Contract for turning a feed model and page number into a FeedResult, and for deriving a new
 * result from a previous one.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.features.feed.presentation.model.FeedModel
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.presentation.model.AdapterItem

interface FeedComposeStrategy {
    fun map(
        t: FeedModel,
        page: Int
    ): FeedState.FeedResult<AdapterItem>

    fun from(
        previous: FeedState.FeedResult<AdapterItem>
    ): FeedState.FeedResult<AdapterItem>
}
