/*
 * Displays a StorePromoTitleItem's title. The item view itself is the text component, which is why
 * no child lookup or R import is needed.
 */
package com.selmetec.youla.store.store_promo.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoTitleItem
import org.reactivestreams.Processor

class StorePromoTitleViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StorePromoTitleItem>(itemView, processor) {

    /**
     * The cast requires the inflated root view to be a TextComponent; any other view type throws
     * ClassCastException when the holder is created.
     */
    private val titleComponent: TextComponent = itemView as TextComponent

    override fun bind(item: StorePromoTitleItem) {
        titleComponent.updateText(item.title)
    }
}
