/*
 * Maps a key to a search id in a concurrent map; get gives null for an unknown key, and remove
 * returns the removed id or null.
 */
package com.selmetec.youla.analitycs.holder

import java.util.concurrent.ConcurrentHashMap

class SearchIdHolder {
    private val searchIdMap = ConcurrentHashMap<String, String>()

    fun get(key: String) = searchIdMap[key]

    fun set(key: String, searchId: String) {
        searchIdMap[key] = searchId
    }

    fun remove(key: String) = searchIdMap.remove(key)
}
