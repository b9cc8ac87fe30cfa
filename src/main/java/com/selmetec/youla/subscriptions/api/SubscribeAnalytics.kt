/*
 * Declares the contract for reporting subscribe and unsubscribe clicks to analytics, plus the
 * label and source-screen strings that callers pass in. Both methods take the same parameters,
 * with productId defaulting to null and the three flags to false, so callers name only the values
 * that apply.
 */
package com.selmetec.youla.subscriptions.api

interface SubscribeAnalytics {
    fun subscribe(
        productId: String? = null,
        label: String,
        sourceScreen: String,
        ownership: Boolean = false,
        isTinyButton: Boolean = false,
        favorite: Boolean = false,
        userId: String)

    fun unsubscribe(
        productId: String? = null,
        label: String,
        sourceScreen: String,
        ownership: Boolean = false,
        isTinyButton: Boolean = false,
        favorite: Boolean = false,
        userId: String)
}

const val LABEL_PRODUCT = "Product"
const val LABEL_PROFILE = "Profile"
const val LABEL_FEED = "Feed"
const val LABEL_STORIES = "Stories"
const val LABEL_SUBSCRIBES = "SubscribesPage"
const val LABEL_FOLLOWERS = "SubscribersPage"
const val LABEL_STORE = "Store"
/**
 * Source-screen values are lowercase words, unlike the label values above.
 */
const val SOURCE_SCREEN_FOLLOWERS = "followers"
const val SOURCE_SCREEN_PRODUCT = "product"
const val SOURCE_SCREEN_PROFILE = "profile"
const val SOURCE_SCREEN_STORY = "story"
const val SOURCE_SCREEN_SUBSCRIBES = "subscribes"
