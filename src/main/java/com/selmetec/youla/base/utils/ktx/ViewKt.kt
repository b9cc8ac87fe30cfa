/*
 * Extension functions for Android views: fade and height animations, a depth-first search of a
 * view tree, and setters for size, margins and padding given as dimension resources or pixels.
 * They also cover visibility toggles, keyboard control, and callbacks on layout, attach, detach
 * and window insets. Most size and margin setters change layoutParams and then call requestLayout,
 * so the change applies on the next layout pass. The fade helpers call clearAnimationExt first,
 * which stops running animations and resets alpha and translation before the new animation starts.
 * The JvmName annotation makes Java callers see these functions as static methods of ViewKt.
 */
@file:JvmName("ViewKt")

package com.selmetec.youla.base.utils.ktx

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager

import androidx.annotation.AnimatorRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.core.graphics.Insets
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.selmetec.youla.base.utils.anim.HeightProperty
import com.selmetec.youla.base.views.DebounceClickListener

import kotlin.jvm.JvmOverloads

/**
 * Inflates view with given resource id using this view group as parent.
 *
 * @param attachToRoot Boolean value indicating whether the inflated hierarchy should
 * be attached to the root parameter.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int, addToGroup: Boolean = false): View =
    LayoutInflater.from(context).inflate(resId, this, addToGroup)

/**
 * Stops both kinds of animation on the view and sets alpha and translationY to the given values; a
 * null receiver is ignored. The listener and update listener are cleared before cancel, so an
 * earlier caller's listener is not told about this cancellation.
 */
fun View?.clearAnimationExt(alpha: Float = 1f, translationY: Float = 0f) {
    if (this == null) return
    // clearAnimation covers animations started with startAnimation, as in expandView and
    // collapseView; the animate() chain below covers property animations, as in fadeIn and
    // fadeOut.
    clearAnimation()
    this.alpha = alpha
    this.translationY = translationY
    animate()
        .setListener(null)
        .setUpdateListener(null)
        .cancel()
}

/**
 * Animates view height and apply animatorListener if available
 *
 * @param targetHeight View height px.
 * @param animatorListener Animator listener.
 */
@Suppress("DEPRECATION")
fun View.animateHeight(
    @Px targetHeight: Int,
    duration: Long = 300,
    interpolator: Interpolator? = null,
    animatorListener: Animator.AnimatorListener? = null
) {
    // Builds a two-value int animator from the current height to targetHeight and applies the
    // values through HeightProperty, e.g. height 120 and target 0 give [120, 0].
    with(
        ObjectAnimator.ofInt(
            this,
            HeightProperty(),
            *IntArray(2) {
                // Index 0 takes the current height and index 1 the target; the array is spread
                // into the vararg of ofInt.
                when (it) {
                    0 -> height
                    else -> targetHeight
                }
            }
        )
    ) {
        setDuration(duration)
        // The listener and interpolator are applied only when given; otherwise the animator keeps
        // its default interpolator.
        animatorListener?.let(::addListener)
        interpolator?.let(::setInterpolator)
        start()
    }
}

/**
 * Sets the same alpha on every passed view; with no views nothing happens.
 */
fun bulkSetAlpha(alpha: Float, vararg view: View) {
    view.forEach { it.alpha = alpha }
}

fun ViewGroup.find(predicate: (View) -> Boolean): View? =
    firstOrNull(predicate)

/**
 * Depth-first, pre-order search. The group itself is tested first, then each child in index order,
 * and a child group is searched fully before its next sibling. Returns the first match, or null if
 * nothing matches.
 */
fun ViewGroup.firstOrNull(predicate: (View) -> Boolean): View? {
    if (predicate(this)) return this
    else (0 until childCount).forEach {
        val view = getChildAt(it)
        if (predicate(view)) return view

        if (view is ViewGroup) {
            // The recursion goes through find, which begins by testing the group itself, so the
            // predicate runs twice on each nested group.
            view.find(predicate)?.let { found -> return found }
        }
    }

    return null
}

fun View.fadeIn(
    duration: Long = 200,
    interpolator: Interpolator = AccelerateInterpolator()
) {
    // A view that is already VISIBLE is left alone, so a repeated call does not restart the fade.
    if (visibility != View.VISIBLE) {
        // Alpha is set to 0 before the view becomes visible, so it does not show at full opacity
        // for a frame. clearAnimationExt then cancels any running animation and keeps alpha 0 and
        // the current translationY.
        alpha = 0f
        visibility = View.VISIBLE
        clearAnimationExt(alpha = 0f, translationY = this.translationY)

        animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .start()
    }
}

fun View.fadeOut(
    duration: Long = 200L,
    interpolator: Interpolator = DecelerateInterpolator(),
    gone: Boolean = false
) {
    // Acts only on a VISIBLE view. When the fade ends, the view becomes GONE if gone is true,
    // otherwise INVISIBLE. Alpha stays at 0 afterwards.
    if (visibility == View.VISIBLE) {
        // Keeps the current alpha, so a fade that was partway through continues from there.
        clearAnimationExt(alpha = alpha, translationY = translationY)

        // The end action runs only if the animation finishes; if another clearAnimationExt call
        // cancels it, the view stays VISIBLE.
        animate()
            .alpha(0f)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .withEndAction { visibility = if (gone) View.GONE else View.INVISIBLE }
            .start()
    }
}

fun fadeInViews(
    duration: Long = 200,
    interpolator: Interpolator = AccelerateInterpolator(),
    views: List<View>
) {
    // Only views that are not yet VISIBLE are faded, all in one AnimatorSet with one duration and
    // interpolator. The sequence is lazy, so toList is what runs the map, which resets each view
    // and makes it visible before the set starts.
    val animators = views.asSequence()
        .filter { it.visibility != View.VISIBLE }
        .map { view ->
            view.clearAnimationExt(alpha = 0f, translationY = view.translationY)
            view.alpha = 0f
            view.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        }
        .toList()
        .toTypedArray()

    // If every view was already visible, there is nothing to play and no AnimatorSet is created.
    if (animators.isEmpty()) return

    AnimatorSet().apply {
        playTogether(*animators)
        // this@apply selects the AnimatorSet's duration and interpolator, not the function
        // parameters of the same names.
        this@apply.duration = duration
        this@apply.interpolator = interpolator
        start()
    }
}

fun fadeOutViews(
    duration: Long = 200,
    interpolator: Interpolator = DecelerateInterpolator(),
    gone: Boolean = false,
    views: List<View>
) {
    // Only VISIBLE views are faded, and each animator starts from alpha 1 whatever the view's
    // current alpha is.
    val animators = views.asSequence()
        .filter { it.visibility == View.VISIBLE }
        .map { view ->
            view.clearAnimationExt(alpha = view.alpha, translationY = view.translationY)

            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        }.toList()
        .toTypedArray()

    if (animators.isEmpty()) return

    AnimatorSet().apply {
        playTogether(*animators)
        this@apply.duration = duration
        this@apply.interpolator = interpolator
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // Visibility changes only in onAnimationEnd. Each animator's target is the view it
                // was built for, so the cast to View holds.
                animators.forEach { (it.target as View).visibility = if (gone) View.GONE else View.INVISIBLE }
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        start()
    }
}

fun <T : ViewGroup> T.forEachChild(action: (View) -> Unit) {
    // The range 0..childCount includes childCount itself; getChildAt returns null for that index,
    // and the continue skips it.
    for (i in 0..childCount) {
        action(getChildAt(i) ?: continue)
    }
}

/**
 * Waits until view is laid out and executes [action]
 */
fun View.doOnGlobalLayout(action: (view: View) -> Unit) {
    with(viewTreeObserver) {
        // Runs action on the first global layout callback and then removes the listener, so it
        // fires once.
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                action(this@doOnGlobalLayout)
                // isAlive is checked on the observer captured at registration. Calling methods on
                // a dead observer throws, so removal then goes through the view's current
                // viewTreeObserver.
                if (isAlive) {
                    removeOnGlobalLayoutListener(this)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}


fun View.setWidthRes(@DimenRes width: Int) {
    layoutParams.apply {
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are stored unchanged; any other value is treated
        // as a dimension resource id and resolved to pixels.
        this.width = when (width) {
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT -> width
            else -> resources.getDimensionPixelSize(width)
        }
    }
    requestLayout()
}

fun View.setHeight(@DimenRes height: Int) {
    // Resolves the dimension resource to whole pixels and hands it to setHeightPx.
    setHeightPx(resources.getDimensionPixelSize(height))
}

fun View.setHeightPx(height: Int) {
    // Writes into the existing layout params, so the view must already have layout params.
    layoutParams.height = height
    requestLayout()
}

/**
 * Both arguments are always resolved as resource ids; unlike setWidthRes, MATCH_PARENT and
 * WRAP_CONTENT are not special-cased.
 */
fun View.setSize(@DimenRes widthRes: Int, @DimenRes heightRes: Int) {
    layoutParams.apply {
        width = resources.getDimensionPixelSize(widthRes)
        height = resources.getDimensionPixelSize(heightRes)
    }
    requestLayout()
}

fun View.setStartMarginIfDifferentValue(margin: Int) {
    val lp = layoutParams
    // Only MarginLayoutParams are changed, and the write is skipped when the value already
    // matches. No requestLayout follows, so the margin applies on the next layout pass started
    // elsewhere.
    if (lp is ViewGroup.MarginLayoutParams) {
        if (lp.marginStart != margin) lp.marginStart = margin
    }
}

fun View.setPaddingStart(padding: Int) {
    // Replaces only the start padding; relative padding follows the layout direction.
    setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
}

/**
 * Resolves all four resources to pixels and passes them into the left, top, right and bottom slots
 * of setMargins. Params without margins make the cast throw ClassCastException.
 */
fun View.setMargins(
    @DimenRes marginStart: Int,
    @DimenRes marginTop: Int,
    @DimenRes marginEnd: Int,
    @DimenRes marginBottom: Int
) {
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        resources.getDimensionPixelSize(marginStart),
        resources.getDimensionPixelSize(marginTop),
        resources.getDimensionPixelSize(marginEnd),
        resources.getDimensionPixelSize(marginBottom)
    )
    requestLayout()
}

/**
 * Each omitted argument defaults to the current margin, or 0 when the params have no margins, so a
 * caller can change one side by name. For example, setMarginsPx(marginTop = 16) keeps the other
 * three. The body's cast still throws for params without margins.
 */
fun View.setMarginsPx(
    @Px marginStart: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
    @Px marginTop: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    @Px marginEnd: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
    @Px marginBottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        marginStart,
        marginTop,
        marginEnd,
        marginBottom
    )
    requestLayout()
}

/**
 * Replaces only the top margin and keeps left, right and bottom. Like the single-side setters
 * below, it throws ClassCastException when the params have no margins.
 */
fun View.setMarginTop(@DimenRes marginTop: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        params.leftMargin,
        resources.getDimensionPixelSize(marginTop),
        params.rightMargin,
        params.bottomMargin
    )
    requestLayout()
}

/**
 * Same as setMarginTop, but takes pixels directly.
 */
fun View.setMarginTopPx(@Px marginTop: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        params.leftMargin,
        marginTop,
        params.rightMargin,
        params.bottomMargin
    )
    requestLayout()
}

/**
 * The resolved size goes into the left slot; top, right and bottom keep their values.
 */
fun View.setMarginStart(@DimenRes marginStart: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        resources.getDimensionPixelSize(marginStart),
        params.topMargin,
        params.rightMargin,
        params.bottomMargin
    )
    requestLayout()
}

/**
 * The resource passed in marginTop becomes the bottom margin; left, top and right are kept.
 */
fun View.setMarginBottom(@DimenRes marginTop: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        params.leftMargin,
        params.topMargin,
        params.rightMargin,
        resources.getDimensionPixelSize(marginTop)
    )
    requestLayout()
}

fun View.setMarginBottomPx(@Px marginBottom: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        params.leftMargin,
        params.topMargin,
        params.rightMargin,
        marginBottom
    )
    requestLayout()
}

/**
 * The resolved size goes into the right slot; the other three are kept.
 */
fun View.setMarginEnd(@DimenRes marginEnd: Int) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        params.leftMargin,
        params.topMargin,
        resources.getDimensionPixelSize(marginEnd),
        params.bottomMargin
    )
    requestLayout()
}

/**
 * setPadding takes absolute left and right, so the current left and right padding are carried over
 * unchanged.
 */
fun View.setPaddingTop(@DimenRes paddingTop: Int) {
    setPadding(
        paddingLeft,
        resources.getDimensionPixelSize(paddingTop),
        paddingRight,
        paddingBottom
    )
}

fun View.setPaddingTopBottom(@DimenRes paddingTop: Int, @DimenRes paddingBottom: Int) {
    setPadding(
        paddingLeft,
        resources.getDimensionPixelSize(paddingTop),
        paddingRight,
        resources.getDimensionPixelSize(paddingBottom)
    )
}

fun View.setPaddings(
    @DimenRes paddingLeft: Int,
    @DimenRes paddingTop: Int,
    @DimenRes paddingRight: Int,
    @DimenRes paddingBottom: Int
) {
    setPadding(
        resources.getDimensionPixelSize(paddingLeft),
        resources.getDimensionPixelSize(paddingTop),
        resources.getDimensionPixelSize(paddingRight),
        resources.getDimensionPixelSize(paddingBottom)
    )
}

fun View.setPaddingBottom(@DimenRes paddingBottom: Int) {
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        resources.getDimensionPixelSize(paddingBottom)
    )
}

/**
 * Same as setPaddingBottom, but takes pixels directly.
 */
fun View.setPaddingBottomPx(@Px paddingBottom: Int) {
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
    )
}

fun View.click(clickHandler: (View) -> Unit) {
    // Replaces any click listener set before.
    setOnClickListener { clickHandler(it) }
}

/**
 * x includes translationX, and width / 2 is integer division, e.g. width 101 at x 10 gives 60.0,
 * not 60.5.
 */
fun View.centerW(): Float = x + (width / 2)
fun View.centerH(): Float = y + (height / 2)

/**
 * Returns the center in screen coordinates, e.g. a top-left corner at (100, 300) and a 50x20 view
 * give (125, 310).
 */
fun View.getCenterLocationView(): Pair<Int, Int> {
    val point = IntArray(2)
    getLocationOnScreen(point)
    return Pair(point[0] + (width / 2), point[1] + (height / 2))
}

/**
 * Checks whether a view is visible on the screen:
 *  - view is shown;
 *  - all its parents are shown;
 *  - view is located (even if partly) inside device screen bounds.
 */
fun View.isVisibleOnScreen(): Boolean {
    // isShown is false when the view or any ancestor is not VISIBLE.
    if (!isShown) return false

    val actualPosition = Rect()
    getGlobalVisibleRect(actualPosition)

    // The global visible rect is compared against the display size taken from displayMetrics.
    val screen = Rect(0, 0,
        resources.displayMetrics.widthPixels,
        resources.displayMetrics.heightPixels)

    // intersect is true for any overlap, so a view even one pixel inside the screen counts as
    // visible.
    return actualPosition.intersect(screen)
}

fun View.showKeyboard() {
    // Focus is requested first because the soft input is shown for the focused view. as? turns a
    // missing service into a no-op.
    requestFocus()
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as? InputMethodManager
    imm?.showSoftInput(this, 0)
}

fun View.hideKeyboard(): Boolean? {
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as? InputMethodManager
    // Returns null when the input method service is unavailable; otherwise returns the result of
    // hideSoftInputFromWindow.
    return imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.doOnDetachFromWindow(block: (View) -> Unit) {
    // The listener is never removed, so block runs on every detach, not only the first.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            block(v)
        }

        override fun onViewAttachedToWindow(v: View) {
        }
    })
}

fun View.doOnAttachToWindow(block: (View) -> Unit) {
    // Never removed, so block runs on every attach.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            block(v)
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * Inflates the animator and sets this view as its target; the caller still has to start it.
 */
fun View.prepareAnimator(@AnimatorRes res: Int): Animator =
    AnimatorInflater.loadAnimator(context, res).also { it.setTarget(this) }

/**
 * Expands View to wrap_content and sets height from 0 to full visible size.
 * @param afterAnimation action done when animation finish.
 */
@JvmOverloads
fun View.expandView(afterAnimation: () -> Unit = {}) {
    // Measures with the parent's width as an exact width and an unlimited height to find the
    // height the content wants. When the parent is not a View, the width spec is 0.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val fullHeight = measuredHeight
    layoutParams.height = 1
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // Height follows the interpolated time, e.g. fullHeight 400 at 0.25 gives 100. At
            // exactly 1 it switches to WRAP_CONTENT, so later content changes can resize the view.
            layoutParams.height = when (interpolatedTime) {
                1f -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> (fullHeight * interpolatedTime).toInt()
            }
            requestLayout()
            // afterAnimation runs only when the time reaches exactly 1.
            if (interpolatedTime == 1f) {
                afterAnimation()
            }
        }

        // Returning true tells the animation system that the view's bounds change on each frame.
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = 200
    startAnimation(animation)
}

/**
 * Collapses View to zero height.
 */
fun View.collapseView() {
    // Starts from the last measured height.
    val initialHeight = measuredHeight
    // The content is hidden at once while the space shrinks, and the view becomes GONE at the end.
    visibility = View.INVISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // Height shrinks linearly, e.g. 400 at time 0.75 gives 400 - 300 = 100. It is not
                // restored afterwards, so a later expandView measures again.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    animation.duration = 200
    startAnimation(animation)
}

fun View.setBackgroundColorCompat(@ColorRes colorResId: Int) {
    setBackgroundColor(resources.getColor(context, colorResId))
}

/**
 * The padding is saved before the background is set and restored after, because setting a
 * background can change the padding.
 */
fun View.setBackgroundColorWithSafePadding(@ColorRes resId: Int) {
    val t = paddingTop
    val b = paddingBottom
    val s = paddingLeft
    val e = paddingRight
    setBackgroundColorCompat(resId)
    setPadding(s, t, e, b)
}

fun View.updateVisible(visible: Boolean) {
    // Skips the write when the view is already in the requested state. An INVISIBLE view counts as
    // not visible, so updateVisible(false) leaves it INVISIBLE rather than making it GONE.
    when {
        visible == (visibility == View.VISIBLE) -> return
        visible -> visibility = View.VISIBLE
        else -> visibility = View.GONE
    }
}

fun View.updateInvisible(invisible: Boolean) {
    // Only INVISIBLE is switched back to VISIBLE, so a GONE view stays GONE for
    // updateInvisible(false).
    when {
        invisible == (visibility == View.INVISIBLE) -> return
        invisible -> visibility = View.INVISIBLE
        else -> visibility = View.VISIBLE
    }
}

/**
 * Each side defaults to the current padding, so callers name only the sides to change, e.g.
 * updatePaddings(top = 0).
 */
fun View.updatePaddings(
    @Px left: Int = paddingLeft,
    @Px top: Int = paddingTop,
    @Px right: Int = paddingRight,
    @Px bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Replaces any click listener with a DebounceClickListener built with delayMills, and forwards
 * doOnClick to listener.
 */
fun View.setDebounceClickListener(delayMills: Long = 300, listener: (View) -> Unit) {
    setOnClickListener(object : DebounceClickListener(delayMills) {
        override fun doOnClick(v: View) {
            listener(v)
        }
    })
}

/**
 * Lays the view out at 0,0 with its measured size and draws it into a new ARGB_8888 bitmap. The
 * view must already be measured, since createBitmap throws for a zero width or height. Until the
 * next layout, the view keeps these bounds inside its parent.
 */
@Suppress("DEPRECATION")
fun View.toBitmap(): Bitmap {
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    background?.draw(canvas)
    draw(canvas)
    return bitmap
}

fun View.setBackgroundResourceWithSafePadding(@DrawableRes resId: Int) {
    val t = paddingTop
    val b = paddingBottom
    val s = paddingLeft
    val e = paddingRight
    setBackgroundResource(resId)
    setPadding(s, t, e, b)
}

fun ScrollingView.canScrollToTop(): Boolean {
    val currentScroll = this.computeVerticalScrollOffset()
    // Scrolling is possible only when the content range exceeds the visible extent, e.g. range
    // 1000, extent 400 and offset 50 give true.
    val isScrollAvailable =
        (this.computeVerticalScrollRange() - this.computeVerticalScrollExtent()) != 0
    if (!isScrollAvailable) return false
    return currentScroll > 0
}

/**
 * Invokes [action] with the view's width and height right away if they are already known,
 * otherwise after the next layout of the view.
 */
fun View.doWithSize(
    action: (Int, Int) -> Unit
) {
    // Runs right away when the view reports a positive size but has not been laid out, or when it
    // is laid out with no layout pending.
    if (!ViewCompat.isLaidOut(this) && (width > 0 && height > 0)) {
        action(width, height)
        return
    } else if (isLaidOut && !isLayoutRequested) {
        action(width, height)
        return
    }
    // Otherwise waits for the next layout; the listener removes itself before calling action, so
    // it runs once.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view.width, view.height)
        }
    })
}

fun View.onApplyWindowInsets(callback: (insets: Insets) -> Unit) {
    // Reads the system bar insets once. The listener clears itself after calling callback and
    // returns the insets unconsumed.
    setOnApplyWindowInsetsListener { _, insets ->
        val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
        val newInsets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        callback(newInsets)
        setOnApplyWindowInsetsListener(null)
        insets
    }
    when {
        // An attached view requests insets right away. A detached one requests them on attach and
        // then removes that attach listener.
        isAttachedToWindow -> requestApplyInsets()
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                requestApplyInsets()
                removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
