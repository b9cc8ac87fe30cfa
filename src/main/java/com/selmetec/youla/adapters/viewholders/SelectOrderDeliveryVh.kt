/*
 * Binds one selectable delivery option. It shows the option's name, its formatted price (with the
 * delivery period in front when one is given), a sale badge, and the selection marker and radio
 * button state. Both checking the radio button and tapping the row emit ChooseDelivery with that
 * option's delivery into the clicks processor.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.TypeFormatter
import org.reactivestreams.Processor

class SelectOrderDeliveryVh(v: View,
                            private val clicks: Processor<UIEvent, UIEvent>) : RecyclerView.ViewHolder(v){

    private val selectionView: View = v.findViewById(R.id.selection_view)
    private val title: TextView = v.findViewById(R.id.title)
    private val description: TextView = v.findViewById(R.id.description_tv)
    private val selectionRb: RadioButton = v.findViewById(R.id.selection_rb)
    private val badge: View = v.findViewById(R.id.badge)
    private var item : YAdapterItem.SelectOrderDelivery? = null

    fun bind(item: YAdapterItem.SelectOrderDelivery) {
        this.item = item
        // The old listener is replaced by a no-op before isChecked is set; otherwise restoring the
        // state on a recycled holder could emit ChooseDelivery for the previous item.
        selectionRb.setOnCheckedChangeListener{_, _ ->}
        val isSelected = item.isSelected
        selectionView.visibility = if (isSelected) View.VISIBLE else View.GONE
        selectionRb.isChecked = isSelected
        val deliveryProvider = item.delivery
        title.text = deliveryProvider.name
        var cost = TypeFormatter.formatCost(itemView.context, deliveryProvider.price.toDouble())

        // With a non-empty period, the description becomes the comma_cost_mid_template string
        // filled with the period and then the cost; otherwise it is the cost alone.
        if (!deliveryProvider.period.isNullOrEmpty()){
            cost = itemView.context.getString(R.string.comma_cost_mid_template, deliveryProvider.period, cost)
        }
        description.text = cost
        badge.visibility = if (deliveryProvider.isSale) View.VISIBLE else View.GONE

        // Only checking emits; unchecking the button sends nothing.
        selectionRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                clicks.onNext(YUIEvent.Click.ChooseDelivery(item.delivery))
            }
        }
        // A row tap emits even when this option is already selected.
        itemView.setOnClickListener { clicks.onNext(YUIEvent.Click.ChooseDelivery(item.delivery)) }
    }
}
