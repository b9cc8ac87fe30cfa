/*
 * More source-screen names and page labels for the feed, product, profile, recommended-sellers and
 * story contexts; recommended sellers has a screen name but no label.
 */
package com.selmetec.youla.analitycs

const val SOURCE_SCREEN_FEED = "feed"
const val SOURCE_SCREEN_PRODUCT = "product"
const val SOURCE_SCREEN_PROFILE = "profile"
const val SOURCE_SCREEN_RECOMMENDED_SELLERS = "recommended_sellers"
const val SOURCE_SCREEN_STORY = "story"
const val LABEL_FEED = "Feed"
const val LABEL_PRODUCT = "Product"
const val LABEL_PROFILE = "Profile"
const val LABEL_STORIES = "Stories"
