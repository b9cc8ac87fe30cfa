/*
 * Draws an overlay that highlights a target view with a circle and an animated heart, shows a
 * title, and closes on a tap, a target tap or Back. Styled attributes set the start margin, the
 * show delay, the cap on the circle size and the text width. setup inflates the layout and builds
 * the in and out animator sets once. Callers place the circle with setTargetView before show,
 * which waits startDelayed and plays animatorIn only if the anchor is visible on screen and
 * dismiss has not run. dismissed never resets, while visible gates Back handling.
 */
package com.selmetec.youla.views.product

import android.animation.Animator
import android.animation.AnimatorSet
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

class TooltipFavoriteView : FrameLayout {

    /**
     * Delay in ms before the heart fill and empty sequence starts inside the show animation.
     */
    private val FIX_DELAYED_FILL_HEART = 150.toLong()
    /**
     * Start inset in px read from attributes; setTargetView adds its centering shift to this value
     * in place.
     */
    private var marginStart: Int = 0
    private var startDelayed: Long = 0
    /**
     * Upper bound in px for the highlight circle; 0 means no cap.
     */
    private var maxDiameter: Int = 0
    private var maxWidthTextContainer: Int = 0
    private lateinit var bgView: View
    private lateinit var heartFil: View
    private lateinit var heartOut: View
    private lateinit var titleTextView: TextView
    private lateinit var trgView: View
    private lateinit var contentWrapper: ViewGroup
    private var anchorView: View? = null
    private var listener: Listener? = null
    /**
     * Set once by dismiss and never cleared. It blocks later shows, repeated dismisses and the
     * normal end callback.
     */
    private var dismissed: Boolean = false
    private lateinit var animatorIn: AnimatorSet
    private lateinit var animatorOut: AnimatorSet
    /**
     * True from the moment show starts the animation until dismiss; only then is Back intercepted.
     */
    private var visible: Boolean = false

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        if (attributeSet != null) {
            // The typed array is recycled right after the four reads; any missing attribute falls
            // back to 0.
            with(context.obtainStyledAttributes(attributeSet, R.styleable.TooltipFavoriteView)) {
                marginStart = getDimensionPixelOffset(R.styleable.TooltipFavoriteView_ttp_marginStart, 0)
                startDelayed = getInteger(R.styleable.TooltipFavoriteView_ttp_startDelayed, 0).toLong()
                maxDiameter = getDimensionPixelOffset(R.styleable.TooltipFavoriteView_ttp_maxDiameter, 0)
                maxWidthTextContainer = getDimensionPixelOffset(R.styleable.TooltipFavoriteView_ttp_maxWidthTextContainer, 0)
                recycle()
            }
        }
        setup()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    /**
     * On start, the overlay becomes visible and takes focus so that key events reach onKeyDown and
     * onKeyUp.
     */
    private val animatorInListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (!dismissed) listener?.animationShowEnd()
        }

        // dismiss sets dismissed before cancelling animatorIn, so this callback is the one that
        // reports the end. The onAnimationEnd that follows a cancel is then suppressed by the
        // dismissed check.
        override fun onAnimationCancel(animation: Animator) {
            listener?.animationShowEnd()
        }

        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
            requestFocus()
        }
    }
    private val animatorOutListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // The overlay is hidden only after the exit animation has finished.
            visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    fun setText(text: String?) {
        titleTextView.text = text
    }

    fun dismiss() {
        // Order matters: dismissed must be true before animatorIn.cancel so that the cancel path,
        // not onAnimationEnd, delivers animationShowEnd.
        if (dismissed) return
        visible = false
        dismissed = true
        animatorIn.cancel()
        animatorOut.addListener(animatorOutListener)
        animatorOut.start()
    }

    fun show() {
        // The check runs only after startDelayed ms, so an anchor that scrolled off screen, or a
        // dismiss during the wait, prevents the show.
        postDelayed({
            if (anchorView?.visibility == View.VISIBLE && anchorView?.isVisibleOnScreen() == true && !dismissed) {
                visible = true
                animatorIn.addListener(animatorInListener)
                animatorIn.start()
            }
        },
                startDelayed)
    }

    fun setTargetView(targetView: View) {
        anchorView = targetView
        val centerLocation = targetView.getCenterLocationView()
        // Worked example: marginStart 16, target center x 216 and maxDiameter 120 give posX 200
        // and radiusMax 60. The cap applies, so diameter is 120, centeringX is 140 and marginStart
        // becomes 156, which keeps the circle centered on x 216. With no cap, diameter is 2 *
        // posX.
        val posX = centerLocation.first - marginStart
        val radiusMax = maxDiameter / 2
        // Limit the highlight circle to maxDiameter and shift it to stay centered on the target
        val compareWithMax = radiusMax > 0 && posX > radiusMax
        val diameter = if (compareWithMax) radiusMax * 2 else posX * 2
        val centeringX = if (compareWithMax) posX - radiusMax else 0
        marginStart += centeringX
        // Sets the top margin so the circle's top edge sits half a diameter above the target
        // center, centering it vertically.
        val posY = centerLocation.second - diameter / 2

        contentWrapper.setPaddingStart(marginStart)
        // Mutates the existing layout params in place; the cast needs the wrapper's params to be
        // margin params.
        contentWrapper.layoutParams
                .also { (it as ViewGroup.MarginLayoutParams).topMargin = posY }
        bgView.layoutParams.width = diameter
        bgView.layoutParams.height = diameter
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Back is tracked on key down so that only a complete, uncancelled press dismisses on key up;
     * other keys, and Back while not visible, go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (visible && keyCode == KeyEvent.KEYCODE_BACK) {
            event.startTracking()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (visible && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.isTracking && !event.isCanceled) {
                dismiss()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun setup() {
        val view = LayoutInflater.from(context).inflate(R.layout.product_favorite_tooltip_layout, this)
        contentWrapper = view.findViewById(2131428161)
        bgView = view.findViewById(R.id.tooltip_background_view)
        trgView = view.findViewById(R.id.tooltip_target_view)
        heartOut = view.findViewById(R.id.tooltip_heart_outline_view)
        heartFil = view.findViewById(R.id.tooltip_heart_fill_view)
        titleTextView = view.findViewById(R.id.tooltip_title_tv)

        // Focusable in touch mode lets requestFocus in the show listener succeed, which the key
        // handling depends on; clickable makes the overlay consume taps.
        setFocusable(true)
        setFocusableInTouchMode(true)
        setClickable(true)
        // With 0 from the attributes, the text view keeps its layout-defined width limit.
        if (maxWidthTextContainer > 0) titleTextView.maxWidth = maxWidthTextContainer

        animatorIn = animatorIn()
        animatorOut = animatorOut()
        // A target tap notifies the listener and then dismisses; a tap anywhere else on the
        // overlay only dismisses.
        trgView.setOnClickListener {
            listener?.onClickTarget()
            dismiss()
        }
        setOnClickListener { dismiss() }
    }

    /**
     * Show sequence: the background circle, target, heart outline and heart pulse start together,
     * the heart fills and empties after the fixed delay, and the title animates last.
     */
    private fun animatorIn(): AnimatorSet {
        val animBgIn = bgView.prepareAnimator(R.animator.tooltip_favorite_product_bg_in)
        val animTrgIn = trgView.prepareAnimator(R.animator.tooltip_favorite_product_target_in)
        val animHrOutIn = heartOut.prepareAnimator(R.animator.alpha_immidiately_in)
        val animHrFillIn = heartFil.prepareAnimator(R.animator.tooltip_favorite_product_heart_in)
        val animHrFillOut = heartFil.prepareAnimator(R.animator.tooltip_favorite_product_heart_out)
        val animTiIn = titleTextView.prepareAnimator(R.animator.tooltip_favorite_product_text_in)
        val animHeartActive = AnimatorSet()
                .apply {
                    playSequentially(animHrFillIn, animHrFillOut)
                    startDelay = FIX_DELAYED_FILL_HEART
                }
        val animBep = AnimatorSet()
                .apply { playTogether(animBgIn, animTrgIn, animHrOutIn, animHeartActive) }

        return AnimatorSet()
                .apply { playSequentially(animBep, animTiIn) }
    }

    /**
     * Exit sequence: the background, target and title animate out together, then the heart outline
     * and target fade out.
     */
    private fun animatorOut(): AnimatorSet {
        val animBep = AnimatorSet()

        bgView.prepareAnimator(R.animator.tooltip_favorite_product_bg_out)
                .also { animBep.playTogether(it) }
        val animTrOut = trgView.prepareAnimator(R.animator.tooltip_favorite_product_target_out)
        animBep.playTogether(animTrOut)
        animBep.playTogether(titleTextView.prepareAnimator(R.animator.alpha_immidiately_out))

        val heartActive = AnimatorSet()
                .apply {
                    playTogether(heartOut.prepareAnimator(R.animator.alpha_immidiately_out))
                    playTogether(trgView.prepareAnimator(R.animator.alpha_immidiately_out))
                }

        return AnimatorSet()
                .apply { playSequentially(animBep, heartActive) }
    }

    interface Listener {
        fun onClickTarget()
        fun animationShowEnd()
    }
}
