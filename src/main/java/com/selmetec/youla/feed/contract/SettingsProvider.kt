package com.selmetec.youla.feed.contract

import android.content.SharedPreferences

/**
 * Page sizes and pagination thresholds of the lists. The feed threshold comes from the server's
 * page info of the last loaded page and is kept in the preferences when they are given.
 */
class SettingsProvider @JvmOverloads constructor(
    private val preferences: SharedPreferences? = null
) {

    val feedPageSize: Int = FEED_PAGE_SIZE

    var feedPageThreshold: Int = preferences?.getInt(KEY_FEED_PAGE_THRESHOLD, FEED_PAGE_THRESHOLD)
        ?: FEED_PAGE_THRESHOLD
        set(value) {
            field = value
            preferences?.edit()?.putInt(KEY_FEED_PAGE_THRESHOLD, value)?.apply()
        }

    val carouselPageSize: Int = CAROUSEL_PAGE_SIZE

    val carouselThreshold: Int = CAROUSEL_THRESHOLD

    val chatsPageSize: Int = CHATS_PAGE_SIZE

    val chatsThreshold: Int = CHATS_THRESHOLD

    val subscriptionsGroupPageSize: Int = SUBSCRIPTIONS_GROUP_PAGE_SIZE

    val subscriptionsGroupThreshold: Int = SUBSCRIPTIONS_GROUP_THRESHOLD

    fun getChatThreshold(): Int = chatsThreshold

    private companion object {
        const val KEY_FEED_PAGE_THRESHOLD = "feed_page_threshold"
        const val FEED_PAGE_SIZE = 40
        const val FEED_PAGE_THRESHOLD = 10
        const val CAROUSEL_PAGE_SIZE = 20
        const val CAROUSEL_THRESHOLD = 5
        const val CHATS_PAGE_SIZE = 40
        const val CHATS_THRESHOLD = 10
        const val SUBSCRIPTIONS_GROUP_PAGE_SIZE = 40
        const val SUBSCRIPTIONS_GROUP_THRESHOLD = 10
    }
}
