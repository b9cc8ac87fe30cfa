/*
 * View holder for a key and link row: it fills the key text from the item's name, renders the
 * value as link text without an underline whose clicks go to the adapter's action listener, and
 * shows a bottom divider only when the item asks for one.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.setUrlTextWithoutUnderline
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.dynamic.presentation.model.HyperlinkItem

class HyperlinkViewHolder(
    itemView: View,
    private val actionListener: DynamicAdapter.OnItemActionListener
) : AbsDynamicViewHolder(itemView, actionListener) {

    private var keyView: TextComponent = itemView.findViewById(R.id.key_tc)
    private var valueView: TextComponent = itemView.findViewById(R.id.value_tc)
    private var divider: View = itemView.findViewById(R.id.divider)

    override fun bind(itemView: View?) {}

    override fun showData(item: Any?) {
        // This is a hard cast, so any item that is not a HyperlinkItem, including null, throws
        // here.
        item as HyperlinkItem
        keyView.updateText(item.name)
        // A null value is shown as empty text.
        valueView.setUrlTextWithoutUnderline(item.value.orEmpty()) {
            notifyLinkClicked(it)
        }
        divider.visibility = if (item.isNeedBottomDivider) View.VISIBLE else View.GONE
    }

    private fun notifyLinkClicked(url: String) {
        actionListener.onItemLinkClick(url)
    }
}
