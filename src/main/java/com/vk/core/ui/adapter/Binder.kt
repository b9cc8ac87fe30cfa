package com.vk.core.ui.adapter

import android.view.View

/**
 * Both onBind overloads are no-ops, so a subclass overrides only the variant it needs.
 */
abstract class Binder<Item> {
  open fun onBind(referrer: ViewReferrer, item: Item, position: Int) {
    // no_op by default
  }

  /**
   * Same as [onBind], but also receives whether the item is selected.
   */
  open fun onBind(referrer: ViewReferrer, item: Item, position: Int, isSelected: Boolean) {
    // no_op by default
  }

  abstract fun onCreate(itemView: View): ViewReferrer
}
