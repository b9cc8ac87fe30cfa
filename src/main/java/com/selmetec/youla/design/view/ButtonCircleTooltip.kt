/*
 * Shows an icon inside a circle in a separate panel window laid over the anchor's window, without
 * taking focus or touches. show measures the lazily created view, centres it on the anchor by
 * translation inside a full-window layer and adds it through WindowManager; dismiss removes it.
 * The showing flag keeps add and remove paired, so repeated calls to either do nothing.
 */
package com.selmetec.youla.design.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.IBinder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.getCenterLocationView
import com.selmetec.youla.base.utils.ktx.lazyNone

class ButtonCircleTooltip(
    private val context: Context,
    @DrawableRes private val iconResId: Int
) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val tooltipViewLazy = lazyNone { createTooltipView() }
    private var showing: Boolean = false

    val tooltipView: ButtonCircleTooltipView
        get() = tooltipViewLazy.value

    @SuppressLint("ViewConstructor")
    class ButtonCircleTooltipView @JvmOverloads constructor(
        context: Context,
        @DrawableRes iconResId: Int,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        val contentView: View
        val iconView: ImageView
        val circleView: View

        init {
            // Children that are GONE still count toward the measured size.
            setMeasureAllChildren(true)

            // With a non-null root, inflate attaches the layout to this and returns this, so
            // contentView is the tooltip view itself.
            contentView = LayoutInflater.from(context).inflate(R.layout.button_circle_tooltip_view, this)
            iconView = contentView.findViewById(R.id.icon_iv)
            circleView = contentView.findViewById(R.id.circle_v)

            iconView.setImageResource(iconResId)
        }
    }

    val isShowing: Boolean
        get() = showing

    fun show(anchor: View, rootView: View) {
        // Does nothing when already shown, or when rootView has no window token, which the panel
        // needs as its parent.
        if (showing || rootView.windowToken == null) {
            return
        }

        measureTooltipView()
        addTooltipToWindow(anchor, rootView)
    }

    fun dismiss() {
        if (showing) {
            windowManager.removeView(tooltipView)
            showing = false
        }
    }

    private fun createTooltipView(): ButtonCircleTooltipView {
        return ButtonCircleTooltipView(context, iconResId)
    }

    private fun measureTooltipView() {
        // Zero specs mean UNSPECIFIED with no size, so the view takes the size it wants;
        // addTooltipToWindow reads measuredWidth before any layout has run.
        tooltipView.measure(0, 0)
    }

    private fun addTooltipToWindow(anchor: View, rootView: View) {
        val token = rootView.windowToken
        val layoutParams = createLayoutParams(token)
        val (x, y) = anchor.getCenterLocationView()
        tooltipView.contentView.apply {
            // Centres the view on the anchor point. Example: an anchor at (300, 500) with a 120 px
            // wide view gives a translation of (240, 440).
            translationX = x.toFloat() - measuredWidth / 2
            // Смещение по Y также считается по ширине.
            translationY = y.toFloat() - measuredWidth / 2
        }

        with(windowManager) {
            addView(tooltipView, layoutParams)
        }

        showing = true
    }

    private fun createLayoutParams(token: IBinder): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().also {
            // A full-window layer with top-left gravity, so translation is measured from the
            // window origin.
            it.gravity = Gravity.TOP or Gravity.LEFT
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
            it.format = PixelFormat.TRANSLUCENT
            it.flags = withTooltipFlags(it.flags)
            // A panel-type window is attached to the window identified by the token set below.
            it.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            it.packageName = context.packageName
            it.token = token
        }
    }

    /**
     * Not touchable and not focusable, so touches and keyboard input stay with the window below.
     */
    private fun withTooltipFlags(curFlags: Int): Int {
        return curFlags or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    }
}
