/*
 * Hosts a single footer view inside a padded gradient frame, followed by a spacer as tall as the
 * bottom inset. Calling update with null hides the whole footer and leaves its current children in
 * place. A non-null view rebuilds everything: old children are removed, the view is detached from
 * any previous parent and wrapped, and then the spacer is appended.
 */
package com.selmetec.youla.product.presentation.footer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.removeFromParent

class ProductFooterView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		@AttrRes defStyleAttr: Int = 0,
		@StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

	fun update(view: View?, bottomInset: Int) {
		visibility = if (view != null) View.VISIBLE else View.GONE

		if (view == null) {
			return
		}

		removeAllViews()

		val vg = FrameLayout(context).apply {
			layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

			val cardViewPadding = 8.getDpToPx()
			setPadding(cardViewPadding, cardViewPadding, cardViewPadding, cardViewPadding)

			setBackgroundResource(com.selmetec.youla.product.R.drawable.product_gradient_buy)
		}

		// A view can have only one parent, and addView throws IllegalStateException if it still
		// has one, so it is detached first.
		view.removeFromParent()
		vg.addView(view)

		addView(vg)

		addView(createInsetView(bottomInset))
	}

	private fun createInsetView(bottomInset: Int): View = View(context).apply {
		// The height is bottomInset in pixels, so 48 gives a 48px strip and 0 gives a strip with
		// no height.
		layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, bottomInset)
		setBackgroundColor(context.getColorCompat(R.color.background_page))
	}
}
