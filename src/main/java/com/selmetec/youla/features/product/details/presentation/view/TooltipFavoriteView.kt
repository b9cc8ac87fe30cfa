/*
 * Shows an overlay tooltip whose round background is centered on a given target view. It plays a
 * staged appear animation and a two-stage disappear animation, and reports target clicks and the
 * end of the appear animation to a Listener. The caller passes the target to setTargetView, which
 * positions the layout once the target is laid out, and then calls show, which waits showDelay
 * before starting. The dismissed and showing flags are shared by the show path, dismiss, the
 * back-key handlers and the animator listeners.
 */
package com.selmetec.youla.features.product.details.presentation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.getCenterLocationView
import com.selmetec.youla.base.utils.ktx.isVisibleOnScreen
import com.selmetec.youla.base.utils.ktx.prepareAnimator
import com.selmetec.youla.base.utils.ktx.setPaddingStart

/**
 * Тултип, отображаемый поверх контента и указывающий на сердечко избранного.
 * Область таргета кликабельна.
 */
class TooltipFavoriteView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Horizontal padding before the background circle; setTargetView adds its shift to this field,
     * so a later call starts from the shifted value.
     */
    private var startOffset: Int = 0
    private var showDelay: Long = 0
    /**
     * Diameter cap for the background; setTargetView applies it only when half of it is positive,
     * so zero means no cap.
     */
    private var maxBackgroundSize: Int = 0
    private var titleMaxWidth: Int = 0
    private lateinit var contentWrapper: ViewGroup
    private lateinit var backgroundView: View
    private lateinit var targetView: View
    private lateinit var heartOutlineView: View
    private lateinit var heartFillView: View
    private lateinit var titleView: TextView
    /**
     * Assigned only inside the positioning lambda of setTargetView, so it stays null until the
     * target has been laid out.
     */
    private var anchorView: View? = null
    private lateinit var showAnimator: AnimatorSet
    private lateinit var hideAnimator: AnimatorSet
    /**
     * Set only by dismiss and never reset, so once dismissed an instance cannot start its show
     * animation again.
     */
    private var dismissed = false
    /**
     * True from the start of the show animation until dismiss; the back key dismisses the tooltip
     * only while this is set.
     */
    private var showing = false
    private var listener: Listener? = null
    private val animationDelay = 150L //задержка в ms перед анимацией закрашиваемого (красного) сердечка

    init {
        // Attributes must be read before initViews, because initViews applies titleMaxWidth to the
        // title view.
        if (attributeSet != null) {
            // Values are read by position 0 to 3 within the styleable array, each defaulting to 0
            // when absent.
            val attrsArray = context.obtainStyledAttributes(attributeSet, R.styleable.TooltipFavoriteView)
            startOffset = attrsArray.getDimensionPixelOffset(0, 0)
            showDelay = attrsArray.getInteger(3, 0).toLong()
            maxBackgroundSize = attrsArray.getDimensionPixelOffset(1, 0)
            titleMaxWidth = attrsArray.getDimensionPixelOffset(2, 0)
            attrsArray.recycle()
        }
        initViews()
    }

    /**
     * Builds the appear sequence. Background, target and heart outline start together with a
     * nested set that waits animationDelay and then plays the fill heart in and out. The title
     * animates in only after that whole group has finished.
     */
    @SuppressLint("Recycle")
    private fun createShowAnimator(): AnimatorSet {
        val backgroundAnimator = backgroundView.prepareAnimator(R.animator.tooltip_favorite_product_bg_in)
        val targetInAnimator = targetView.prepareAnimator(R.animator.tooltip_favorite_product_target_in)
        val heartOutlineInAnimator = heartOutlineView.prepareAnimator(R.animator.alpha_immidiately_in)
        val heartFillInAnimator = heartFillView.prepareAnimator(R.animator.tooltip_favorite_product_heart_in)
        val heartFillOutAnimator = heartFillView.prepareAnimator(R.animator.tooltip_favorite_product_heart_out)
        val textInAnimator = titleView.prepareAnimator(R.animator.tooltip_favorite_product_text_in)

        val heartsFillInOutAnimator = AnimatorSet()
            .apply {
                playSequentially(heartFillInAnimator, heartFillOutAnimator)
                startDelay = animationDelay
            }

        val scaleAnimator = AnimatorSet().apply {
            playTogether(backgroundAnimator, targetInAnimator, heartOutlineInAnimator, heartsFillInOutAnimator)
        }

        return AnimatorSet().apply {
            playSequentially(scaleAnimator, textInAnimator)
        }
    }

    /**
     * Builds the disappear sequence in two stages: first background, target and title together,
     * then heart outline and a fade of the target.
     */
    @SuppressLint("Recycle")
    private fun createHideAnimator(): AnimatorSet {
        return AnimatorSet().apply {
            playSequentially(
                AnimatorSet().apply {
                    val fadeOutAnimator = backgroundView.prepareAnimator(R.animator.tooltip_favorite_product_bg_out)
                    val targetOutAnimator = targetView.prepareAnimator(R.animator.tooltip_favorite_product_target_out)
                    val textFadeOutAnimator = titleView.prepareAnimator(R.animator.alpha_immidiately_out)

                    playTogether(
                            fadeOutAnimator,
                            targetOutAnimator,
                            textFadeOutAnimator)
                },
                AnimatorSet().apply {
                    val heartOutlineOutAnimator = heartOutlineView.prepareAnimator(R.animator.alpha_immidiately_out)
                    val targetFadeOutAnimator = targetView.prepareAnimator(R.animator.alpha_immidiately_out)

                    playTogether(
                            heartOutlineOutAnimator,
                            targetFadeOutAnimator)
                }
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Inflating with this as the root places the layout's children inside the tooltip itself.
        val view = LayoutInflater.from(context).inflate(R.layout.product_favorite_tooltip_layout, this)

        contentWrapper = view.findViewById(R.id.favorite_tooltip_content_wrapper_cl)
        backgroundView = view.findViewById(R.id.tooltip_background_view)
        targetView = view.findViewById(R.id.tooltip_target_view)
        heartOutlineView = view.findViewById(R.id.tooltip_heart_outline_view)
        heartFillView = view.findViewById(R.id.tooltip_heart_fill_view)
        titleView = view.findViewById(R.id.tooltip_title_tv)

        // Focus lets the back key reach onKeyDown and onKeyUp after showListener calls
        // requestFocus; being clickable makes a tap anywhere outside the target dismiss the
        // tooltip.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        if (titleMaxWidth > 0) {
            titleView.maxWidth = titleMaxWidth
        }

        showAnimator = createShowAnimator()
        hideAnimator = createHideAnimator()

        targetView.setOnClickListener {
            // The listener hears about the target click before the hide animation starts.
            listener?.onClickTarget()
            dismiss()
        }

        setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs after showDelay. It starts nothing if the anchor is still unset, hidden, off screen, or
     * already dismissed, and nothing retries in those cases.
     */
    private fun startShowAnimation(view: TooltipFavoriteView) {
        val anchor = view.anchorView

        if (anchor != null &&
            anchor.visibility == View.VISIBLE &&
            anchor.isVisibleOnScreen() && !view.dismissed) {
            view.showing = true
            view.showAnimator.addListener(showListener)
            view.showAnimator.start()
        }
    }

    /**
     * Returns early on repeat calls, so the hide sequence starts at most once.
     */
    fun dismiss() {
        if (dismissed) {
            return
        }

        showing = false
        dismissed = true
        showAnimator.cancel()
        hideAnimator.addListener(hideListener)
        hideAnimator.start()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // startTracking marks the press so that onKeyUp can tell a full back press from a stray
        // key up.
        if (showing && keyCode == KeyEvent.KEYCODE_BACK) {
            event.startTracking()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // A canceled or untracked back press falls through to super instead of dismissing.
        if (showing && keyCode == KeyEvent.KEYCODE_BACK && event.isTracking && !event.isCanceled) {
            dismiss()
            return true
        }

        return super.onKeyUp(keyCode, event)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Positions the background circle so that its center sits on the target's center. This runs at
     * once if the target has a finished layout, otherwise once on the target's next layout pass.
     */
    fun setTargetView(targetView: View) {

        val pair2CenterTarget: (View) -> Unit = {view ->
            anchorView = targetView
            val centerPair = view.getCenterLocationView()
            val centerPairX = centerPair.first - startOffset
            val maxBackgroundRadius = maxBackgroundSize / 2

            val (size, startOffsetIncrement) = if (maxBackgroundRadius > 0 && centerPairX > maxBackgroundRadius) {//Указан лимит на максимальный размер фона
                // With a cap, for example startOffset 16, center first 216 and maxBackgroundSize
                // 200: centerPairX is 200 and the radius is 100. The size becomes 200 and
                // startOffset becomes 116, so the circle spans 116 to 316 and its center is at
                // 216.
                Pair(maxBackgroundRadius * 2, centerPairX - maxBackgroundRadius)
            } else {
                // Without a cap, the diameter is twice the distance from startOffset to the target
                // center. In the same example, size 400 with padding 16 also centers at 216. With
                // center second 500 and size 400, the top margin is 300.
                Pair(centerPairX * 2, 0)
            }

            startOffset += startOffsetIncrement
            val margin = centerPair.second - size / 2//Фон центрируется по вертикали относительно таргета

            contentWrapper.setPaddingStart(startOffset)
            (contentWrapper.layoutParams as MarginLayoutParams).topMargin = margin
            backgroundView.layoutParams.width = size
            backgroundView.layoutParams.height = size
        }

        // isLayoutRequested is checked as well, since a pending layout could still move the
        // target.
        if (targetView.isLaidOut && !targetView.isLayoutRequested) {
            pair2CenterTarget(targetView)
        } else {
            targetView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the positioning runs only once even
                    // though layout changes repeat.
                    v.removeOnLayoutChangeListener(this)
                    pair2CenterTarget(targetView)
                }
            })
        }
    }

    fun setText(text: String?) {
        titleView.text = text
    }

    fun show() {
        // The visibility checks in startShowAnimation happen after the delay, not at the time of
        // this call.
        postDelayed({ startShowAnimation(this) }, showDelay)
    }

    /**
     * On a cancel, Android also calls onAnimationEnd. The dismissed check there keeps
     * animationShowEnd from being reported a second time when dismiss cancels a running appear.
     */
    private val showListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            if (!dismissed) listener?.animationShowEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            listener?.animationShowEnd()
        }

        override fun onAnimationStart(animation: Animator) {
            // Visibility and focus change only when the animation actually starts, so a skipped
            // show leaves the view as it was.
            visibility = View.VISIBLE
            requestFocus()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private val hideListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The view becomes GONE only after both hide stages have finished.
            visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * onClickTarget fires only for taps on the target, before dismissal; animationShowEnd fires
     * when the appear finishes or is cancelled.
     */
    interface Listener {
        fun onClickTarget()

        fun animationShowEnd()
    }
}
