/*
 * Models one advertisement row in the category list. The fields shown on screen sit on the item,
 * while the click and show pixels, link, action and ad-choices data ride in its Meta.
 */
package com.selmetec.youla.categories.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import org.json.JSONObject

class CategoriesAdAdapterItem(
    val title: String,
    val description: String?,
    val image: String,
    val hasAdChoiceOptions: Boolean,
    override val meta: Meta
) : AdapterItem {

    /**
     * Any other ad item counts as the same item, whatever its fields.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is CategoriesAdAdapterItem

    /**
     * No equals is overridden here, so this compares identity: only the same instance counts as
     * unchanged content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    class Meta(
        val clickPixels: List<String>,
        val showPixels: List<String>,
        val link: String?,
        val action: JSONObject?,
        val adChoices: RbAdvertisement.AdChoices?
    ) : AdapterItemMeta
}
