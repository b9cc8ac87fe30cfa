/*
 * Holds seven action ids matching id() of classes here; bind_card and verify_email are absent.
 */
@file:JvmName("LPActionKt")

package com.selmetec.youla.loalty

 val APPLY_ACTIONS = arrayOf(
        "daily",
        "social_subscribe",
        "social_appshare",
        "share_video",
        "store_review",
        "social_stories_share",
        "rewarded_video"
)
