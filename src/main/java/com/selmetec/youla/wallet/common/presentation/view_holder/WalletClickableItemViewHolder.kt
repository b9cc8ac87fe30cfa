/*
 * Binds a WalletFieldItem.Clickable to a row that shows a title, a value, an error line and an
 * optional arrow icon, and turns taps on the row into ClickableItemClick events on the shared
 * processor. The click listener is attached once in the constructor, and bind only updates the
 * views, so a holder can be rebound to other items without registering listeners again.
 */
package com.selmetec.youla.wallet.common.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor

class WalletClickableItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>) : YViewHolder<WalletFieldItem.Clickable>(parent.inflate(R.layout.item_clickable), processor) {

    private val groupLayout: LinearLayout = itemView.findViewById(R.id.group_ll)
    private val titleTc: TextComponent = itemView.findViewById(R.id.title_tv)
    private val valueTc: TextComponent = itemView.findViewById(R.id.value_tv)
    private val errorTc: TextComponent = itemView.findViewById(R.id.error_tc)
    private val iconIv: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        // Registered once. The alias is read from holderItem at tap time, so the event names
        // whichever item is bound at that moment.
        groupLayout.setOnClickListener { onItemClick(processor, this) }
    }

    override fun bind(item: WalletFieldItem.Clickable) {
        // In the error state the title uses text_error instead of text_secondary, and the error
        // line below is shown.
        if (item.isHasError) {
            titleTc.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_error)
        } else {
            titleTc.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_secondary)
        }
        // A disabled group layout does not call its click listener, so when isEnabled is false no
        // event is sent.
        groupLayout.isEnabled = item.isEnabled
        iconIv.visibility = if (item.showArrowIcon) View.VISIBLE else View.GONE
        errorTc.run {
            visibility = if (item.isHasError) View.VISIBLE else View.GONE
            setText(item.errorValue)
        }
        titleTc.setText(item.title)
        valueTc.setText(item.value)
        valueTc.isEnabled = item.isEnabled
    }

    private companion object {
        private fun onItemClick(processor: Processor<UIEvent, UIEvent>, holder: WalletClickableItemViewHolder) {
            processor.onNext(WalletUIEvent.Requisites.ClickableItemClick(holder.holderItem.alias))
        }
    }
}
