package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta

/**
 * Contract for list items: identity via stableId and itemsTheSame, change via contentsTheSame.
 */
interface AdapterItem {
    val stableId: Long

    val meta: AdapterItemMeta

    fun itemsTheSame(item: AdapterItem): Boolean

    fun contentsTheSame(item: AdapterItem): Boolean

    fun shouldCompareContents(): Boolean
}
