/*
 * Shows a discount toggle and reports every change of its checked state, together with the item's
 * meta, to the processor. A full bind and the payload handler both refresh the meta, the subtitle
 * color and the switch state. The handler receives the VasDiscountSwitch payload built by
 * VasPromotionDiffUtil. When the item has an error, the handler resets the switch only after a
 * short delay.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmetec.youla.adapter.VasDiscountSwitch
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasDiscountSwitchItem
import com.selmetec.youla.models.presentation.VasDiscountSwitchMeta
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasDiscountSwitchViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasDiscountSwitchItem>(itemView, processor) {

    /**
     * The checked-change listener reads this, so it must be assigned before any code sets
     * isChecked. Bind and the handler both assign it first.
     */
    private lateinit var meta: VasDiscountSwitchMeta
    /**
     * Milliseconds, as passed to postDelayed.
     */
    private val errorDelay = 300L

    private val containerCl: ConstraintLayout = itemView.findViewById(R.id.container_cl)
    private val titleSwitchTv: TextComponent = itemView.findViewById(R.id.title_switch_tv)
    private val subtitleSwitchTv: TextComponent = itemView.findViewById(R.id.subtitle_switch_tv)
    private val bonusSwitch: SwitchCompat = itemView.findViewById(R.id.bonus_switch)

    init {
        // A tap anywhere on the container flips the switch, and the change reaches the processor
        // through the listener below.
        containerCl.setOnClickListener { bonusSwitch.isChecked = !bonusSwitch.isChecked }
        // The listener also fires on programmatic changes, so a bind or payload that changes
        // isChecked emits a Switch event too.
        bonusSwitch.setOnCheckedChangeListener { _, isChecked ->
            processor.onNext(VasUIEvent.Switch(isChecked, meta))
        }

        // payload type of the discount switch update
        registerHandler(318) {
            val vasDiscountSwitchItem = it as VasDiscountSwitch
            meta = vasDiscountSwitchItem.item.meta
            subtitleSwitchTv.setTextColor(
                ContextCompat.getColor(itemView.context, vasDiscountSwitchItem.item.subtitleTextColor))
            if (vasDiscountSwitchItem.item.hasError) {
                itemView.postDelayed({ setSwitchChecked(vasDiscountSwitchItem.item) }, errorDelay)
            } else {
                bonusSwitch.isChecked = vasDiscountSwitchItem.item.isChecked
            }
        }
    }

    private fun setSwitchChecked(item: VasDiscountSwitchItem) {
        bonusSwitch.isChecked = item.isChecked
    }

    override fun bind(item: VasDiscountSwitchItem) {
        meta = item.meta
        titleSwitchTv.setText(item.title)
        subtitleSwitchTv.setText(item.subTitle)
        bonusSwitch.isChecked = item.isChecked
        subtitleSwitchTv.setTextColor(ContextCompat.getColor(itemView.context, item.subtitleTextColor))
    }
}
