/*
 * Builds content URIs by appending a path to one fixed authority through buildUri. Fixed tables
 * get lazy vals, while chat and user scoped tables get functions that insert ids, and each
 * createUriFor function wraps its createPathFor twin so the relative path and the full Uri never
 * diverge. A few path names are public strings for callers that need the bare segment.
 */
package com.selmetec.youla.base.database.api

import android.net.Uri

/**
 * Content URIs under the authority com.selmetec.youla.cp. The vals are built once on first
 * access.
 */
object DBUri {
    val PRODUCT_LIST: Uri  by lazy { productListUri() }
    val IMAGE: Uri        by lazy { imageUri() }
    val COUNTERS: Uri     by lazy { countersUri() }
    val COUNTERS_IDS: Uri  by lazy { countersIdsUri() }
    val USER: Uri         by lazy { userUri() }
    val ORDER: Uri        by lazy { orderUri() }
    val LOCAL_FAVORITES: Uri by lazy { localFavoritesUri() }
    val SUBSCRIPTIONS: Uri by lazy { subscriptionsUri() }
    val CACHED_LOCATION: Uri by lazy { cachedLocationUri() }

    @JvmStatic
    val PIXEL_TOUCHES = "pixel_touches"
    @JvmStatic
    val ANALYTICS_EVENTS = "analytics_event"

    @JvmStatic
    val PATH_CATEGORIES = "categories"
    @JvmStatic
    val PATH_BLACK_LIST = "blacklist"

    private fun countersIdsUri(): Uri {
        return buildUri("counters_ids")
    }

    private fun subscriptionsUri(): Uri {
        return buildUri("subscriptions")
    }

    private fun countersUri(): Uri {
        return buildUri("counters")
    }

    private fun productListUri(): Uri {
        return buildUri("products")
    }

    private fun imageUri(): Uri {
        return buildUri("image")
    }

    private fun orderUri(): Uri {
        return buildUri("order")
    }

    private fun userUri(): Uri {
        return buildUri("user")
    }

    private fun localFavoritesUri(): Uri {
        return buildUri("local_favorites")
    }

    private fun cachedLocationUri(): Uri {
        return buildUri("cached_location")
    }

    /**
     * Plain concatenation with no encoding, so an id is inserted verbatim; for example
     * createUriForMessages("42") yields the path chat/42/messages after the authority.
     */
    private fun buildUri(endPoint: String): Uri {
        return Uri.parse("content://com.selmetec.youla.cp/" + endPoint)
    }

    /**
     * Unlike the lazy vals, this getter parses a fresh Uri on every read.
     */
    @JvmStatic
    val categories: Uri
        get() = buildUri(PATH_CATEGORIES)

    /**
     * With a user id the path is scoped to that recipient; the no-argument overload gives the
     * plain chats path.
     */
    fun createPathForChats(userId: String): String {
        return "chats/recipient/$userId"
    }

    fun createPathForChatsAll(): String {
        return "chats_all"
    }

    fun createPathForMessages(): String {
        return "chat_messages"
    }

    fun createPathForChats(): String {
        return "chats"
    }

    /**
     * Chat-scoped paths put chatId between the chat segment and the messages or buttons segment.
     */
    fun createPathForMessages(chatId: String): String {
        return "chat/$chatId/messages"
    }

    fun createPathForChatButtons(chatId: String): String {
        return "chat/$chatId/buttons"
    }

    fun createPathForMessengerDrafts(): String {
        return "messenger_drafts"
    }

    fun createUriForChats(userId: String): Uri {
        return buildUri(createPathForChats(userId))
    }

    fun createUriForChatsAll(): Uri {
        return buildUri(createPathForChatsAll())
    }

    fun createUriForMessages(): Uri {
        return buildUri(createPathForMessages())
    }

    fun createUriForChats(): Uri {
        return buildUri(createPathForChats())
    }

    fun createUriForMessages(chatId: String): Uri {
        return buildUri(createPathForMessages(chatId))
    }

    fun createUriForChatButtons(chatId: String): Uri {
        return buildUri(createPathForChatButtons(chatId))
    }

    fun createUriForMessengerDrafts(): Uri {
        return buildUri(createPathForMessengerDrafts())
    }

    /**
     * Built from the shared constant so the Uri and the bare name match.
     */
    fun createPixelTouches(): Uri {
        return buildUri(PIXEL_TOUCHES)
    }


    fun createAnalyticsEvents(): Uri {
        return buildUri(ANALYTICS_EVENTS)
    }

    /**
     * The user id sits between the subscription and user segments.
     */
    fun createUserSubscriptions(userId: String): Uri {
        return buildUri("subscription/$userId/user")
    }

    fun createUserFavorites(userId: String): Uri {
        return buildUri("/user/$userId/favorites")
    }

    fun createUriForBlackList(): Uri {
        return buildUri(PATH_BLACK_LIST)
    }
}
