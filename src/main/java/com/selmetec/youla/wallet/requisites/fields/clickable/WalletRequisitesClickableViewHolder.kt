/*
 * Renders a Clickable requisites row and reports taps on it to the shared processor as
 * FieldClickable events. The click listener is installed once per holder. bind sets the title
 * color, error text, arrow icon, texts and enabled state again on every call, because a holder is
 * reused for different items.
 */
package com.selmetec.youla.wallet.requisites.fields.clickable

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import org.reactivestreams.Processor

class WalletRequisitesClickableViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<WalletRequisitesItem.Clickable>(
    parent.inflate(R.layout.item_requisites_clickable),
    processor,
    403
) {
    private val groupLayout: LinearLayout = itemView.findViewById(R.id.group_ll)
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tv)
    private val valueComponent: TextComponent = itemView.findViewById(R.id.value_tv)
    private val errorComponent: TextComponent = itemView.findViewById(R.id.error_tc)
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        // The listener reads holderItem only when a tap happens, so a reused holder reports the
        // alias of the item it shows at that moment.
        groupLayout.setOnClickListener {
            sendFieldClick(processor, this, it)
        }
    }

    private fun sendFieldClick(processor: Processor<UIEvent, UIEvent>, holder: WalletRequisitesClickableViewHolder, view: View) {
        processor.onNext(WalletUIEvent.Requisites.FieldClickable(holder.holderItem.alias))
    }

    override fun bind(item: WalletRequisitesItem.Clickable) {
        // Both branches set a color so that a reused row that showed an error before gets the
        // secondary color back.
        if (item.isHasError) {
            titleComponent.setTextColorResource(R.color.yds_red)
        } else {
            titleComponent.setTextColorResource(R.color.text_secondary)
        }
        // A disabled group layout does not fire its click listener, so a disabled row sends no
        // FieldClickable event.
        groupLayout.isEnabled = item.isEnabled
        iconView.isVisible = item.showArrowIcon
        errorComponent.isVisible = item.isHasError
        errorComponent.text = item.errorValue
        titleComponent.text = item.title
        valueComponent.text = item.value
        valueComponent.isEnabled = item.isEnabled
    }
}
