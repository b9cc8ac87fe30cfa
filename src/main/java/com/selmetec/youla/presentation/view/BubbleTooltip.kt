/*
 * A FrameLayout that shows a help bubble, inflating one of two layouts picked by an int tooltip
 * type. It places the action button a given distance below the top of the inner ConstraintLayout.
 * It then offers setters for the button click, the bubble click and the content text. Only the
 * constructor taking topPosition and tooltipType runs setupLayout, and the setters rely on the
 * views it looks up.
 */
package com.selmetec.youla.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent

/**
 * Values for tooltipType. setupLayout throws IllegalArgumentException for any other number.
 */
const val PRODUCT_TOOLTIP = 0
const val SUBSCRIPTION_TOOLTIP = 1

class BubbleTooltip : FrameLayout {
    private lateinit var actionBtn: View
    private lateinit var contentTc: TextComponent
    private lateinit var rootLayout: ConstraintLayout
    /**
     * These are nullable, so a layout without icon_iv or bubble_bg_view leaves them null, and the
     * image callback or bubble listener is simply skipped.
     */
    private var iconIv: ImageView? = null
    private var bubbleBgView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    @JvmOverloads
    constructor(
        context: Context,
        topPosition: Int,
        tooltipType: Int,
        imageLoadCallback: (ImageView) -> Unit = {}
    ) : super(context) {
        setupLayout(context, topPosition, tooltipType)
        // The callback runs after inflation, so it receives the real icon ImageView, or is not
        // called at all when the layout has none.
        iconIv?.let(imageLoadCallback)
    }

    private fun setupLayout(context: Context, topPosition: Int, layoutType: Int) {
        View.inflate(
            context,
            when (layoutType) {
                PRODUCT_TOOLTIP -> R.layout.product_page_help_bubble
                SUBSCRIPTION_TOOLTIP -> R.layout.subscription_help_bubble
                else -> throw IllegalArgumentException("invalid layoutType")
            },
            this
        )
        actionBtn = findViewById(R.id.action_btn)
        contentTc = findViewById(R.id.content_tc)
        rootLayout = findViewById(R.id.root_layout)
        iconIv = findViewById(R.id.icon_iv)
        // clone copies the inflated constraints first, so only the action button's top link
        // changes; e.g. topPosition 120 puts its top edge 120 px below the root's top.
        ConstraintSet().run {
            clone(rootLayout)
            connect(actionBtn.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topPosition)
            applyTo(rootLayout)
        }
        bubbleBgView = findViewById(R.id.bubble_bg_view)
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        actionBtn.setOnClickListener(listener)
    }

    /**
     * The action button's click runs [action].
     */
    fun setButtonAction(action: Runnable) {
        // A View keeps one click listener, so this replaces any listener set through
        // setButtonClickListener, and the reverse also holds.
        actionBtn.setOnClickListener { action.run() }
    }

    fun setContentText(text: String) {
        contentTc.updateText(text)
    }

    fun setTooltipClickListener(listener: View.OnClickListener) {
        // This is a no-op when the chosen layout has no bubble background view.
        bubbleBgView?.setOnClickListener(listener)
    }
}
