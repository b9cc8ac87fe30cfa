/*
 * Renders one share row, a title plus four share buttons, and turns each button tap into an
 * IslandProductUiAction.Click.Share event pushed to the consumer given at construction. Listeners
 * are attached once in init, while bind only updates the title text. Each handler reads holderItem
 * when the tap happens, so the event carries the share text and URL of the item the holder holds
 * at that moment rather than at creation.
 */
package com.selmetec.youla.product.island.presentation.adapter.share

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductShareAdapterItem
import io.reactivex.functions.Consumer

/**
 * ViewHolder that represents product's share items
 */
class IslandProductShareViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductShareAdapterItem>(view) {
    /**
     * Looked up once per holder; the layout must contain this id or later calls on the view fail.
     */
    private val titleView = view.findViewById<TextComponent>(R.id.title_tc)

    /**
     * Buttons map one to one onto Share subtypes: copy_ib to Copy, more_ib to More, ok_ib to Ok,
     * vk_ib to Vk.
     */
    init {
        view.findViewById<View>(R.id.copy_ib).setOnClickListener { onCopyClicked(this, uiEventConsumer, it) }
        view.findViewById<View>(R.id.more_ib).setOnClickListener { onMoreClicked(this, uiEventConsumer, it) }
        view.findViewById<View>(R.id.ok_ib).setOnClickListener { onOkClicked(this, uiEventConsumer, it) }
        view.findViewById<View>(R.id.vk_ib).setOnClickListener { onVkClicked(this, uiEventConsumer, it) }
    }

    private fun onCopyClicked(
        holder: IslandProductShareViewHolder,
        consumer: Consumer<UIEvent>,
        view: View
    ) {
        // All four events carry the same pair, shareText then shareUrl; only the action type
        // differs.
        consumer.accept(IslandProductUiAction.Click.Share.Copy(holder.holderItem.shareText, holder.holderItem.shareUrl))
    }

    private fun onMoreClicked(
        holder: IslandProductShareViewHolder,
        consumer: Consumer<UIEvent>,
        view: View
    ) {
        consumer.accept(IslandProductUiAction.Click.Share.More(holder.holderItem.shareText, holder.holderItem.shareUrl))
    }

    private fun onOkClicked(
        holder: IslandProductShareViewHolder,
        consumer: Consumer<UIEvent>,
        view: View
    ) {
        consumer.accept(IslandProductUiAction.Click.Share.Ok(holder.holderItem.shareText, holder.holderItem.shareUrl))
    }

    private fun onVkClicked(
        holder: IslandProductShareViewHolder,
        consumer: Consumer<UIEvent>,
        view: View
    ) {
        consumer.accept(IslandProductUiAction.Click.Share.Vk(holder.holderItem.shareText, holder.holderItem.shareUrl))
    }

    /**
     * Only the title comes from the item here; button data is read at click time instead.
     */
    override fun bind(item: ProductShareAdapterItem) {
        titleView.updateText(item.title)
    }
}
