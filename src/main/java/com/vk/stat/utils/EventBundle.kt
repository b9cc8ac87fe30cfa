/*
 * Buffers timestamped events and releases them in batches of sixteen.
 */
package com.vk.stat.utils

internal class EventBundle<T> {

    private val packs: ArrayList<Pack<T>> = arrayListOf()

    fun pack(
        timestampMs: Long,
        event: T
    ): ArrayList<Pack<T>>? {
        packs.add(Pack(timestampMs, event))
        // Calls one to fifteen return null. On the sixteenth add, the buffer is copied into a new
        // list and cleared, so the caller owns the returned batch.
        if (packs.size < 16) {
            return null
        } else {
            val lst = arrayListOf<Pack<T>>()
            lst.addAll(packs)
            packs.clear()
            return lst
        }
    }

    data class Pack<T>(
        val timestampMs: Long,
        val event: T
    )
}
