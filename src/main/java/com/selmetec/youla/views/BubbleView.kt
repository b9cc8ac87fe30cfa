/*
 * Draws a tooltip over a parent view: a text label with a tooltip background, plus a small pointer
 * under it at a given x position. The constructor builds both children with fixed ids and leaves
 * the bubble invisible. show() sets the overlay color and text, places the pointer and pins both
 * children to the bottom with a ConstraintSet. It then re-adds the bubble to the parent, and only
 * after the next layout pass does it centre the label on the same x and make the bubble visible.
 * All sizes are converted from dp once, when the view is created.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.utils.ScreenUtils

class BubbleView : ConstraintLayout {

    /**
     * getId always returns the fixed constant, so calling setId does not change the id that other
     * code sees for this view.
     */
    override fun getId(): Int {
        return BUBBLE_ID
    }

    /**
     * The pointer sits this far above the bottom edge, and the root's bottom margin is the
     * negative of the same value.
     */
    private val pinBottomMargin = ScreenUtils.dpToPxFloat(15f).toInt()
    private val pinW = ScreenUtils.dpToPxFloat(32f).toInt()
    private val pinH = ScreenUtils.dpToPxFloat(12f).toInt()
    private val horizontalPadding = ScreenUtils.dpToPxFloat(32f).toInt()
    private val verticalPadding = ScreenUtils.dpToPxFloat(18f).toInt()

    private val bubbleContentTv: TextView
    private val pinView: View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val root = generateDefaultLayoutParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // A negative bottom margin lets the bubble reach pinBottomMargin below the parent's
            // bottom, wherever the parent honours margins.
            bottomMargin = -pinBottomMargin
        }
        this.layoutParams = root

        val label = TextView(context).apply {
            layoutParams = generateDefaultLayoutParams().apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Inside this apply block `background` resolves to the TextView's property,
                // because the layout params have no such member. So the tooltip drawable is the
                // label's background.
                background = ContextCompat.getDrawable(context, R.drawable.white_tooltip_bg)
                marginStart = pinW
            }
            id = BUBBLE_CONTENT_ID
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // The bottom padding is zero, so the text is padded only from the top and the sides.
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            setOnTouchListener { v, event ->
                return@setOnTouchListener false
            }
        }
        bubbleContentTv = label

        val pin = View(context).apply {
            id = BUBBLE_POINTER_ID
            layoutParams = generateDefaultLayoutParams().apply {
                width = pinW
                height = pinH
            }
            background = ContextCompat.getDrawable(context, R.drawable.white_tooltip_pointer)
        }
        pinView = pin

        addView(bubbleContentTv)
        addView(pinView)

        // INVISIBLE keeps the bubble in layout but undrawn until show() has measured and placed
        // the label.
        visibility = INVISIBLE
    }

    /**
     * A null parent returns before anything changes. For example, with x = 500 and pinW = 64px,
     * the pointer's x becomes 500 - 32 = 468, so the pointer is centred on x.
     */
    fun show(parent: ViewGroup?, @ColorRes overlayColor: Int? = null, @StringRes text: Int, pinPositionXYPair: Pair<Float, Float>) {

        if (parent == null) {
            return
        }

        // A null overlayColor falls back to transparent.
        setBackgroundColor(ContextCompat.getColor(context, overlayColor ?: R.color.transparent))
        bubbleContentTv.text = context.getString(text)

        pinView.x = pinPositionXYPair.first - pinW / 2
        pinView.invalidate()

        // clone copies the children's current constraints, so applyTo keeps them and adds only the
        // two bottom connections.
        ConstraintSet().apply {
            clone(this@BubbleView)
            this.connect(bubbleContentTv.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            this.connect(pinView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, pinBottomMargin)
            applyTo(this@BubbleView)
        }

        // Removing first lets show() be called again on the same parent. It also puts the bubble
        // last among the parent's children, so it is drawn above them.
        parent.removeView(this)
        parent.addView(this)

        // The label's width is known only after layout, hence the post. For example, x = 500 with
        // a label 300px wide puts the label at x = 350.
        bubbleContentTv.post {
            val xOffset = pinPositionXYPair.first - bubbleContentTv.width / 2
            bubbleContentTv.x = xOffset
            bubbleContentTv.invalidate()

            visibility = VISIBLE
        }
    }

    companion object {
        private const val BUBBLE_ID = 6374980
        private const val BUBBLE_POINTER_ID = 6374982
        private const val BUBBLE_CONTENT_ID = 6374981
    }
}
