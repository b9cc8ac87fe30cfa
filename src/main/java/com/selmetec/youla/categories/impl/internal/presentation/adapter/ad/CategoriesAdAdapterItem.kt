/*
 * Holds the data for one ad row, meaning the texts, the icon URL and whether the ad-choices badge
 * is shown. Meta carries the click and show pixels, the link, the action and the ad choices that
 * the view holder reads when the row is clicked.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.ad

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import org.json.JSONObject

class CategoriesAdAdapterItem(
    val title: String,
    val description: String?,
    val image: String,
    val hasAdChoiceOptions: Boolean,
    override val meta: Meta
) : AdapterItem {
    class Meta(
        val clickPixels: List<String>,
        val showPixels: List<String>,
        val link: String?,
        val action: JSONObject?,
        val adChoices: RbAdvertisement.AdChoices?
    ) : AdapterItemMeta

    /**
     * Any two ad items count as the same row, so a new ad replaces the old one in place.
     */
    override fun itemsTheSame(item: AdapterItem) = item is CategoriesAdAdapterItem

    /**
     * This is a plain class, so == is reference equality; a fresh instance always counts as
     * changed and the row is rebound.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
