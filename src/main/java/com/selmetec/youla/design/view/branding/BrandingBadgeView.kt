/*
 * Shows a horizontal badge with a brand avatar and rating text on a rounded white background,
 * filled from a ProductBranding through update. The layout is inflated into this LinearLayout
 * itself, so background and padding apply to the badge. update hides the whole badge for null,
 * otherwise sets the rating and passes image loading to imageLoader, which therefore needs to be
 * set beforehand.
 */
package com.selmetec.youla.design.view.branding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent

class BrandingBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarView: ImageView
    private val ratingView: TextComponent

    var imageLoader: ((ImageView, String) -> Unit)? = null

    init {
        val view = View.inflate(context, R.layout.view_branding_badge, this)
        val roundSize = 4.dpToPx
        view.setBackgroundResource(com.selmetec.youla.base.design_resources.R.drawable.shape_r4_white_90)
        view.setPadding(roundSize, roundSize, roundSize, roundSize)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        avatarView = view.findViewById(R.id.avatar_iv)
        ratingView = view.findViewById(R.id.rating_tc)
    }

    fun update(branding: ProductBranding?) {
        if (branding != null) {
            ratingView.updateText(branding.rating)
            // invoke returns Unit when a loader is set and null otherwise, so the avatar is hidden
            // only when imageLoader is null.
            imageLoader?.invoke(avatarView, branding.image) ?: run { avatarView.visibility = View.GONE }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
