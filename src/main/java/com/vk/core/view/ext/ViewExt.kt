/*
 * Helpers for views: one-shot detach callbacks, finding a hosting Activity through the parent
 * chain, reading the system navigation bar dimension, and a child insertion index.
 */
package com.vk.core.view.ext

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.vk.core.extensions.toActivitySafe
import com.vk.core.util.Screen

fun View.doOnDetachFromWindow(callback: () -> Unit) {
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) { }

    override fun onViewDetachedFromWindow(v: View) {
      // Removing the listener first makes the callback one-shot.
      removeOnAttachStateChangeListener(this)
      callback()
    }
  })
}

fun View.doOnDetachFromWindowWithPostCheck(callback: () -> Unit) {
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) { }

    override fun onViewDetachedFromWindow(v: View) {
      // Posting means a detach followed by a reattach before the runnable runs is ignored; the
      // listener stays registered until a detach that persists.
      v.post {
        if (!v.isAttachedToWindow) {
          removeOnAttachStateChangeListener(this)
          callback()
        }
      }
    }
  })
}

fun View.findActivity(): Activity? {
  var current: View? = this
  do {
    // Checks parents only, never this view's own context; a parent that is not a ViewGroup ends
    // the walk with null.
    val parent = current?.parent as? ViewGroup
    parent?.context?.toActivitySafe()?.let {
      return it
    }
    current = parent
  } while (current != null)
  return null
}

fun Context.getNavigationBarHeight(): Int {
  val orientation = resources.configuration.orientation

  val identifier = when {
    Screen.isTabletUI(this@getNavigationBarHeight) -> {
      resources.getIdentifier(
        if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_height_landscape",
        "dimen",
        "android"
      )
    }

    else -> {
      resources.getIdentifier(
        if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_width",
        "dimen",
        "android"
      )
    }
  }

  // getIdentifier returns 0 for an unknown name, so the height is 0.
  return if (identifier > 0) resources.getDimensionPixelOffset(identifier) else 0
}

fun ViewGroup.safeNextIndexAfter(view: View?): Int {
  // indexOfChild gives -1 for a view that is not a child, so the result is 0; index 2 gives 3.
  val index = indexOfChild(view)
  return when (index) {
    0 -> 1
    else -> index + 1
  }
}
