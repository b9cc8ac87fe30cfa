/*
 * Maps a URL to an AmUrl kind, or returns null when no pattern matches.
 */
package ru.albenix.amru.service

import android.net.Uri

object UrlHandlerOld {

    /**
     * The map keeps insertion order, which is the order patterns are tested, so the detail pattern
     * is checked before the broader ones.
     */
    private val AM_REGEX_MAP = linkedMapOf(
        "^http.*/.*/.*/.*/.*/(avs|prv).*/.*".toRegex() to AmUrl.DETAIL,
        "^http.*/(search|all|new|used|main).*".toRegex() to AmUrl.SERP,
        "^http.*y/.*".toRegex() to AmUrl.YOULA_DETAIL
    )

    fun process(amUri: Uri) = process(amUri.toString())

    fun process(url: String)
            = AM_REGEX_MAP.keys.firstOrNull { it.matches(url) }
            ?.let { AM_REGEX_MAP[it]!! }
}
