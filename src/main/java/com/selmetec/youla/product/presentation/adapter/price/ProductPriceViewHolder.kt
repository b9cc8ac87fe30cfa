/*
 * Binds the price row: the current price, an optional struck-through old price, the title and a
 * statistics button. The strike-through is set once at construction. Bind rewrites every field,
 * the click listener and the background on each call, so a recycled holder keeps nothing from its
 * previous item.
 */
package com.selmetec.youla.product.presentation.adapter.price

import android.graphics.Paint
import android.view.View

import androidx.core.view.isVisible

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

import io.reactivex.functions.Consumer

internal class ProductPriceViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.Price>(view) {

    private val priceTextComponent = itemView.findViewById<TextComponent>(R.id.price_tc)
    private val oldPriceTextComponent = itemView.findViewById<TextComponent>(R.id.old_price_tc)
    private val titleTextComponent = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val statisticsButton = itemView.findViewById<View>(R.id.statistics_ib)

    /**
     * This assignment replaces all existing paint flags with just these two.
     */
    init {
        // Old price is shown struck through
        oldPriceTextComponent.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    override fun bind(item: ProductAdapterItem.Price) {
        priceTextComponent.updateText(item.price)
        // A null or empty old price hides the view as GONE; it shows again when a later item has
        // one.
        oldPriceTextComponent.isVisible = item.oldPrice.isNotNullAndNotEmpty()
        oldPriceTextComponent.updateText(item.oldPrice)
        titleTextComponent.updateText(item.name)
        statisticsButton.isVisible = item.statisticsVisible
        // The listener is replaced on every bind and stays attached even while the button is
        // hidden.
        statisticsButton.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.StatisticsButton()) }
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
    }
}
