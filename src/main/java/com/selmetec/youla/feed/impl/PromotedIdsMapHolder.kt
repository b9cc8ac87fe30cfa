/*
 * One injected singleton that keeps a thread-safe list of promoted ids per key, which callers
 * append to, read and empty.
 */
package com.selmetec.youla.feed.impl

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotedIdsMapHolder @Inject constructor() {

    private val promotedIdsMap = ConcurrentHashMap<String, CopyOnWriteArrayList<Int>>()

    operator fun get(key: String): List<Int> = promotedIdsMap[key]
        .orEmpty()

    fun add(key: String, promotedId: Int) {
        var list: CopyOnWriteArrayList<Int>? = promotedIdsMap[key]
        if (list == null) {
            // putIfAbsent lets one thread install the list; a thread that loses the race adopts
            // the winner's list, so no id is lost.
            val oldList = promotedIdsMap.putIfAbsent(key, CopyOnWriteArrayList<Int>().also { list = it })
            if (oldList != null) {
                list = oldList
            }
        }
        list?.add(promotedId)
    }

    fun clear(key: String) {
        // This empties the list but keeps the key mapped; unknown keys are ignored.
        promotedIdsMap[key]?.clear()
    }
}
