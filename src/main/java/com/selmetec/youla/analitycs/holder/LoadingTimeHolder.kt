package com.selmetec.youla.analitycs.holder

import java.util.concurrent.ConcurrentHashMap

/**
 * A later set for the same key replaces the earlier time.
 */
class LoadingTimeHolder {
    private val map = ConcurrentHashMap<String, Long>()

    // -1 when no time was stored for the key
    fun get(key: String) = map[key] ?: -1L

    fun set(key: String, value: Long) {
        map[key] = value
    }
}
