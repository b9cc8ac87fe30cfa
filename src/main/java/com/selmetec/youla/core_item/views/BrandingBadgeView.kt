/*
 * Shows a product's branding as a compact horizontal badge with an avatar image beside a rating
 * text. update fills and shows the badge, or hides it when branding is null. The avatar is drawn
 * only through imageLoader, which callers assign before calling update.
 */
package com.selmetec.youla.core_item.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.selmetec.youla.core_item.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.model.ProductBranding
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.updateText

class BrandingBadgeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	private val ratingView: TextComponent
	private val avatarView: ImageView
	var imageLoader: ((ImageView, String) -> Unit)? = null

	init {
		// With this view as root, the layout is attached here and this view is returned, so the
		// background and padding below style the badge itself.
		val root = View.inflate(context, R.layout.view_branding_badge, this)
		val padding = 4.dpToPx
		root.setBackgroundResource(com.selmetec.youla.base.design.R.drawable.shape_r4_white_90)
		root.setPadding(padding, padding, padding, padding)
		gravity = Gravity.CENTER_VERTICAL
		orientation = HORIZONTAL
		avatarView = root.findViewById(R.id.avatar_iv)
		ratingView = root.findViewById(R.id.rating_tc)
	}

	fun update(branding: ProductBranding?) {
		if (branding != null) {
			ratingView.updateText(branding.rating)
			// A null imageLoader hides only the avatar; the rating and the badge still show.
			imageLoader?.invoke(avatarView, branding.image) ?: run {
				avatarView.visibility = GONE
			}
			visibility = VISIBLE
		} else {
			visibility = GONE
		}
	}
}
