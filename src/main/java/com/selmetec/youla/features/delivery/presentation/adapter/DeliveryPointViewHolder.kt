/*
 * Binds one delivery point to a row of three text components and turns taps on the wrapper view
 * into DeliveryPointClick events on the shared processor. bind stores the point in a field that
 * the single listener reads, so a recycled holder reports the point it last bound.
 */
package com.selmetec.youla.features.delivery.presentation.adapter

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.delivery.presentation.model.DeliveryPointClick
import com.selmetec.youla.features.delivery.presentation.model.DeliveryPointItem
import com.selmetec.youla.models.delivery.DeliveryPoint
import org.reactivestreams.Processor

class DeliveryPointViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val isClickable: () -> Boolean
): YViewHolder<DeliveryPointItem>(itemView, processor) {
    private val nameText = itemView.findViewById<TextComponent>(R.id.delivery_point_name_tc)
    private val addressText = itemView.findViewById<TextComponent>(R.id.delivery_point_address_tc)
    private val workTimeText = itemView.findViewById<TextComponent>(R.id.delivery_point_work_time_tc)
    private val clickWrapper = itemView.findViewById<View>(R.id.delivery_point_click_wrapper)

    /**
     * This is null until the first bind; a tap before then sends nothing.
     */
    private var point: DeliveryPoint? = null

    /**
     * One listener is created per holder and reused on every bind, so rebinding only changes the
     * point it reads.
     */
    private val clickListener = View.OnClickListener {
        point?.let {
            processor.onNext(DeliveryPointClick(it))
        }
    }

    override fun bind(item: DeliveryPointItem) {
        val point = item.point
        this.point = point

        // Each bind overwrites all three texts, so a recycled row keeps no text from its previous
        // point.
        nameText.setText(point.name)
        addressText.setText(point.location.shortDescription)
        workTimeText.setText(point.worktime)

        clickWrapper.setOnClickListener(clickListener)
        // After the listener, which itself makes the view clickable.
        clickWrapper.isClickable = isClickable()
    }
}
