/*
 * A FrameLayout that draws a ShimmerDrawable on top of its children after they are drawn, as long
 * as the shimmerVisible flag is set. The init block wires the drawable's callback to this view,
 * builds a theme-coloured Shimmer and applies it through setShimmer, which also picks the layer
 * type. Attaching the view, or the view becoming VISIBLE, calls the drawable's maybeStartShimmer.
 * Detaching, or becoming GONE, stops it. hideShimmer and showShimmer toggle only the drawing flag
 * and the animation; they do not touch the children.
 */
package com.vk.superapp.ui.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vk.core.ui.design.palette.R
import com.vk.core.util.Screen
import com.vk.superapp.ext.toColorInt

@Deprecated(
    message = "Use ShimmerFrameLayout from :design:layout",
    replaceWith = ReplaceWith(
        "com.vk.layout.shimmer.ShimmerFrameLayout",
        imports = ["com.vk.layout.shimmer.ShimmerFrameLayout"]
    )
)
internal class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Paint handed to setLayerType only when the shimmer asks to clip to children.
     */
    private val layerPaint = Paint()
    private val shimmerDrawable = ShimmerDrawable()
    /**
     * Read by dispatchDraw on each frame; hideShimmer clears it and showShimmer sets it.
     */
    private var shimmerVisible = true

    init {
        setWillNotDraw(false) // FrameLayout will not call onDraw by default
        shimmerDrawable.callback = this // lets the drawable invalidate this view

        val shimmer = Shimmer.ColorHighlightBuilder().apply {
            setAutoStart(false)
            setTilt(0f)
            // Base and highlight colours are resolved from theme attributes of this view's
            // context, and the width is fixed at 360 dp converted through Screen.dp.
            setBaseColor(R.attr.vk_legacy_im_bubble_incoming.toColorInt(context))
            setHighlightColor(R.attr.vk_legacy_loader_track_fill.toColorInt(context))
            setBaseAlpha(1f)
            setFixedWidth(Screen.dp(360))
        }.build()

        setShimmer(shimmer)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the drawable paints over them.
        super.dispatchDraw(canvas)
        if (shimmerVisible) {
            shimmerDrawable.draw(canvas)
        }
    }

    fun hideShimmer() {
        stopShimmer()
        shimmerVisible = false
        // Forces a redraw so the next dispatchDraw skips the drawable.
        invalidate()
    }

    fun isShimmerStarted(): Boolean {
        return shimmerDrawable.isShimmerStarted
    }

    fun isShimmerVisible(): Boolean {
        return shimmerVisible
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.maybeStartShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds are reset on every layout so the drawable spans the whole view from its own
        // origin.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE matches neither branch, so the animation state is left as it was.
        when (visibility) {
            VISIBLE -> shimmerDrawable.maybeStartShimmer()
            GONE -> stopShimmer()
        }
    }

    fun setShimmer(shimmer: Shimmer): ShimmerFrameLayout {
        shimmerDrawable.setShimmer(shimmer)
        if (shimmer.clipToChildren) {
            // A hardware layer using layerPaint when clipToChildren is set, otherwise no layer;
            // returns this so calls can be chained.
            setLayerType(LAYER_TYPE_HARDWARE, layerPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
        return this
    }

    /**
     * If [startShimmer] is true - will call [startShimmer]. Otherwise need to call [startShimmer] directly later.
     */
    fun showShimmer(startShimmer: Boolean) {
        // No invalidate here, so the flag takes effect on the next draw pass.
        shimmerVisible = true
        if (startShimmer) {
            startShimmer()
        }
    }

    /**
     * Starts the shimmer animation of [ShimmerDrawable].
     */
    fun startShimmer() {
        shimmerDrawable.startShimmer()
    }

    /**
     * Stops the shimmer animation of [ShimmerDrawable]. This method will be called automatically when
     * [onDetachedFromWindow] is called or the view becomes [View.GONE].
     */
    fun stopShimmer() {
        shimmerDrawable.stopShimmer()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting shimmerDrawable lets the invalidation requests it sends through its callback
        // redraw this view.
        return super.verifyDrawable(who) || who === shimmerDrawable
    }
}
