/*
 * Controls a loading placeholder whose plan rows appear only when both the placeholder and the
 * region section are requested.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.View

import androidx.core.view.isVisible

import com.selmetec.youla.paymentsheet.R

class VasShimmerViewHolder(private val view: View) {

    private val plansHeaderView = view.findViewById<View>(R.id.title_region_tv)
    private val plansContainer = view.findViewById<View>(R.id.first_wrapper)
    private val plansFirstRow = view.findViewById<View>(R.id.first_wrapper_first_line)
    private val plansSecondRow = view.findViewById<View>(R.id.first_wrapper_second_line)

    /**
     * With isVisible=true and withRegion=false, the root stays visible while the header and both
     * plan rows are gone. With isVisible=false, everything is hidden.
     */
    fun setVisibleWithPlansView(isVisible: Boolean, withRegion: Boolean) {
        // This is a safe call, unlike the next lines, so a layout without this header view does
        // not throw here.
        plansHeaderView?.isVisible = isVisible && withRegion
        plansContainer.visibility = if (isVisible && withRegion) View.VISIBLE else View.GONE
        plansFirstRow.visibility = if (isVisible && withRegion) View.VISIBLE else View.GONE
        plansSecondRow.visibility = if (isVisible && withRegion) View.VISIBLE else View.GONE
        // The root is set last and governs the children, which are only shown when the root itself
        // is visible.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
