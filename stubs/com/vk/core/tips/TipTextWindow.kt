// Stand-in for the maker's UI kit type com.vk.core.tips.TipTextWindow: the popup with a tip's title and text, shown under an anchor rect of a parent view.
// States: 1 showing, 2 shown, 4 dismissed.
package com.vk.core.tips

import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class TipTextWindow(
    private val context: Context,
    val text: CharSequence,
    val title: CharSequence? = null,
    val textColor: Int? = null,
) {

    /** What one show needs: the parent view the popup is placed in and the anchor rect in it. */
    class TipData(
        val parent: View,
        val anchorProvider: () -> RectF,
    )

    /** A shown tip that can be closed, with or without its animation. */
    interface Tooltip {
        fun dismiss(animate: Boolean)
    }

    class TooltipConfig(
        /** Extra room left and right of the anchor, in pixels. */
        val anchorMargin: Float = 0f,
    )

    val tooltipConfig: TooltipConfig = TooltipConfig()

    var state: Int = 0

    private var popup: PopupWindow? = null

    fun animationProperties(): AnimationProperties = AnimationProperties()

    fun showWindow(
        background: WindowBackground,
        data: TipData,
        animation: AnimationProperties,
        onShown: () -> Unit,
    ) {
        popup?.dismiss()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (!title.isNullOrEmpty()) addView(TextView(context).also { it.text = title; textColor?.let(it::setTextColor) })
            addView(TextView(context).also { it.text = text; textColor?.let(it::setTextColor) })
        }
        val rect = data.anchorProvider()
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(background)
            isOutsideTouchable = true
            showAtLocation(data.parent, Gravity.NO_GRAVITY, rect.left.toInt(), rect.bottom.toInt())
        }
        onShown()
    }

    fun onToolTipShown(data: TipData, listener: (Int) -> Unit) {
        state = 2
        popup?.setOnDismissListener { if (state != 4) listener(4) }
    }

    fun handleDismiss(data: TipData, state: Int) {
        this.state = 4
        popup?.dismiss()
        popup = null
    }
}
