package ru.albenix.amru.service

import android.net.Uri

/**
 * The kinds of site links the section opens: an advert page, a search results page, or an advert
 * of the main app. Each reads its payload out of the link.
 */
enum class AmUrl : UrlParser {
    /** Payload: the advert id, the link's last path segment. */
    DETAIL {
        override fun parsePayload(uri: Uri): Any? = uri.pathSegments.lastOrNull { it.isNotEmpty() }
    },

    /** Payload: the whole link, whose path and query hold the search. */
    SERP {
        override fun parsePayload(uri: Uri): Any? = uri.toString()
    },

    /** Payload: the main app's advert id, the link's last path segment. */
    YOULA_DETAIL {
        override fun parsePayload(uri: Uri): Any? = uri.pathSegments.lastOrNull { it.isNotEmpty() }
    }
}
