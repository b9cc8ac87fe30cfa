/*
 * Fills the foreign-delivery row from a ProductAdapterItem.DeliveryForeign: an icon, a title, a
 * link, an optional description and an optional badge. Taps on the whole row and taps on the link
 * text are sent as two distinct ProductUiEvent.Click.DeliveryForeign events. Neither event carries
 * item data, so the listeners set in init never read the bound item.
 */
package com.selmetec.youla.product.presentation.adapter.delivery_foreign

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.setBackgroundColorWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductDeliveryForeignViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.DeliveryForeign>(view) {

    private val iconView: ImageView = view.findViewById(R.id.icon_iv)

    private val descriptionComponent: TextComponent = view.findViewById(R.id.description_tc)
    private val linkComponent: TextComponent = view.findViewById(R.id.link_tc)
    private val titleComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val badgeView: View = view.findViewById(R.id.badge_v)
    private val badgeComponent: TextComponent = view.findViewById(R.id.badge_tc)

    init {
        // Each tap builds a new event instance.
        itemView.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.DeliveryForeign.Item()) }
        linkComponent.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.DeliveryForeign.Link()) }
    }

    override fun bind(item: ProductAdapterItem.DeliveryForeign) {
        // Badge text and color are set even when hasBadge is false, and only badgeView's
        // visibility hides the badge. A null badgeColorRes falls back to the transparent color.
        with(badgeComponent) {
            updateText(item.badgeText)
            setBackgroundColorWithSafePadding(item.badgeColorRes
                ?: com.selmetec.youla.base.design_resources.R.color.transparent)
        }
        badgeView.visibility = if(item.hasBadge) View.VISIBLE else View.GONE
        // The description is hidden for null, empty or whitespace-only text; for example, "  "
        // gives GONE. The text is still passed to updateText either way.
        descriptionComponent.visibility = if(item.description.isNullOrBlank()) View.GONE else View.VISIBLE
        descriptionComponent.updateText(item.description)
        iconView.setImageResource(item.iconRes)
        linkComponent.updateText(item.link)
        titleComponent.updateText(item.title)
    }

}
