/*
 * Shows a region tooltip after a short delay and hides it on any touch or an explicit dismiss. A
 * one-way dismissed flag ties these together: once it is set, a pending or later show() never
 * makes the tooltip visible again.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.View
import android.widget.TextView

import com.selmetec.youla.paymentsheet.R

class VasTooltipRegionViewHolder(
    private val itemView: View,
) {

    /**
     * This flag is never reset, so a holder can be dismissed only once.
     */
    private var dismissed = false
    private val titleTextView: TextView = itemView.findViewById(R.id.region_title_tv)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.region_subtitle_tv)
    private val checkExpandedView: View = itemView.findViewById(R.id.check_expanded_iv)

    /**
     * The delay before show() makes the tooltip visible, in milliseconds.
     */
    private val DELAYED_SHOW_TOOLTIP = 200L

    init {
        // Any touch on the tooltip dismisses it; the event is not consumed
        itemView.setOnTouchListener { _, _ ->
            dismiss()
            // Returning false leaves the touch unconsumed, so other handlers still receive it.
            false
        }
    }

    fun bind(title: String, subtitle: String) {
        titleTextView.text = title
        subtitleTextView.text = subtitle
        checkExpandedView.visibility = View.VISIBLE
    }

    fun dismiss() {
        // Repeated calls are no-ops.
        if (dismissed) return
        dismissed = true
        setVisible(false)
    }

    fun show() {
        // Shown after a short delay, unless dismissed in the meantime
        itemView.postDelayed(
            {
                // The flag is checked when the delayed action runs, so a dismiss within 200 ms
                // cancels the pending show.
                if (!dismissed) {
                    setVisible(true)
                }
            },
            DELAYED_SHOW_TOOLTIP
        )
    }

    private fun setVisible(isVisible: Boolean) {
        itemView.visibility = when {
            isVisible -> View.VISIBLE
            else -> View.GONE
        }
    }
}
