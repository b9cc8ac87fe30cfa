/*
 * Holds one category ad row's display content and its tracking meta for the list, along with the
 * rules a list diff uses to compare rows.
 */
package com.selmetec.youla.categories_ad.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta

class CategoriesAdAdapterItem(override val meta: Meta,
                              val description: String,
                              val image: String,
                              val link: String,
                              val title: String,
                              val hasInfo: Boolean) : AdapterItem {
    /**
     * Any two category ad items count as the same item, so a diff pairs an old ad with a new one
     * and then compares only their contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is CategoriesAdAdapterItem

    /**
     * This is a plain class, so == compares references: a new instance with equal fields still
     * counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    @Deprecated("override contentsTheSame to true, when you don't need check contents",
            ReplaceWith("delete"))
    override fun shouldCompareContents(): Boolean = super.shouldCompareContents()

    /**
     * Pixel lists for clicks and impressions, plus the text shown when the info icon is tapped.
     */
    class Meta(val clickPixels: List<String>,
               val showPixels: List<String>,
               val infoMessage: String) : AdapterItemMeta
}
