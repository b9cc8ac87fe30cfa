/*
 * Shows a region tooltip after a short delay and hides it for good on the first touch. The
 * dismissed flag is shared by dismiss and the delayed task posted by show. It is never reset, so
 * once dismissed, later show calls have no effect.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View
import android.widget.TextView

import com.selmetec.youla.features.vas.R

class VasTooltipRegionViewHolder(
        private val itemView: View
) {
    /**
     * Delay in milliseconds before the posted show runs.
     */
    private val DELAYED_SHOW_TOOLTIP: Long = 200
    private var dismissed = false

    private val titleTextView = itemView.findViewById<TextView>(R.id.region_title_tv)
    private val subtitleTextView = itemView.findViewById<TextView>(R.id.region_subtitle_tv)
    private val checkExpandedView = itemView.findViewById<View>(R.id.check_expanded_iv)

    init {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // after dismissing.
        itemView.setOnTouchListener { _, _ ->
            dismiss()
            return@setOnTouchListener false
        }
    }

    fun bind(title: String, subtitle: String) {
        titleTextView.text = title
        subtitleTextView.text = subtitle
        // The expanded-check icon is made visible on every bind.
        checkExpandedView.visibility = View.VISIBLE
    }

    fun dismiss() {
        if (dismissed) return
        dismissed = true
        setVisible(false)
    }

    fun show() {
        // The flag is checked when the task runs, so a dismiss within the delay prevents the
        // tooltip from appearing.
        itemView.postDelayed({
            if (!dismissed) {
                setVisible(true)
            }
        }, DELAYED_SHOW_TOOLTIP)
    }

    private fun setVisible(showTooltip: Boolean) {
        itemView.visibility = if (showTooltip) View.VISIBLE else View.GONE
    }
}
