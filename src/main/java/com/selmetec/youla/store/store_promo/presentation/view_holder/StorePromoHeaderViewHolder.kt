/*
 * Displays a StorePromoHeaderItem's description text in one TextComponent. The processor is passed
 * through to YViewHolder without use here.
 */
package com.selmetec.youla.store.store_promo.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoHeaderItem
import org.reactivestreams.Processor

class StorePromoHeaderViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StorePromoHeaderItem>(itemView, processor) {

    /**
     * Looked up once at construction, so the header layout must contain a view with id
     * description_tc; binds only update its text.
     */
    private val descriptionComponent: TextComponent = itemView.findViewById(R.id.description_tc)

    override fun bind(item: StorePromoHeaderItem) {
        descriptionComponent.updateText(item.description)
    }
}
