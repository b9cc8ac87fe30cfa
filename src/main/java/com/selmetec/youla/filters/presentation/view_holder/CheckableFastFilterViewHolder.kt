/*
 * Binds a fast-filter row with an icon, a label and a switch, and pushes each switch change into
 * the shared processor as a CHECK_CHANGED interaction carrying the new state. Tapping anywhere on
 * the row flips the switch while it is enabled, so row taps reach the processor through the same
 * switch listener.
 */
package com.selmetec.youla.filters.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.filters.presentation.model.FastFilterActions
import com.selmetec.youla.filters.presentation.model.FastFiltersUIEvent
import org.reactivestreams.Processor

class CheckableFastFilterViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CheckableFastFilterAdapterItem>(itemView, processor) {

    private val root: View = itemView.findViewById(R.id.root)
    private val icon_iv: ImageView = itemView.findViewById(R.id.icon_iv)
    private val tv: TextView = itemView.findViewById(R.id.tv)
    private val switcher: SwitchCompat = itemView.findViewById(R.id.switcher)

    override fun bind(item: CheckableFastFilterAdapterItem) {
        // A null icon clears the image so a recycled row does not keep the previous item's icon.
        item.icon?.let { icon_iv.setImageResource(it) } ?: icon_iv.setImageDrawable(null)

        if(item.bordered){
            root.setBackgroundResource(R.drawable.rounded_8_white_gradient_border)
        } else {
            root.setBackgroundResource(R.drawable.rounded_8_white)
        }

        tv.text = item.text
        // The listener is removed before isChecked is restored, so showing a recycled row's saved
        // state does not emit a spurious CHECK_CHANGED event.
        switcher.setOnCheckedChangeListener(null)
        switcher.isChecked = item.value
        switcher.isEnabled = item.switchEnabled
        switcher.setOnCheckedChangeListener { _, isChecked ->
            processor.onNext(FastFiltersUIEvent.FilterInteraction(item.id, FastFilterActions.CHECK_CHANGED, isChecked))
        }

        itemView.setOnClickListener { if (switcher.isEnabled) switcher.isChecked = !switcher.isChecked }
    }
}
