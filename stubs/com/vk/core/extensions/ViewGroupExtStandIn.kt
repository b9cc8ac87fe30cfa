// Stand-in for the VK core library's view extensions in com.vk.core.extensions (the maker's own SDK): visibility read as a property,
// child views, scrolling content, pre-draw actions and layout gravity.
@file:JvmName("ViewGroupExtStandIn")

package com.vk.core.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.recyclerview.widget.RecyclerView

val View.isGone: Boolean
    get() = visibility == View.GONE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/** The direct children, in drawing order. */
val ViewGroup.children: Sequence<View>
    get() = (0 until childCount).asSequence().map { getChildAt(it) }

/** True when this view, or a view inside it, scrolls its own content. */
fun View.hasScrollingContent(): Boolean = when (this) {
    is RecyclerView, is ScrollView, is AbsListView, is NestedScrollingChild -> true
    is ViewGroup -> children.any { it.hasScrollingContent() }
    else -> false
}

/** Runs [action] once, just before the next draw. */
fun View.runOnPreDraw(action: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this)
            action()
            return true
        }
    })
}

/** Sets the gravity of this view in its parent, for the parent kinds that have one. */
fun View.setLayoutGravity(gravity: Int) {
    when (val params = layoutParams) {
        is CoordinatorLayout.LayoutParams -> params.gravity = gravity
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is LinearLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    requestLayout()
}
