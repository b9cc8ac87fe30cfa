/*
 * Binds a StorePromoBlockItem into its row: title and description go into two TextComponent
 * children, and the drawable goes into an ImageView. The processor is handed to YViewHolder, and
 * this holder emits no events itself.
 */
package com.selmetec.youla.store.store_promo.presentation.view_holder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoBlockItem
import org.reactivestreams.Processor

class StorePromoBlockViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StorePromoBlockItem>(itemView, processor) {

    /**
     * All three children are looked up once at construction, so the row layout must contain
     * title_tc, description_tc and image_iv. Each bind then only pushes new values into them.
     */
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionComponent: TextComponent = itemView.findViewById(R.id.description_tc)
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)

    override fun bind(item: StorePromoBlockItem) {
        titleComponent.updateText(item.title)
        descriptionComponent.updateText(item.description)
        // imageRes is loaded as a drawable resource id, which is why the model field carries
        // @DrawableRes.
        imageView.setImageResource(item.imageRes)
    }
}
