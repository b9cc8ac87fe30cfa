/*
 * Extension functions on View that pass system window insets to a callback as a Rect, run a
 * callback once after the next layout pass, change size through layout params, replace some
 * padding sides, and find a child view by id while attaching a click listener.
 */
package com.vk.core.ui.ext

import android.graphics.Rect
import android.view.View

/**
 * One Rect is shared by every inset listener and overwritten on each dispatch, so the callback
 * must copy values it keeps.
 */
private val insetsRect = Rect()

fun View.onApplyWindowInsets(body: (Rect) -> Unit) {
    setOnApplyWindowInsetsListener { _, insets ->
        insetsRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        body(insetsRect)
        // Returns the insets unchanged, without consuming them.
        insets
    }
}

@JvmOverloads
fun View.runOnLayout(callback: () -> Unit, delay: Long = 0L) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removes itself first, so the callback is posted only once, after the first layout
            // change.
            removeOnLayoutChangeListener(this)
            postDelayed({ callback.invoke() }, delay)
        }
    })
}

fun View.setHeight(height: Int) {
    setSize(layoutParams.width, height)
}

fun View.setSize(width: Int, height: Int) {
    layoutParams?.let {
        // Without layout params nothing happens; reassigning only on a real change avoids a
        // needless layout request.
        if (width != it.width || height != it.height) {
            it.width = width
            it.height = height
            layoutParams = it
        }
    }
}

/**
 * Sides that are not passed keep their current padding.
 */
fun View.updatePadding(left: Int = paddingLeft,
                       top: Int = paddingTop,
                       right: Int = paddingRight,
                       bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

@Suppress("UNCHECKED_CAST") inline fun <T : View> View.view(viewId: Int, onClickListener: View.OnClickListener): T {
    val view = findViewById<View>(viewId)
    view?.setOnClickListener(onClickListener)
    return view as T
}

@Suppress("UNCHECKED_CAST") inline fun <T : View> View.view(viewId: Int, noinline onClickListener: ((View) -> Unit)? = null): T {
    val view = findViewById<View>(viewId)
    view?.let { v -> onClickListener?.let { v.setOnClickListener { onClickListener.invoke(it) } } }
    return view as T
}
