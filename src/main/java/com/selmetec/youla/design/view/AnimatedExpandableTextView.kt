package com.selmetec.youla.design.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent

/**
 * Expandable text label with a "Read More" button which expands the text and an animated collapse.
 *
 * @property maxLines is the max amount of visible lines of the text. If the text label has
 * more lines than [maxLines], the label is collapsed and the "Read More" label becomes
 * visible. Default value is [Int.MAX_VALUE] - 1.
 * @property readMoreVisibilityChangeCallback is the callback which is called every time visibility
 * of the "Read More" label is updated.
 * @property afterViewCollapseCallback is the callback which is called by [toggle] when the text
 * is not collapsed to [maxLines] lines.
 */
class AnimatedExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Height of [textTextView] measured when expanding starts. The collapse animation
     * animates the height of the text back to this value.
     */
    private var expandedHeight = 0

    /**
     * [TextComponent] which is used for rendering text labels.
     */
    internal lateinit var textTextView: TextComponent

    /**
     * [TextComponent] which is clickable and is used for collapse/expand on press.
     */
    internal lateinit var readMoreTextView: TextComponent

    /**
     * [View] which is inflated in constructor and contains [textTextView] and [readMoreTextView].
     */
    private lateinit var view: View

    /**
     * [Function1] which is called every time visibility of read more button is updated. This callback
     * is called with parameter of value true if text line has to show "Read More" button, and with value
     * false otherwise. By default this callback does nothing.
     */
    var readMoreVisibilityChangeCallback: (Boolean) -> Unit = {}

    /**
     * [Function0] which is called by [toggle] instead of expanding when the text is not collapsed
     * to [maxLines] lines. By default this callback does nothing.
     */
    var afterViewCollapseCallback: () -> Unit = {}

    /**
     * [Int] which determines count of max visible lines. If number of lines of the text in [textTextView]
     * is more than [maxLines], text will be collapsed and "Read More" button will become visible. Default
     * value is [Int.MAX_VALUE] - 1.
     */
    internal var maxLines: Int = Int.MAX_VALUE - 1

    /**
     * One shared instance, so removeCallbacks can cancel a pending delayed collapse in
     * collapseDelayed and onDetachedFromWindow.
     */
    private val collapseAction = Runnable { animateTextHeight() }

    /**
     * Created on first expand and reused for every later one.
     */
    private val changeBounds by lazy {
        ChangeBounds()
    }

    init {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        view = View.inflate(context, com.selmetec.youla.base.design.R.layout.view_animated_expandable_text, this)
        textTextView = view.findViewById(com.selmetec.youla.base.design.R.id.label_tc)
        readMoreTextView = view.findViewById(com.selmetec.youla.base.design.R.id.read_more_tc)

        readMoreTextView.setDebounceClickListener(400L, ::onReadMoreClicked)

        val typedArray = context.obtainStyledAttributes(attrs,
            com.selmetec.youla.base.design.R.styleable.AnimatedExpandableTextView, 0, 0)
        maxLines = typedArray.getInt(
            com.selmetec.youla.base.design.R.styleable.AnimatedExpandableTextView_aetv_maxLines, Int.MAX_VALUE - 1)
        // The typed array must be recycled once maxLines has been read.
        typedArray.recycle()
    }

    private fun onReadMoreClicked(clickedView: View) {
        toggle()
    }

    private fun expandText() {
        // This must run before maxLines changes so the transition records the old bounds and
        // animates to the new ones.
        TransitionManager.beginDelayedTransition(textTextView.parent as ViewGroup, changeBounds)

        textTextView.maxLines = Int.MAX_VALUE - 1
        // Changing maxLines only requests a new layout, so measuredHeight still holds the height
        // from the last measure pass. This is the collapsed height that animateTextHeight later
        // returns to.
        expandedHeight = textTextView.measuredHeight
        readMoreTextView.text = context.getString(R.string.collapse)
    }

    /**
     * Animates the height of [textTextView] from its current height back to [expandedHeight]
     * with an [ObjectAnimator].
     */
    private fun animateTextHeight() {
        val startHeight = textTextView.measuredHeight
        // "height" makes the animator call TextView.setHeight(int), which sets a fixed pixel
        // height on every frame.
        val textHeightAnimator = ObjectAnimator.ofInt(textTextView, MAX_LINE_HEIGHT_PROPERTY, startHeight, expandedHeight).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = ANIMATION_DURATION
        }

        /*
        * After animation ends, the collapse of the text is posted,
        * so it runs after the height set by the animation is applied.
        * */
        textHeightAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // A new runnable is posted here, so it is not removed by
                // removeCallbacks(collapseAction).
                this@AnimatedExpandableTextView.post(CollapseRunnable(this@AnimatedExpandableTextView))
            }
        })
        textHeightAnimator.start()
    }

    /**
     * Lets the text take one line more than [maxLines] and, after layout, detects whether the
     * view has ellipsis to update [readMoreTextView].
     */
    private fun checkEllipsis() {
        // The text may take one line more than maxLines here, so lines that exceed the limit
        // produce an ellipsis that hasEllipsis can detect.
        textTextView.maxLines = maxLines + 1
        // Posted because layout and lineCount are only updated after the next layout pass.
        post(::updateReadMoreVisibility)
    }

    /**
     * Checks whether [TextView] has ellipsis text.
     */
    private fun TextView.hasEllipsis(): Boolean {
        // layout is null before the first layout, and lineCount is 0 for empty text. Only the last
        // visible line is checked for ellipsized characters.
        val ellipsis = layout != null &&
                this.lineCount > 0 &&
                this.layout.getEllipsisCount(this.lineCount - 1) > 0
        return ellipsis
    }

    private fun updateReadMoreVisibility() {
        val hasEllipsis = textTextView.hasEllipsis()
        readMoreTextView.visibility = if (hasEllipsis) View.VISIBLE else View.GONE
        readMoreVisibilityChangeCallback.invoke(hasEllipsis)
        if (hasEllipsis) {
            // Without an ellipsis the limit stays at maxLines + 1, so the text fits and no
            // collapse applies.
            textTextView.maxLines = maxLines
        }
        // The label is reset to "Read More" even when it is hidden, so it never shows "collapse"
        // for new text.
        readMoreTextView.text = context.getString(R.string.read_more)
    }

    /**
     * Collapses text view with delay [milli].
     */
    fun collapseDelayed(milli: Long) {
        // Removing first keeps only the latest request. Repeated calls restart the delay instead
        // of queuing several collapses.
        removeCallbacks(collapseAction)
        postDelayed(collapseAction, milli)
    }

    /**
     * Expands the text if it is collapsed to [maxLines] lines, otherwise invokes [afterViewCollapseCallback].
     */
    fun toggle() {
        // lineCount equals maxLines only in the collapsed state. After expanding, lineCount is
        // larger, so further presses go to afterViewCollapseCallback.
        if (textTextView.lineCount == maxLines) {
            expandText()
        } else {
            afterViewCollapseCallback()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A delayed collapse must not run after the view has left the window.
        removeCallbacks(collapseAction)
    }

    /**
     * Sets the text of the label and updates the "Read More" button.
     */
    fun setText(text: CharSequence) {
        // Nothing is updated when the text is the same.
        if (text == textTextView.text) {
            return
        }
        textTextView.updateText(text)
        // The ellipsis check must follow the text update, because it measures the new text.
        checkEllipsis()
    }
}
