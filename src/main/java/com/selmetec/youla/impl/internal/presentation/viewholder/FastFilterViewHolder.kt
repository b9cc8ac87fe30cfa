/*
 * Binds a fast-filter chip that has an optional icon and an optional trailing button. Each part is
 * shown or hidden depending on whether the item provides it. Clicks on the chip send BALOON_CLICK,
 * and clicks on the button send BUTTON_CLICK, each with the item id. isEnabled follows the two
 * clickable flags, and each click listener is attached only when its flag is set.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setStartMarginIfDifferentValue
import com.selmetec.youla.filters.api.presentation.FastFilterActions
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.FastFilterAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.FastFiltersUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FastFilterViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FastFilterAdapterItem>(itemView, processor) {

    private val root: View = itemView.findViewById(R.id.root)
    private val icon: ImageView = itemView.findViewById(R.id.icon_iv)
    private val title: TextView = itemView.findViewById(R.id.tv)
    private val button: ImageView = itemView.findViewById(R.id.button)

    override fun bind(item: FastFilterAdapterItem) {
        // A missing icon is hidden with GONE and its drawable cleared, so it takes no space and
        // shows nothing from a previous item.
        icon.visibility = if (item.icon != null) View.VISIBLE else View.GONE
        if (item.icon != null) {
            icon.setImageResource(item.icon!!)
            icon.imageTintList = item.resources.imageTintList
        } else {
            icon.setImageDrawable(null)
        }
        root.setBackgroundResource(item.resources.background)
        title.text = item.text
        title.setTextColor(itemView.context.getColorCompat(item.resources.titleTextColor))
        // The button follows the same rule as the icon. Its tint and start margin are applied in
        // either case.
        button.visibility = if (item.buttonIcon != null) View.VISIBLE else View.GONE
        if (item.buttonIcon != null) {
            button.setImageResource(item.buttonIcon!!)
        } else {
            button.setImageDrawable(null)
        }
        button.imageTintList = item.resources.buttonTintLint
        button.setStartMarginIfDifferentValue(item.buttonStartMargin)
        // The enabled state is set on every bind, so a recycled holder takes on this item's flags.
        itemView.isEnabled = item.baloonClickable
        button.isEnabled = item.buttonClickable
        if (item.baloonClickable) {
            itemView.setOnClickListener {
                processor.onNext(FastFiltersUIEvent.FilterInteraction(
                    item.id, FastFilterActions.BALOON_CLICK
                ))
            }
        }
        if (item.buttonClickable) {
            button.setOnClickListener {
                processor.onNext(FastFiltersUIEvent.FilterInteraction(
                    item.id, FastFilterActions.BUTTON_CLICK
                ))
            }
        }
    }
}
