// Stand-in for the VK core library's common view and context extensions in com.vk.core.extensions (the maker's own SDK): visibility, margins, colors, click lock, disposal.
@file:JvmName("ViewExtStandIn")

package com.vk.core.extensions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

private const val CLICK_LOCK_MS = 400L

/** Ignores taps that come sooner than a short pause after the previous accepted one. */
fun View.setOnClickListenerWithLock(listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_LOCK_MS) {
            lastClick = now
            listener(view)
        }
    }
}

fun View.setOnClickListenerWithLock(listener: View.OnClickListener?) {
    if (listener == null) setOnClickListener(null) else setOnClickListenerWithLock { v: View -> listener.onClick(v) }
}

private fun View.marginParams(): ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams

fun View.setMarginTop(margin: Int) {
    marginParams()?.let { it.topMargin = margin; layoutParams = it }
}

fun View.setMarginBottom(margin: Int) {
    marginParams()?.let { it.bottomMargin = margin; layoutParams = it }
}

fun View.setMarginStart(margin: Int) {
    marginParams()?.let { it.marginStart = margin; layoutParams = it }
}

fun View.setMarginEnd(margin: Int) {
    marginParams()?.let { it.marginEnd = margin; layoutParams = it }
}

fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
    marginParams()?.let {
        it.marginStart = start
        it.topMargin = top
        it.marginEnd = end
        it.bottomMargin = bottom
        layoutParams = it
    }
}

fun View.setPaddingTop(padding: Int) = setPadding(paddingLeft, padding, paddingRight, paddingBottom)

fun View.setPaddingBottom(padding: Int) = setPadding(paddingLeft, paddingTop, paddingRight, padding)

fun View.setHorizontalPaddings(start: Int, end: Int) = setPaddingRelative(start, paddingTop, end, paddingBottom)

/** Sets [flag] in the system UI visibility; true when it was not set before. */
@Suppress("DEPRECATION")
fun View.addSystemUiVisibilityFlag(flag: Int): Boolean {
    if (systemUiVisibility and flag == flag) return false
    systemUiVisibility = systemUiVisibility or flag
    return true
}

/** Clears [flag] in the system UI visibility; true when it was set before. */
@Suppress("DEPRECATION")
fun View.clearSystemUiVisibilityFlag(flag: Int): Boolean {
    if (systemUiVisibility and flag == 0) return false
    systemUiVisibility = systemUiVisibility and flag.inv()
    return true
}

fun View.setLayoutWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

fun View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/** The drawable [res] tinted with [color]; null when it cannot be loaded. */
fun Context.getDrawableAndTint(@androidx.annotation.DrawableRes res: Int, @ColorInt color: Int): android.graphics.drawable.Drawable? =
    androidx.appcompat.content.res.AppCompatResources.getDrawable(this, res)?.mutate()?.also {
        androidx.core.graphics.drawable.DrawableCompat.setTint(it, color)
    }

/** The font resource [res], or null when it cannot be loaded. */
fun Context.getFontCompat(@androidx.annotation.FontRes res: Int): android.graphics.Typeface? =
    runCatching { androidx.core.content.res.ResourcesCompat.getFont(this, res) }.getOrNull()

/** Moves the accessibility (screen reader) focus to this view. */
fun View.requestAccessibilityFocus(): Boolean =
    performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

fun View.setPaddingStart(padding: Int) = setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingEnd(padding: Int) = setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)

/** Runs [action] after every layout pass of this view. */
fun View.doOnEachLayout(action: (View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> action(view) }
}

@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/** The colour list a theme attribute points at; a plain colour attribute gives a one-colour list. */
fun Context.resolveColorStateList(@AttrRes attr: Int): ColorStateList {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) {
        ContextCompat.getColorStateList(this, value.resourceId) ?: ColorStateList.valueOf(resolveColor(attr))
    } else {
        ColorStateList.valueOf(value.data)
    }
}

/** The colour list of a colour resource (a selector or a plain colour). */
fun Context.getColorStateListForColor(@ColorRes res: Int): ColorStateList =
    ContextCompat.getColorStateList(this, res) ?: ColorStateList.valueOf(getColorCompat(res))

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/** The drawable a theme attribute points at (e.g. a selectable background), or null when it names none. */
fun Context.resolveDrawable(@AttrRes attr: Int): Drawable? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
    return ContextCompat.getDrawable(this, value.resourceId)
}

/** The direct children of this group, in order. */
fun ViewGroup.childs(): List<View> = children.toList()

/** Tints the layer [layerId] of a layer drawable; other drawables, or a missing layer, stay as they are. */
fun Drawable.colorLayer(@IdRes layerId: Int, @ColorInt color: Int) {
    (this as? LayerDrawable)?.findDrawableByLayerId(layerId)?.let { layer ->
        layer.mutate().setTint(color)
    }
}

fun Context.getQuantityString(@PluralsRes res: Int, quantity: Int): String =
    resources.getQuantityString(res, quantity, quantity)

/** The activity this context is or wraps, or null. */
fun Context.castToActivity(): Activity? = toActivitySafe()

fun Context.toActivitySafe(): Activity? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

fun Context.toActivityUnsafe(): Activity = requireNotNull(toActivitySafe()) { "Context $this is not an activity" }

fun Disposable.addTo(disposables: CompositeDisposable): Disposable = also { disposables.add(it) }

/** Runs [action] once, when this activity is destroyed. */
fun Activity.doOnDestroy(action: () -> Unit) {
    val activity = this
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(a: Activity) {
            if (a === activity) {
                a.application.unregisterActivityLifecycleCallbacks(this)
                action()
            }
        }

        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    })
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/** The view's bounds in screen coordinates. */
fun View.getLocationOnScreenRect(): Rect {
    val xy = IntArray(2)
    getLocationOnScreen(xy)
    return Rect(xy[0], xy[1], xy[0] + width, xy[1] + height)
}

/** The view's bounds in its window's coordinates. */
fun View.getLocationInWindowRect(): Rect {
    val xy = IntArray(2)
    getLocationInWindow(xy)
    return Rect(xy[0], xy[1], xy[0] + width, xy[1] + height)
}

/** Runs [block] when the back key is released over this (focused) view; its result says whether the key was handled. */
fun View.doOnKeyBack(block: () -> Boolean) {
    setOnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && block()
    }
}

/** The pixel size of dimension resource [res]. */
fun Context.getDimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)
