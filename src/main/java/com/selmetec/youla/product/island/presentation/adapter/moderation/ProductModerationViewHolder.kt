/*
 * Binds a moderation notice row: description text, plus a rule link whose visibility comes from
 * the item. The click listener is set once in init and reads holderItem at tap time, so a tap acts
 * on whichever item was last bound.
 */
package com.selmetec.youla.product.island.presentation.adapter.moderation

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductModerationAdapterItem
import io.reactivex.functions.Consumer

class ProductModerationViewHolder(
    view: View,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductModerationAdapterItem>(view) {

    private val descriptionText: TextComponent = view.findViewById(R.id.description_tc)
    private val linkText: TextComponent = view.findViewById(R.id.link_tc)

    init {
        linkText.setOnClickListener { onLinkClick(uiEventConsumer, it) }
    }


    override fun bind(item: ProductModerationAdapterItem) {
        descriptionText.updateText(item.description)
        linkText.updateText(item.ruleText)
        // GONE rather than INVISIBLE, so a hidden link takes no space in the row.
        linkText.visibility = if (item.isRuleVisible) View.VISIBLE else View.GONE
    }

    private fun onLinkClick(uiEventConsumer: Consumer<UIEvent>, view: View) {
        // If the bound item has no rule URL, a tap sends nothing, even while the link is visible.
        holderItem.ruleUrl?.let {
            uiEventConsumer.accept(
                IslandProductUiAction.Click.ModerationHelp(it)
            )
        }
    }
}
