/*
 * Shows or hides a shimmer loading placeholder together with its plans section, which appears only
 * while the placeholder is visible and a region is wanted.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View

import androidx.core.view.isVisible

import com.selmetec.youla.features.vas.R

class VasShimmerViewHolder(
        private val view: View
) {
    /**
     * Only the header is nullable, so a layout may omit it; the other three views are declared
     * non-null, so the layout must contain them.
     */
    private val plansHeaderView: View? = view.findViewById(R.id.title_region_tv)
    private val plansContainer: View = view.findViewById(R.id.first_wrapper)
    private val plansFirstRow: View = view.findViewById(R.id.first_wrapper_first_line)
    private val plansSecondRow: View = view.findViewById(R.id.first_wrapper_second_line)

    /**
     * For example, isVisible=true and withRegion=false shows the root but hides the header,
     * container and both rows, while isVisible=false hides the root whatever withRegion is.
     */
    fun setVisibleWithPlansView(isVisible: Boolean, withRegion: Boolean) {
        plansHeaderView?.isVisible = isVisible && withRegion

        plansContainer.visibility = if (isVisible && withRegion) View.VISIBLE else View.GONE
        plansFirstRow.visibility = if (isVisible && withRegion) View.VISIBLE else View.GONE
        plansSecondRow.visibility = if (isVisible && withRegion) View.VISIBLE else View.GONE

        view.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }
}
