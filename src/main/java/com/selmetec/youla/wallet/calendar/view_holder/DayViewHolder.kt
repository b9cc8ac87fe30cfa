/*
 * Renders one day cell of the calendar grid and reports taps on it. The click listener is set once
 * in init and reads the currently bound item through holderItem, so each tap sends OnDayItemClick
 * with the millis of the day the holder shows at that moment. bind applies the item's optional
 * style: text color, a plain background color or a tinted drawable. It then colors the left or
 * right half view to mark the edge of a selected range, or clears both.
 */
package com.selmetec.youla.wallet.calendar.view_holder

import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.calendar.model.CalendarItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent

import org.reactivestreams.Processor

import com.selmetec.youla.base.design_resources.R as DesignR

class DayViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CalendarItem.Day>(view, processor) {

    private val nameTv: TextComponent = itemView.findViewById(R.id.name_tv)
    private val halfLeftView = itemView.findViewById<View>(R.id.half_left_v)
    private val halfRightView = itemView.findViewById<View>(R.id.half_right_v)

    init {
        // The listener is registered per holder, not per bind; because the handler reads the bound
        // item at click time, rebinding needs no new listener.
        itemView.setOnClickListener { handleDayClick(processor, this) }
    }

    override fun bind(item: CalendarItem.Day) {
        nameTv.setText(item.name)
        // All styling below runs only when the item carries a style; a null style leaves every
        // view as it was.
        item.style?.let { style ->
            if (style.textColorRes > -1) {
                nameTv.setTextColorResource(style.textColorRes)
            }
            if (style.backgroundColorRes > -1) {
                nameTv.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        style.backgroundColorRes,
                        itemView.context.theme
                    )
                )
            }
            // This runs after the background color, so when both ids are set the drawable replaces
            // the color as the background.
            if (style.backgroundDrawableRes > -1) {
                nameTv.background =
                    ResourcesCompat.getDrawable(
                        itemView.resources,
                        style.backgroundDrawableRes,
                        itemView.context.theme
                    )?.apply {
                        // Without a tint id the tint list is cleared, so the drawable shows its
                        // own colors.
                        if (style.backgroundDrawableTintColorRes > -1) {
                            setTint(
                                ResourcesCompat.getColor(
                                    itemView.resources,
                                    style.backgroundDrawableTintColorRes,
                                    itemView.context.theme
                                )
                            )
                        } else {
                            setTintList(null)
                        }
                    }
            }
            // The half views get the border color only when there is a selection in range and a
            // border color id is set; every other path makes both transparent.
            if (item.hasSelectedInRange && style.backgroundSelectedBorderColorRes > -1) {
                if (item.isSelectedBorder) {
                    // The start border cell colors its right half, and any other border cell
                    // colors its left half. For example, with a range from the 3rd to the 7th, the
                    // 3rd gets a colored right half and the 7th a colored left half.
                    if (item.isSelectedBorderStart) {
                        halfLeftView.setBackgroundColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                DesignR.color.transparent,
                                itemView.context.theme
                            )
                        )
                        halfRightView.setBackgroundColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                style.backgroundSelectedBorderColorRes,
                                itemView.context.theme
                            )
                        )
                    } else {
                        halfLeftView.setBackgroundColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                style.backgroundSelectedBorderColorRes,
                                itemView.context.theme
                            )
                        )
                        halfRightView.setBackgroundColor(
                            ResourcesCompat.getColor(
                                itemView.resources,
                                DesignR.color.transparent,
                                itemView.context.theme
                            )
                        )
                    }
                } else {
                    // Days that are not on a range border clear both halves.
                    halfLeftView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            DesignR.color.transparent,
                            itemView.context.theme
                        )
                    )
                    halfRightView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            DesignR.color.transparent,
                            itemView.context.theme
                        )
                    )
                }
            } else {
                // Clearing both halves here also removes colors left by a previous bind of this
                // recycled holder.
                halfLeftView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        DesignR.color.transparent,
                        itemView.context.theme
                    )
                )
                halfRightView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        DesignR.color.transparent,
                        itemView.context.theme
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Sends OnDayItemClick into the shared processor; CalendarViewModel receives it in accept
         * and passes the millis to selectDay, which moves the range start or end.
         */
        private fun handleDayClick(
            processor: Processor<UIEvent, UIEvent>,
            holder: DayViewHolder
        ) {
            processor.onNext(WalletUIEvent.Calendar.OnDayItemClick(holder.holderItem.millis))
        }
    }
}
