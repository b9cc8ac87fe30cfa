/*
 * Shows an icon inside a circle as a separate, non-interactive panel window centred on an anchor
 * view. show first measures the tooltip view, then moves it to the anchor's centre with
 * translations and adds it to the window manager under the root view's window token. dismiss
 * removes it again. The shown flag pairs these calls, so a second show or a dismiss without a show
 * does nothing.
 */
package com.selmetec.youla.design.component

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
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.views.getCenterLocationView

class ButtonCircleTooltip(
	private val context: Context, @DrawableRes private val iconResId: Int
) {
	private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
	/**
	 * The view is built on the first read of tooltipView, which happens in show through
	 * measureTooltip.
	 */
	private val tooltipViewLazy: Lazy<ButtonCircleTooltipView> = lazyNone { ButtonCircleTooltipView(context, iconResId) }

	val tooltipView: ButtonCircleTooltipView by tooltipViewLazy
	/**
	 * True between a successful addView and the matching removeView; it is the only guard against
	 * adding the same view twice.
	 */
	private var shown = false

	/**
	 * Builds full-screen, translucent layout params, so only the tooltip's own pixels cover the
	 * app beneath.
	 */
	private fun createLayoutParams(token: IBinder): WindowManager.LayoutParams {
		val params = WindowManager.LayoutParams()
		params.gravity = Gravity.TOP or Gravity.LEFT
		params.width = WindowManager.LayoutParams.MATCH_PARENT
		params.height = WindowManager.LayoutParams.MATCH_PARENT
		params.format = PixelFormat.TRANSLUCENT
		params.flags = addWindowFlags(params.flags)
		// A panel window is a sub-window, so it needs the token of an existing window, which show
		// takes from rootView.
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
		params.packageName = context.packageName
		params.token = token
		return params
	}

	/**
	 * Must run after measureTooltip, because the offset uses the measured width.
	 */
	private fun addTooltipToWindow(anchor: View, rootView: View) {
		val params = createLayoutParams(rootView.windowToken)
		val center = anchor.getCenterLocationView()
		val centerX = center.first
		val centerY = center.second
		tooltipView!!.contentView.apply {
			// Centres horizontally on the anchor. For example, a centre x of 200 and a measured
			// width of 80 give a translationX of 160.
			translationX = (centerX - measuredWidth / 2).toFloat()
			translationY = (centerY - measuredWidth / 2).toFloat()
		}

		windowManager.addView(tooltipView, params)
		shown = true
	}

	/**
	 * Does nothing if the tooltip was never shown or was already dismissed.
	 */
	fun dismiss() {
		if (shown && tooltipView != null) {
			windowManager.removeView(tooltipView)
			shown = false
		}
	}

	fun show(anchor: View, rootView: View) {
		// A null window token means rootView is not attached to a window yet, so the call is
		// ignored. A call while the tooltip is already shown is ignored too.
		if (!shown && rootView.windowToken != null) {
			measureTooltip()
			addTooltipToWindow(anchor, rootView)
		}
	}

	/**
	 * The window never takes focus or touches, so every touch reaches the app beneath it. The
	 * layout flags let the full-screen window extend over system decorations.
	 */
	private fun addWindowFlags(curFlags: Int): Int {
		var flags = curFlags
		flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
		flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
		flags = flags or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
		flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
		flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
		flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

		return flags
	}

	private fun measureTooltip() {
		// Measures at natural size with no parent limits, so measuredWidth is ready for
		// positioning.
		tooltipView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
	}

	val isShowing: Boolean
		get() = shown

	class ButtonCircleTooltipView @JvmOverloads constructor(
		context: Context, @DrawableRes iconResId: Int,
		attrs: AttributeSet? = null, defStyleAttr: Int = 0
	) : FrameLayout(context, attrs, defStyleAttr) {
		val iconView: ImageView
		val circleView: View
		val contentView: View

		init {
			// GONE children are measured as well, so the tooltip's size does not depend on the
			// children's visibility.
			setMeasureAllChildren(true)

			// With a root given, inflate attaches the layout to this view and returns this view.
			// contentView is therefore the tooltip view itself, and the two lookups below search
			// its inflated children.
			contentView = LayoutInflater.from(context)
				.inflate(R.layout.button_circle_tooltip_view, this)
			iconView = contentView.findViewById(R.id.icon_iv)
			circleView = contentView.findViewById(R.id.circle_v)

			iconView.setImageResource(iconResId)
		}
	}
}
