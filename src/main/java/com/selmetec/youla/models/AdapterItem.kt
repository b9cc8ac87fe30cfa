package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta

/**
 * Contract for list items: identity via stableId and itemsTheSame, change via contentsTheSame.
 */
interface AdapterItem {
    /**
     * -1 for items that carry no id of their own.
     */
    val stableId: Long get() = -1L

    /**
     * Items without meta share one empty meta.
     */
    val meta: AdapterItemMeta get() = NO_META

    fun itemsTheSame(item: AdapterItem): Boolean

    fun contentsTheSame(item: AdapterItem): Boolean

    fun shouldCompareContents(): Boolean = true
}

private val NO_META = object : AdapterItemMeta {}
