/*
 * Extension functions and properties for Android views, layouts, tabs, text fields and snackbars.
 * Most are thin wrappers that turn resource ids into pixels or drawables and then call the
 * matching framework or compat setter. afterMeasured defers work until the view has a non-zero
 * size. The compound-drawable setters replace only one relative slot and keep the other slots.
 * withCheckNet wraps an existing click listener so that a fallback runs instead of it.
 */
package ru.am.kutils

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

/**
 * 計測済みなら即実行、未計測なら計測が終わった時に一回のみ実行する.
 */
fun <T : View> T.afterMeasured(action: T.() -> Unit) {
    // If the view is already measured, the action runs at once on the calling thread and no
    // listener is registered.
    if (measuredWidth > 0 && measuredHeight > 0) {
        action.invoke(this)
        return
    }

    // The listener is called on every global layout pass but only acts once both dimensions are
    // positive. A view that stays zero-sized keeps the listener attached.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener is removed before the action runs, so the action runs once even if
                // it causes more layout passes.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.invoke(this@afterMeasured)
            }
        }
    })
}

/**
 * Viewを追加する.
 */
fun ViewGroup.addViews(views: Array<View>) {
    // Each view is appended at the end, so the children keep the array's order.
    views.forEach { addView(it) }
}

/**
 * Viewの子取得.
 */
fun <T : ViewGroup> T.children(): ArrayList<View> {
    val listElements = ArrayList<View>()
    (0..childCount).mapNotNullTo(listElements) { index -> getChildAt(index) }
    return listElements
}

/**
 * Viewの子位置を取得
 */
fun <T : ViewGroup> T.findPos(child: View): Int {
    (0..childCount).forEach { index ->
        if (child == getChildAt(index)) return index
    }

    // This is reached when the view is not a direct child of this group.
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

/**
 * 自分のViewにlayoutを充満する.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = View.inflate(context, layoutId, this)

/**
 * The !! throws a NullPointerException if LayoutInflater.from returns null.
 */
fun View.inflater(): LayoutInflater = LayoutInflater.from(context)!!

/**
 * T comes from the call site and is not checked here. The result is null when no view has that id.
 */
fun <T : View> View.bind(@IdRes res: Int) = findViewById<T>(res)

fun TabLayout.find(@StringRes titleId: Int): TabLayout.Tab? {
    // The string is resolved for the current configuration and then matched against the tab
    // labels.
    val title = resources.getString(titleId)
    return find(title)
}

fun TabLayout.find(title: CharSequence): TabLayout.Tab? {
    val result = (0 until tabCount).map { index ->
        getTabAt(index)
    }
    // A null tab from getTabAt fails the safe-call comparison. The first tab whose text equals the
    // title is returned, or null if none matches.
    return result.find { it?.text == title }
}

fun View.setPaddingRelativeRes(
    @DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) {
    setPaddingRelative(getDimenInt(start), getDimenInt(top), getDimenInt(end), getDimenInt(bottom))
}

/**
 * The one resource is used for both the vertical and the horizontal padding.
 */
fun View.setPaddingRes(@DimenRes paddingRes: Int) = setPaddingRes(paddingRes, paddingRes)
fun View.setPaddingRes(@DimenRes vertical: Int, @DimenRes horizontal: Int) {
    this.setPadding(getDimenInt(vertical), getDimenInt(horizontal))
}

/**
 * A resource id of 0 gives 0 pixels, so that side's padding becomes 0. getDimensionPixelSize
 * rounds the dimension to whole pixels.
 */
fun View.getDimenInt(@DimenRes resId: Int): Int = if (resId != 0) resources.getDimensionPixelSize(resId) else 0

/**
 * For example, setPadding(8, 16) sets left 16, top 8, right 16 and bottom 8.
 */
fun View.setPadding(vertical: Int, horizontal: Int) = this.setPadding(horizontal, vertical, horizontal, vertical)

/**
 * These setters change one side and keep the current values of the other relative sides.
 */
fun View.setPaddingStart(padding: Int) = this.setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
fun View.setPaddingTop(padding: Int) = this.setPaddingRelative(paddingStart, padding, paddingEnd, paddingBottom)
fun View.setPaddingBottom(padding: Int) = this.setPaddingRelative(paddingStart, paddingTop, paddingEnd, padding)

/**
 * @param[resId] 画像
 */
fun ImageView.setImageResCompat(@DrawableRes resId: Int) =
    setImageDrawable(context.getDrawableCompat(resId))

/**
 * @param[value] 影
 */
fun View.setElevationCompat(value: Float) = ViewCompat.setElevation(this, value)

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Setting false uses GONE, not INVISIBLE. The getter is true only for VISIBLE.
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View?.findViewAndSet(@IdRes id: Int, onClickAction: () -> Unit) {
    // Nothing happens if the receiver is null or no view has the id.
    this?.findViewById<View>(id)?.setOnClickListener { onClickAction.invoke() }
}

fun View?.findViewAndSet(@IdRes id: Int, onClickAction: Runnable) {
    this?.findViewById<View>(id)?.setOnClickListener { onClickAction.run() }
}

/**
 * 資源から画像セット
 */
fun ImageView.setImageDrawableCompat(@DrawableRes resId: Int) {
    setImageDrawable(context.getDrawableCompat(resId))
}

/**
 * EdiText Watch追加用
 */
fun EditText.addAllWatchers(watchers: Iterable<TextWatcher>) {
    watchers.forEach { addTextChangedListener(it) }
}

/**
 * EdiText Watch Remove用
 */
fun EditText.removeAllWatchers(watchers: Iterable<TextWatcher>) {
    watchers.forEach { removeTextChangedListener(it) }
}

inline infix fun View.changeLayoutParams(block: (ViewGroup.LayoutParams) -> Unit) {
    val lp = this.layoutParams
    // The block changes the view's current params object. Assigning it back makes the view apply
    // the change.
    block(lp)
    this.layoutParams = lp
}

fun View.showSnackbar(@StringRes messageId: Int) {
    val snack = Snackbar.make(this, messageId, Snackbar.LENGTH_SHORT)
    // The snackbar text may wrap to up to 4 lines.
    snack.increaseMaxLines(4)
    snack.show()
}

fun View.showSnackbar(message: CharSequence) {
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    snack.increaseMaxLines(4)
    snack.show()
}

private fun Snackbar.increaseMaxLines(maxLines: Int): Snackbar {
    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let {
        it.maxLines = maxLines
    }
    return this
}

/**
 * 5.0以上だけ、影を設定.
 */
@SuppressLint("NewApi")
fun View.setStateListElevationAnimator(elevation: Float) {
    // On devices where isLollipop() is false, the elevation is not changed.
    if (isLollipop()) {
        val animator = StateListAnimator()
        // The empty state set matches every state, so the elevation stays the same. A duration of
        // 0 applies it at once.
        animator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", elevation).setDuration(0)
        )

        stateListAnimator = animator
    }
}

/**
 * @param[res] 資源
 */
fun TextView.setTextAppearanceCompat(@StyleRes res: Int) = TextViewCompat.setTextAppearance(this, res)

fun View.showKeyboard() {
    // The view must be focusable in touch mode, or requestFocus fails when the device is in touch
    // mode.
    isFocusableInTouchMode = true
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.setDrawableStartRes(@DrawableRes res: Int) {
    setDrawableStart(getSafeDrawable(res))
}

fun TextView.setDrawableEndRes(@DrawableRes res: Int) {
    setDrawableEnd(getSafeDrawable(res))
}

fun TextView.setDrawableStart(value: Drawable?) {
    // Index 0 is the start slot and index 2 is the end slot.
    setDrawableIndex(value, 0)
}

fun TextView.setDrawableEnd(value: Drawable?) {
    setDrawableIndex(value, 2)
}

private fun TextView.setDrawableIndex(drawable: Drawable?, index: Int) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    // The relative drawables are ordered start, top, end, bottom; only the slot at index is replaced
    // and the other three are passed back unchanged.
    drawables[index] = drawable
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        this, drawables[0], drawables[1], drawables[2], drawables[3])
}

/**
 * A resource id of 0 or below gives null, which clears that drawable slot.
 */
private fun View.getSafeDrawable(@DrawableRes resource: Int) =
    if (resource > 0) context.getDrawableCompat(resource) else null

/**
 * Network availability is checked again on each click, not once when the listener is created.
 */
fun View.OnClickListener.withCheckNet(context: Context, fallback: () -> Unit) =
    View.OnClickListener { view ->
        if (context.isNetworkAvailable()) onClick(view)
        else fallback()
    }
