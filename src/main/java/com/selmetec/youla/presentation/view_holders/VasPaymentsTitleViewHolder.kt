/*
 * Binds a section title whose spacing above and below comes from the item.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.models.presentation.VasPaymentsTitleItem
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.base.utils.ktx.setMarginBottom
import com.selmetec.youla.base.utils.ktx.setMarginTop
import org.reactivestreams.Processor

class VasPaymentsTitleViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentsTitleItem>(
    inflater.inflate(R.layout.vas_item_vas_payments_title, parent, false),
    processor
) {

    private val titleView = itemView.findViewById<TextView>(R.id.title_tv)

    override fun bind(item: VasPaymentsTitleItem) {
        titleView.text = item.title
        // The item's paddingTop and paddingBottom are applied as margins on the title view. Both
        // are set on every bind, so a recycled holder never keeps the previous title's spacing.
        titleView.setMarginTop(item.paddingTop)
        titleView.setMarginBottom(item.paddingBottom)
    }

}
