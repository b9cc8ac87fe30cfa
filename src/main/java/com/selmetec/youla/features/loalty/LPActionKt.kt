/*
 * String ids that the actions return from id(), plus the APPLY_ACTIONS array built from them.
 */
@file:JvmName("LPActionKt")

package com.selmetec.youla.features.loalty

const val LPA_VERIFY_EMAIL_ID = "verify_email"

const val LPA_BIND_CARD_ID = "bind_card"

const val LPA_DAILY_ID = "daily"

const val LPA_SOCIAL_SUBSCRIBE_ID = "social_subscribe"

const val LPA_SOCIAL_APPSHARE_ID = "social_appshare"

const val LPA_SHARE_VIDEO_ID = "share_video"

const val LPA_STORE_REVIEW_ID = "store_review"

const val LPA_STORIES_SHARE_ID = "social_stories_share"

const val LPA_REWARDED_VIDEO_ID = "rewarded_video"

const val LPA_REWARDED_VIDEO_AND_STATIC_ID = "rewarded_video_and_static"

/**
 * Holds eight of the ten ids; verify email and bind card are left out, so a membership check on
 * this array is false for those two.
 */
val APPLY_ACTIONS = arrayOf(LPA_DAILY_ID, LPA_SOCIAL_SUBSCRIBE_ID, LPA_SOCIAL_APPSHARE_ID, LPA_SHARE_VIDEO_ID, LPA_STORE_REVIEW_ID, LPA_STORIES_SHARE_ID,
        LPA_REWARDED_VIDEO_ID, LPA_REWARDED_VIDEO_AND_STATIC_ID)
