// Stand-in for the maker's UI kit type com.vk.core.tips.Tooltip: a tip with a title and text shown over an activity under an anchor rect.
package com.vk.core.tips

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.RectF

class Tooltip(
    context: Context,
    text: CharSequence,
    title: CharSequence,
    val mainColor: Int? = null,
    val iconColor: Int? = null,
) {

    /** The outline of the tip's island; the stand-in draws a plain box for every shape. */
    class IslandShape

    private val window = TipTextWindow(context, text, title, iconColor)
    private var data: TipTextWindow.TipData? = null

    /** Shows the tip under the rect; touches still reach the screen below. */
    fun showWithAllowTouch(context: Context, rectProvider: () -> RectF): Tip? {
        val activity = context.findActivity() ?: return null
        val anchorView = TipAnchorView(activity, rectProvider)
        lateinit var listener: (Int) -> Unit
        listener = { state -> handleDismiss(this, activity, WindowBackground(), null, null, { _: Int -> }, state) }
        show(activity, WindowBackground(), rectProvider, listener)
        return AllowTouchTip(listener, anchorView)
    }

    private fun show(activity: Activity, background: WindowBackground, rectProvider: () -> RectF, listener: (Int) -> Unit) {
        val tipData = TipTextWindow.TipData(activity.window.decorView, rectProvider)
        data = tipData
        window.state = 1
        window.showWindow(background, tipData, window.animationProperties(), ToolTipShownAction(window, tipData, listener))
    }

    companion object {
        @JvmStatic
        fun handleShow(
            tooltip: Tooltip,
            activity: Activity,
            windowBackground: WindowBackground,
            islandShape: IslandShape?,
            animationProperties: AnimationProperties?,
            callback: (Int) -> Unit,
            state: Int,
        ): Any {
            tooltip.show(activity, windowBackground, DefaultRectSupplier, callback)
            return Unit
        }

        @JvmStatic
        fun handleDismiss(
            tooltip: Tooltip,
            activity: Activity,
            windowBackground: WindowBackground,
            islandShape: IslandShape?,
            animationProperties: AnimationProperties?,
            callback: (Int) -> Unit,
            state: Int,
        ): Any {
            tooltip.data?.let { tooltip.window.handleDismiss(it, state) }
            tooltip.data = null
            callback(state)
            return Unit
        }

        private fun Context.findActivity(): Activity? {
            var current: Context? = this
            while (current != null) {
                if (current is Activity) return current
                current = (current as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
