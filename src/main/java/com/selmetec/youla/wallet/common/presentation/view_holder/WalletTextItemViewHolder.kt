/*
 * Binds a WalletFieldItem.Text to a view that is itself a TextComponent, setting its text, style
 * and colour.
 */
package com.selmetec.youla.wallet.common.presentation.view_holder

import android.view.View
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem

class WalletTextItemViewHolder(view: View): YViewHolder<WalletFieldItem.Text>(view) {
    /**
     * The cast throws ClassCastException if the view passed in is not a TextComponent.
     */
    private val textComponent = itemView as TextComponent

    override fun bind(item: WalletFieldItem.Text) {
        textComponent.updateText(item.title)
        textComponent.setComponentTextStyle(item.textStyle)
        // textColor is a colour resource id, resolved through the view's context.
        textComponent.setTextColor(textComponent.context.getColorCompat(item.textColor))
    }
}
