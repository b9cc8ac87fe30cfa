/*
 * Draws a loading spinner under the last adapter item while a loading flag is on. setLoadingBottom
 * swaps the bottom padding to a fixed 58dp to make room for it. The setPadding override remembers
 * the caller's own bottom padding so it can be restored later. On each draw, the spinner is shown
 * only if the last adapter item is laid out and ends above the view's bottom; otherwise it is
 * stopped. The spinner animates through a Drawable callback that redraws this view and schedules
 * its frames on the view's handler.
 */
package com.selmetec.youla.design.view.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.design.drawable.SpinnerDrawable

class RecyclerViewWithLoadingFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var loadingBottom: Boolean = false
    /**
     * Holds the bottom padding last passed to setPadding. setLoadingBottom uses super.setPadding,
     * so the 58dp loading height never overwrites this value.
     */
    @Px private var paddingBottom: Int = 0
    /**
     * Reused Rect that isLoadingBottomVisible fills with the last child's decorated bounds. draw
     * reads it afterwards, so it is only valid right after that check.
     */
    private val lastChildBounds: Rect = Rect()
    /**
     * Transparent by default, which makes draw skip the background fill entirely.
     */
    private val loadingBottomPaint: Paint = Paint().apply { color = Color.TRANSPARENT }
    @Px private val loadingBottomHeight: Int = LOADING_BOTTOM_HEIGHT.dpToPx

    /**
     * Each spinner frame invalidates the whole view, which runs draw again. The drawable is the
     * token for posted runnables, so unscheduling removes only its own frames; with no handler
     * (detached), nothing is posted.
     */
    private val drawableCallback = object : Drawable.Callback {
        override fun invalidateDrawable(drawable: Drawable) {
            invalidate()
        }

        override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
            handler?.postAtTime(runnable, drawable, time)
        }

        override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
            handler?.removeCallbacks(runnable, drawable)
        }
    }
    /**
     * Bounds start at the origin and are 32dp square, so draw positions the spinner by translating
     * the canvas.
     */
    private val spinnerDrawable: SpinnerDrawable = SpinnerDrawable(
        context,
        context.getDrawableCompat(
            R.drawable.ic_spinner_gradient_32
        )!!
    ).apply {
        setBounds(
            0,
            0,
            SPINNER_DRAWABLE_SIZE.dpToPx,
            SPINNER_DRAWABLE_SIZE.dpToPx
        )
        callback = drawableCallback
    }


    /**
     * Example: 10 items, the last child is at adapter position 9, and its bottom is 500 in an
     * 800px-tall view, so the result is true. If the last child is at position 8, or its bottom
     * reaches 800, the result is false.
     */
    private fun isLoadingBottomVisible(): Boolean {
        if (!loadingBottom) return false

        if (childCount == 0) return false
        adapter?.itemCount?.also { adapterItemCount ->
            val childAt: View = getChildAt(childCount - 1) ?: return false
            val adapterPositionLastView = getChildAdapterPosition(childAt)
            if (adapterPositionLastView != adapterItemCount - 1) return false

            getDecoratedBoundsWithMargins(childAt, lastChildBounds)
            return lastChildBounds.bottom < height

        } ?: return false
    }


    override fun draw(c: Canvas) {
        // Drawn after super so the footer sits on top of the children.
        super.draw(c)
        if (isLoadingBottomVisible()) {

            if (!spinnerDrawable.isRunning) {
                spinnerDrawable.start()
            }

            if (loadingBottomPaint.color != Color.TRANSPARENT) {
                c.drawRect(
                    0f,
                    lastChildBounds.bottom.toFloat(),
                    width.toFloat(),
                    height.toFloat(),
                    loadingBottomPaint
                )
            }

            // save and restore keep the translation from affecting later drawing on the shared
            // canvas.
            c.save()
            // Centres the 32dp spinner horizontally (half the width minus 16dp) and places it 10dp
            // below the last item.
            c.translate(
                (right - left) / 2 - 16.dpToPxF,
                lastChildBounds.bottom + 10.dpToPxF
            )
            spinnerDrawable.draw(c)
            c.restore()

        } else {
            // Stopping here ends the frame callbacks, so the view is no longer invalidated
            // continuously when the footer is not shown.
            if (spinnerDrawable.isRunning) {
                spinnerDrawable.stop()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stopped here so draw starts the spinner again after the view is attached.
        if (spinnerDrawable.isRunning) {
            spinnerDrawable.stop()
        }
        super.onDetachedFromWindow()
    }

    fun setLoadingBottom(value: Boolean) {
        this.loadingBottom = value
        if (value) {
            super.setPadding(paddingLeft, paddingTop, paddingRight, loadingBottomHeight)
        } else {
            super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Changing the colour does not invalidate; it takes effect on the next draw.
     */
    fun setLoadingBottomBackgroundColor(@ColorInt color: Int) {
        if (this.loadingBottomPaint.color != color) {
            this.loadingBottomPaint.color = color
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingBottom = bottom
        super.setPadding(left, top, right, bottom)
    }

    companion object {
        private const val LOADING_BOTTOM_HEIGHT = 58
        private const val SPINNER_DRAWABLE_SIZE = 32
    }
}
