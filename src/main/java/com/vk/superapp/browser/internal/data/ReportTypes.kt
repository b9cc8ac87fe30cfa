/*
 * Fixed string codes for the kinds of content that can be reported, kept as compile-time constants
 * shared within this module.
 */
package com.vk.superapp.browser.internal.data

internal object ReportTypes {
    const val AD = "ad"
    const val COMMUNITY = "community"
    const val COMMUNITY_REVIEW = "community_review"
    const val CHANNEL = "channel"
    const val COMMUNITY_CHANNEL = "community_channel"
    const val WALL = "wall"
    const val POST = "post"
    const val COMMENT = "comment"
    const val VIDEO = "video"
    const val VIDEO_COMMENT = "video_comment"
    const val CLIP = "clip"
    const val CLIP_COMMENT = "clip_comment"
    const val PHOTO = "photo"
    const val PHOTO_COMMENT = "photo_comment"
    const val USER = "user"
    /**
     * NARRATIVE and STORY are distinct codes.
     */
    const val NARRATIVE = "narrative"
    const val STORY = "story"
    const val MESSAGE = "message"
    const val APP = "app"
    const val POLL = "poll"
    const val BOARD_POLL = "board_poll"
    /**
     * The constant name differs from its value: QUESTION holds story_question.
     */
    const val QUESTION = "story_question"
    const val MARKET = "market"
    const val MARKET_COMMENT = "market_comment"
    /**
     * MARKET_ITEM_REVIEW holds item_review, without a market prefix.
     */
    const val MARKET_ITEM_REVIEW = "item_review"
    const val ARTICLE = "article"
    const val CHANNEL_COMMENT = "channel_comment"
    const val FRIEND_REQUEST = "friend_request"
    /**
     * UGC_PACK holds ugc_sticker_pack.
     */
    const val UGC_PACK = "ugc_sticker_pack"
}
