/*
 * Binds a fast-filter row with a switch. Icon, colours, text and switch tints come from the item.
 * Each change of the switch sends a FilterInteraction with CHECK_CHANGED and the new value.
 * Tapping anywhere on the row flips the switch, which fires the same event.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.filters.api.presentation.FastFilterActions
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.CheckableFastFilterAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CheckableFastFilterViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CheckableFastFilterAdapterItem>(itemView, processor) {

    private val root: View = itemView.findViewById(R.id.root)
    private val icon: ImageView = itemView.findViewById(R.id.icon_iv)
    private val title: TextView = itemView.findViewById(R.id.tv)
    private val switcher: SwitchCompat = itemView.findViewById(R.id.switcher)

    override fun bind(item: CheckableFastFilterAdapterItem) {
        // Without an icon the image is cleared, so a recycled holder does not keep the previous
        // item's icon.
        if (item.icon != null) {
            icon.setImageResource(item.icon!!)
            icon.imageTintList = item.resources.imageTintList
        } else {
            icon.setImageDrawable(null)
        }
        root.setBackgroundResource(item.resources.background)
        title.setTextColor(itemView.context.getColorCompat(item.resources.titleTextColor))
        title.text = item.text
        switcher.thumbTintList = item.resources.thumbTintList
        switcher.trackTintList = item.resources.trackTintList
        // The old listener is removed before isChecked is set, so binding a recycled holder does
        // not send an event for the previous item.
        switcher.setOnCheckedChangeListener(null)
        switcher.isChecked = item.checked
        switcher.setOnCheckedChangeListener { _, checked ->
            processor.onNext(
                FastFiltersUIEvent.FilterInteraction(
                    item.id,
                    FastFilterActions.CHECK_CHANGED,
                    checked
                )
            )
        }

        // The row click only flips the switch; the switch listener then sends the event.
        itemView.setOnClickListener {
            switcher.isChecked = !switcher.isChecked
        }
    }
}
