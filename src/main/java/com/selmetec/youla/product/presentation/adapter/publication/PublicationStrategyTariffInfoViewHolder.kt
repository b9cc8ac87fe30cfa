/*
 * Renders one tariff-info line as a TextComponent styled by the item's text type and reports taps
 * as ProductUiEvent.Click.PublishStrategy.TariffInfo. The listener is attached once at
 * construction, while bind restyles and retexts the view for each item.
 */
package com.selmetec.youla.product.presentation.adapter.publication

import android.view.Gravity
import android.view.View
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import io.reactivex.functions.Consumer

internal class PublicationStrategyTariffInfoViewHolder(
    itemView: View,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductAdapterItem.PublishStrategy.TariffInfo>(itemView) {

    private val textComponent = itemView as TextComponent

    /**
     * The listener is lazy, but the init block reads it immediately, so it exists from
     * construction on.
     */
    private val clickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            dispatchClick(uiEventConsumer, this, it)
        }
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Gravity and color are set in every branch, so styling left by a previously bound item of
     * another type never carries over. For example, BLOCK gets start-aligned secondary text, while
     * LANDING and POPUP get centered link-colored text.
     */
    override fun bind(item: ProductAdapterItem.PublishStrategy.TariffInfo) {
        when (item.textType) {
            ProductAdapterItem.PublishStrategy.TariffInfo.TextType.BLOCK -> {
                textComponent.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                textComponent.setTextColor(
                    itemView.context.getColorCompat(R.color.text_secondary)
                )
            }
            ProductAdapterItem.PublishStrategy.TariffInfo.TextType.LANDING,
            ProductAdapterItem.PublishStrategy.TariffInfo.TextType.POPUP -> {
                textComponent.setGravity(Gravity.CENTER)
                textComponent.setTextColor(
                    itemView.context.getColorCompat(R.color.text_link)
                )
            }
        }

        textComponent.updateText(item.value)
    }

    private fun dispatchClick(
        consumer: Consumer<UIEvent>,
        holder: PublicationStrategyTariffInfoViewHolder,
        view: View
    ) {
        // Every tap sends the item's type, popup title, description and url whatever the type,
        // including BLOCK, and the consumer decides what each type means.
        consumer.accept(ProductUiEvent.Click.PublishStrategy.TariffInfo(
            holder.holderItem.textType,
            holder.holderItem.detailPopupTitle,
            holder.holderItem.detailPopupDescription,
            holder.holderItem.url
        ))
    }

}
