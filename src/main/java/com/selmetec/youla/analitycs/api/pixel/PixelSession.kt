/*
 * Keeps one session's click and show URL lists, keyed by product id, in two concurrent maps. Lists
 * arrive through fillUp or are merged from another session through addAll, and are read back per
 * product id.
 */
package com.selmetec.youla.analitycs.api.pixel

import java.util.concurrent.ConcurrentHashMap

class PixelSession {

    val clicks: ConcurrentHashMap<String, List<String>> = ConcurrentHashMap()
    val shows: ConcurrentHashMap<String, List<String>> = ConcurrentHashMap()

    /**
     * Merging overwrites the lists of any product id already present with the incoming session's
     * lists.
     */
    fun addAll(inSession: PixelSession) {
        addClicks(inSession.clicks)
        addShows(inSession.shows)
    }

    fun addClicks(inClicks: Map<String, List<String>>) {
        clicks.putAll(inClicks)
    }

    fun addShows(inShows: Map<String, List<String>>) {
        shows.putAll(inShows)
    }

    /**
     * A null list leaves that id's existing entry untouched; returns this so calls can be chained.
     */
    fun fillUp(id: String, clickUrls: List<String>?, showUrls: List<String>?): PixelSession {
        if (clickUrls != null)
            clicks[id] = clickUrls
        if (showUrls != null)
            shows[id] = showUrls
        return this
    }

    fun getClicksForProduct(productId: String): List<String>? {
        return clicks[productId]
    }

    fun getShowForProduct(productId: String): List<String>? {
        return shows[productId]
    }

    fun isEmpty(): Boolean {
        return clicks.isEmpty() && shows.isEmpty()
    }
}
