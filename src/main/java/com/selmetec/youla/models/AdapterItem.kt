package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta

/**
 * Contract for list items: identity via stableId and itemsTheSame, change via contentsTheSame.
 * It is the presentation AdapterItem with a stable id, so these items go into the lists and
 * adapters that take the presentation one; compared with an item of the other kind, it is never
 * the same item.
 */
interface AdapterItem : com.selmetec.youla.presentation.model.AdapterItem {
    /**
     * -1 for items that carry no id of their own.
     */
    val stableId: Long get() = -1L

    /**
     * Items without meta share one empty meta.
     */
    override val meta: AdapterItemMeta get() = NO_META

    fun itemsTheSame(item: AdapterItem): Boolean

    fun contentsTheSame(item: AdapterItem): Boolean

    override fun itemsTheSame(item: com.selmetec.youla.presentation.model.AdapterItem): Boolean =
        item is AdapterItem && itemsTheSame(item)

    override fun contentsTheSame(item: com.selmetec.youla.presentation.model.AdapterItem): Boolean =
        item is AdapterItem && contentsTheSame(item)

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldCompareContents(): Boolean = true
}

private val NO_META = object : AdapterItemMeta {}
