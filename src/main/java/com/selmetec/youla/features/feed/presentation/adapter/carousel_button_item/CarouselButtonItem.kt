/*
 * Carousel list item for a button card, with a JSON action and a view type that picks its binder.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

import com.selmetec.youla.presentation.model.AdapterItem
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
     * Any two carousel button items count as the same entry, so a replacement shows as an update.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is CarouselButtonItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return if (item is CarouselButtonItem) {
            // Actions are compared by their serialized JSON text, because JSONObject does not
            // define value equality.
            item.description == this.description &&
                item.title == this.title &&
                item.buttonText == this.buttonText &&
                item.action.toString() == this.action.toString() &&
                item.imageUrl == this.imageUrl &&
                item.viewType == this.viewType
        } else {
            false
        }
    }
}
