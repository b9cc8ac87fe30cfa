/*
 * Binds a hyperlink row of a dynamic list through showData, while bind does nothing. It sets the
 * name, renders the value as a link without an underline, and shows the divider only when the item
 * asks for it. Tapped links reach the listener through LinkClickHandler.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.adapters.baseadapter.AbsDynamicViewHolder
import com.selmetec.youla.adapters.baseadapter.DynamicAdapter
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.dynamic.HyperlinkItem
import com.selmetec.youla.base.utils.ktx.setUrlTextWithoutUnderline
import com.selmetec.youla.utils.ktx.updateText

class HyperlinkViewHolder(
        itemView: View,
        listener:
        DynamicAdapter.OnItemActionListener) : AbsDynamicViewHolder(itemView, listener) {

    private val actionListener: DynamicAdapter.OnItemActionListener = listener
    private var keyView: TextComponent = itemView.findViewById(R.id.key_tc)
    private var valueView: TextComponent = itemView.findViewById(R.id.value_tc)
    private var dividerView: View = itemView.findViewById(R.id.divider)

    override fun bind(itemView: View?) {}

    override fun showData(item: Any?) {
        (item as HyperlinkItem).run {
            keyView.updateText(name)
            valueView.setUrlTextWithoutUnderline(value ?: "", LinkClickHandler())
            dividerView.visibility = if (isNeedBottomDivider) View.VISIBLE else View.GONE
        }
    }

    private inner class LinkClickHandler:((String) -> Unit) {
        override fun invoke(link: String) {
            actionListener.onItemLinkClick(link)
        }
    }
}
