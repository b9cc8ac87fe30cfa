/*
 * Feed entry holding the text, image URL, JSON action and view type of a carousel button card,
 * plus the checks the adapter uses to tell items apart.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

import com.selmetec.youla.models.AdapterItem

import org.json.JSONObject

class CarouselButtonItem(
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String,
    val action: JSONObject,
    val viewType: CarouselButtonViewType
) : AdapterItem {

    /**
     * The action is compared through toString because JSONObject does not compare its contents in
     * equals.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = when (item) {
        is CarouselButtonItem -> item.description == description &&
                item.title == title &&
                item.buttonText == buttonText &&
                item.action.toString() == action.toString() &&
                item.imageUrl == imageUrl &&
                item.viewType == viewType
        else -> false
    }

    /**
     * Any two CarouselButtonItem instances count as the same item, so they differ only through
     * contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is CarouselButtonItem
}
