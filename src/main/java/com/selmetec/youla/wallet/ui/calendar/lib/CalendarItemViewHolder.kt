/*
 * Binds one CalendarGridItem into the item_calendar layout. It first sets or clears the click
 * listener, then applies the item's style: density-scaled padding, text style, gravity, and
 * optional size, text color, background color and tinted drawable. Last, it colors two half-width
 * strips that join the edges of a selected date range. Clicks report the holder's adapter position
 * rather than the item, so the caller looks the item up itself. Style fields of -1 or below are
 * skipped, so that property keeps whatever value the view already has.
 */
package com.selmetec.youla.wallet.ui.calendar.lib

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.wallet.R

class CalendarItemViewHolder(parent: ViewGroup, private val onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_calendar)) {

    private val nameView: TextComponent = itemView.findViewById(R.id.name_tv)
    /**
     * These are the left and right half strips. bind sets both of them on every call, whichever
     * branch runs.
     */
    private val halfLeftView: View = itemView.findViewById(R.id.half_left_v)
    private val halfRightView: View = itemView.findViewById(R.id.half_right_v)

    fun bind(item: CalendarGridItem) {
        // Only real, active days are clickable
        if (item.item is CalendarItem.Day
            && item.item.name.isNotBlank()
            && !item.item.isInactive
        ) {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves. It can be RecyclerView.NO_POSITION while the holder is being removed.
            itemView.setOnClickListener { this.onClick(this.adapterPosition) }
        } else {
            // Clearing the listener stops a recycled holder from keeping a listener set when it
            // showed an active day.
            itemView.setOnClickListener(null)
        }
        val style = item.style
        // Padding values are scaled by density. For example, 8 at density 2.0 gives 16 px, and
        // toInt() truncates any fraction.
        val density = itemView.resources.displayMetrics.density
        nameView.setPadding(
            (style.padding.left * density).toInt(),
            (style.padding.top * density).toInt(),
            (style.padding.right * density).toInt(),
            (style.padding.bottom * density).toInt()
        )
        nameView.setComponentTextStyle(style.textStyle)
        nameView.text = item.item.name
        nameView.gravity = style.textGravity
        // Only negative sizes are skipped; a size of 0 is still applied.
        if (style.textSize > -1)
            nameView.setTextSize(style.textSize.toFloat())
        if (style.textColorRes > -1) {
            nameView.setTextColorResource(style.textColorRes)
        }
        if (style.backgroundColorRes > -1) {
            nameView.setBackgroundColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    style.backgroundColorRes,
                    itemView.context.theme
                )
            )
        }
        // The drawable is set after the background color, so when both are given the drawable
        // replaces the color.
        if (style.backgroundDrawableRes > -1) {
            val drawable = ResourcesCompat.getDrawable(
                itemView.resources,
                style.backgroundDrawableRes,
                itemView.context.theme
            )
            drawable?.let {
                if (style.backgroundDrawableTintColorRes > -1)
                    drawable.setTint(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            style.backgroundDrawableTintColorRes,
                            itemView.context.theme
                        )
                    )
                else
                    drawable.setTintList(null)
            }
            // If the drawable could not be loaded it is null, which removes the view's background.
            nameView.background = drawable
        }

        // Half-width backgrounds join the border cells of a selected range
        if (item.hasSelectedInRange && style.backgroundSelectedBorderColorRes > -1) {
            // A start border colors only the right half and an end border colors only the left
            // half, so the fill reaches toward the neighbouring cell. Non-border cells keep both
            // halves transparent.
            if (item.isSelectedBorder) {
                if (item.isSelectedBorderStart) {
                    halfLeftView.setBackgroundColor(
                        ResourcesCompat.getColor(
                            itemView.resources,
                            R.color.transparent,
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
                            R.color.transparent,
                            itemView.context.theme
                        )
                    )
                }
            } else {
                halfLeftView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.transparent,
                        itemView.context.theme
                    )
                )
                halfRightView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.transparent,
                        itemView.context.theme
                    )
                )
            }
        } else {
            // This branch runs when no range is selected or the style gives no border color. Both
            // halves are reset so recycled cells drop earlier strips.
            halfLeftView.setBackgroundColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.transparent,
                    itemView.context.theme
                )
            )
            halfRightView.setBackgroundColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.transparent,
                    itemView.context.theme
                )
            )
        }
    }
}
