/*
 * Keeps promoted ids per string key in a concurrent map of copy-on-write lists. add appends and
 * keeps duplicates, while clear empties a key's list but keeps its entry.
 */
package com.selmetec.youla.features.feed.domain

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Потокобезопасная мапа идентификаторов промоутируемых элементов по ключу.
 */
@Singleton
class PromotedIdsMapHolder @Inject constructor() {
    private val promotedIdsByKey = ConcurrentHashMap<String, CopyOnWriteArrayList<Int>>()

    fun add(key: String, promotedId: Int) {
        promotedIdsByKey.getOrPut(key) { CopyOnWriteArrayList() }
            .add(promotedId)
    }

    fun clear(key: String) {
        promotedIdsByKey[key]?.clear()
    }

    /**
     * Returns the stored list itself rather than a copy, so later add calls show through it; an
     * unknown key yields an empty list.
     */
    operator fun get(key: String): List<Int> {
        return promotedIdsByKey[key] ?: emptyList()
    }
}
