/*
 * Shows the header row of the external promo codes list by copying the Header item's title and
 * description into two text views. It sets no listeners and emits no events. The clicks processor
 * is only handed to the YViewHolder base.
 */
package com.selmetec.youla.adapters.viewholders.external_promocodes

import android.view.View
import android.widget.TextView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems

import org.reactivestreams.Processor

class BonusesCountVh(
    v: View,
    clicks: Processor<UIEvent, UIEvent>
) : YViewHolder<ExternalPromocodesAdapterItems.Header>(v, clicks) {
    private val title = v.findViewById<TextView>(R.id.title)
    private val description = v.findViewById<TextView>(R.id.description)

    /**
     * Both texts are reassigned on every bind, so a recycled header always shows the current item.
     */
    override fun bind(item: ExternalPromocodesAdapterItems.Header) {
        title.text = item.title
        description.text = item.description
    }
}
