/*
 * View holder for the support row that shows the item's title and turns any tap on the row into a
 * button-click UI action. The click listener is attached once, at construction.
 */
package com.selmetec.youla.product.island.presentation.adapter.support

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.IslandProductSupportItem
import io.reactivex.functions.Consumer

class IslandProductSupportViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<IslandProductSupportItem>(view) {
    /**
     * Looked up once here and reused on every bind while the view is recycled.
     */
    private val title = view.findViewById<TextComponent>(R.id.title_tc)

    init {
        // The listener is on the whole row, so a tap anywhere on it counts as a tap on the button.
        view.setOnClickListener { 
            // holderItem is read when the tap happens, not when the listener is set up, so the
            // action comes from the current item.
            uiEventConsumer.accept(IslandProductUiAction.Click.Button(holderItem.button.action))
        }
    }

    override fun bind(item: IslandProductSupportItem) {
        title.updateText(item.title)
    }
}
