/*
 * Composes feed results by passing items through unchanged. map copies the model's feed items into
 * a new FeedResult and ignores the page, while from returns the previous result itself.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.features.feed.presentation.model.FeedModel
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.presentation.model.AdapterItem

class GQFeedComposeStrategy
    : FeedComposeStrategy {
    override fun map(
        t: FeedModel,
        page: Int
    ): FeedState.FeedResult<AdapterItem> {
        return FeedState.FeedResult<AdapterItem>()
            .also {
                it.items = t.feedItems
            }
    }

    override fun from(
        previous: FeedState.FeedResult<AdapterItem>
    ): FeedState.FeedResult<AdapterItem> {
        return previous
    }
}
