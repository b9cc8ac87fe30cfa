/*
 * Builds in code a fixed-size icon: a centered 48dp promotion image with a 16dp refresh badge in
 * the bottom-end corner over an oval background. Callers fill the image through
 * getPromotionImageView and show or hide the badge with statusIconVisible.
 */
package com.selmetec.youla.payment_services.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx

class VasPromotionAutoRenewalIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val promotionImageView: ImageView
    private val statusIconView: ImageView

    var statusIconVisible: Boolean
        get() = statusIconView.isVisible
        set(value) {
            statusIconView.isVisible = value
        }

    init {
        promotionImageView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(48.dpToPx, 48.dpToPx).apply {
                gravity = Gravity.CENTER
            }
        }

        statusIconView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(16.dpToPx, 16.dpToPx).apply {
                gravity = Gravity.END or Gravity.BOTTOM
            }
            setBackgroundResource(R.drawable.shape_oval_solid)
            setImageResource(R.drawable.ic_refresh_16)
        }

        // Clearing first leaves exactly these two children, with the badge drawn over the image
        // because it is added last.
        removeAllViews()
        addView(promotionImageView)
        addView(statusIconView)

        // The layout preview gets a placeholder image, since nothing else sets one there.
        if (isInEditMode) {
            promotionImageView.setImageResource(R.drawable.ic_files_circle_48)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is forced to 52dp square whatever the specs ask. The centered 48dp image then
        // spans 2 to 50dp, and the badge covers 36 to 52dp.
        val size = 52.dpToPx
        setMeasuredDimension(size, size)
    }

    fun getPromotionImageView(): ImageView {
        return promotionImageView
    }
}
