/*
 * Makes a lazily inflated view visible, creating it if needed, but hides it only if it already
 * exists, so hiding never causes inflation.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.item_all

import android.view.View

internal fun setLazyViewVisible(lazyView: Lazy<View>, visible: Boolean) {
    if (visible) {
        lazyView.value.visibility = View.VISIBLE
    } else if (lazyView.isInitialized()) {
        lazyView.value.visibility = View.GONE
    }
}
