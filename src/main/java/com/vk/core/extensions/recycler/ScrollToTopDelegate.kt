/*
 * Strategy used by the scroll-to-top observer. Default jumps to position 0, or scrolls smoothly
 * when animate is true.
 */
package com.vk.core.extensions.recycler

import androidx.recyclerview.widget.RecyclerView

interface ScrollToTopDelegate {
    fun scrollToTop(recyclerView: RecyclerView)

    class Default(val animate: Boolean = false) : ScrollToTopDelegate {
        override fun scrollToTop(recyclerView: RecyclerView) {
            if (animate) {
                recyclerView.smoothScrollToPosition(0)
            } else {
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
