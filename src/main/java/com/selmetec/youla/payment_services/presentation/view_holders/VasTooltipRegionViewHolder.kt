/*
 * Shows a region tooltip view after a short delay and hides it for good on the first touch or
 * dismiss call. The dismissed flag is shared by the touch listener, dismiss and the delayed show
 * callback, so a show scheduled before a dismiss never makes the view visible again.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import android.widget.TextView
import com.selmetec.youla.payment_services.R

class VasTooltipRegionViewHolder(val itemView: View) {
    private val titleView: TextView = itemView.findViewById(R.id.region_title_tv)
    private val subtitleView: TextView = itemView.findViewById(R.id.region_subtitle_tv)
    private val expandedIcon: View = itemView.findViewById(R.id.check_expanded_iv)
    private val showDelayMs: Long = 200
    private var dismissed = false

    init {
        itemView.setOnTouchListener { _, _ ->
            dismiss()
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs after dismissing.
            return@setOnTouchListener false
        }
    }

    private fun setTooltipVisible(showTooltip: Boolean) {
        itemView.visibility = if (showTooltip) View.VISIBLE else View.GONE
    }

    fun bind(title: String, subtitle: String) {
        titleView.text = title
        subtitleView.text = subtitle
        expandedIcon.visibility = View.VISIBLE
    }

    fun dismiss() {
        if (dismissed) return

        dismissed = true
        setTooltipVisible(false)
    }

    fun show() {
        itemView.postDelayed(
            {
                // The flag is checked when the delay ends, not when show is called.
                if (!dismissed) setTooltipVisible(true)
            },
            showDelayMs
        )
    }
}
