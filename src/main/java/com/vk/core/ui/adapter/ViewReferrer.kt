/*
 * Stores views in a map keyed by each view's id, so a binder can fetch them back by id.
 */
package com.vk.core.ui.adapter

import android.view.View
import androidx.annotation.IdRes
import androidx.collection.SimpleArrayMap

/**
 * Holds item views keyed by their ids.
 */
class ViewReferrer {
  private val views = SimpleArrayMap<Int, View>()

  /**
   * A view whose id is already stored replaces the earlier entry.
   */
  fun addViews(vararg views: View) {
    views.forEach { view ->
      this.views.put(view.id, view)
    }
  }

  fun addView(view: View) {
    views.put(view.id, view)
  }

  /**
   * An id with no stored view returns null.
   */
  @Suppress("UNCHECKED_CAST")
  fun <V : View?> getView(@IdRes id: Int): V = views[id] as V
}
