/*
 * Wraps a shimmer placeholder view instead of extending a RecyclerView holder; callers take the
 * root from getView and toggle it with setVisibleWithPlansView. regionTitle is nullable because
 * the layout may lack that view, while the wrapper views are required.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.payment_services.R

class VasShimmerViewHolder(view: View){

	private val rootView = view
	private val regionTitle: View? = view.findViewById(R.id.title_region_tv)
	private val firstWrapper: View = view.findViewById(R.id.first_wrapper)
	private val firstWrapperFirstLine: View = view.findViewById(R.id.first_wrapper_first_line)
	private val firstWrapperSecondLine: View = view.findViewById(R.id.first_wrapper_second_line)

	fun getView(): View = rootView

	fun setVisibleWithPlansView(isVisible : Boolean, withRegion : Boolean){
		// The children show only when both flags are true; for example, isVisible true with
		// withRegion false shows the root with all its listed children hidden.
		val newVisibleForChild = if(isVisible && withRegion) View.VISIBLE else View.GONE
		regionTitle?.visibility = newVisibleForChild
		firstWrapper.visibility = newVisibleForChild
		firstWrapperFirstLine.visibility = newVisibleForChild
		firstWrapperSecondLine.visibility = newVisibleForChild
		rootView.visibility = if(isVisible) View.VISIBLE else View.GONE
	}
}
