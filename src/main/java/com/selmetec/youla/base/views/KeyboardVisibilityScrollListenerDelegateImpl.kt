/*
 * Hides the soft keyboard and clears focus when the user starts dragging the RecyclerView while
 * some view in the activity has focus. At the start of a drag, the scroll listener posts two
 * runnables on the recycler: one hides the keyboard after 150 ms and one clears focus after 300
 * ms. Call release to remove any runnables that are still pending.
 */
package com.selmetec.youla.base.views

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard

class KeyboardVisibilityScrollListenerDelegateImpl(private val activity: Activity?, private val recyclerView: RecyclerView) {
    /**
     * The task is lazy so the same Runnable instance is both posted and removed, since
     * removeCallbacks matches by instance.
     */
    private val clearFocusTask: Runnable by lazy { createClearFocusTask(this) }

    private val hideKeyboardTask: Runnable by lazy { createHideKeyboardTask(this) }

    fun release() {
        recyclerView.removeCallbacks(clearFocusTask)
        recyclerView.removeCallbacks(hideKeyboardTask)
    }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && activity?.currentFocus != null) {
                recyclerView.run {
                    // Removing a task before posting it keeps only one copy pending, so repeated
                    // drag starts restart each delay instead of stacking runs.
                    removeCallbacks(hideKeyboardTask)
                    postDelayed(hideKeyboardTask, 150)
                    removeCallbacks(clearFocusTask)
                    postDelayed(clearFocusTask, 300)
                }
            }
        }
    }

    fun scrollToPosition(root: View, position: Int) {
        // Scrolls only when something under root holds focus, and then after 150 ms. With no
        // focus, nothing happens.
        if (root.findFocus() != null) {
            recyclerView.postDelayed({ scrollRecyclerToPosition(this, position) }, 150)
        }
    }

    private fun createClearFocusTask(impl: KeyboardVisibilityScrollListenerDelegateImpl): Runnable =
        Runnable { clearRecyclerFocus(impl) }

    private fun clearRecyclerFocus(impl: KeyboardVisibilityScrollListenerDelegateImpl) {
        impl.recyclerView.clearFocus()
    }

    private fun createHideKeyboardTask(impl: KeyboardVisibilityScrollListenerDelegateImpl): Runnable =
        Runnable { hideKeyboard(impl) }

    private fun hideKeyboard(impl: KeyboardVisibilityScrollListenerDelegateImpl) {
        impl.activity?.hideSoftKeyboard()
    }

    private fun scrollRecyclerToPosition(
        impl: KeyboardVisibilityScrollListenerDelegateImpl,
        position: Int
    ) {
        impl.recyclerView.smoothScrollToPosition(position)
    }
}
