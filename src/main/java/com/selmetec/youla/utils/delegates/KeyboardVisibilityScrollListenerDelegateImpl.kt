/*
 * Hides the soft keyboard and clears focus when the user starts dragging a RecyclerView, and
 * smooth-scrolls the list to a position after a delay when something under a root view has focus.
 * All work is posted to the RecyclerView's message queue with delays, so it runs later on the main
 * thread. release removes only the pending hide and clear runnables; the scroll lambda posted by
 * scrollToPosition is not among them. scrollListener is exposed for the caller to add to the
 * RecyclerView; it is not added here.
 */
package com.selmetec.youla.utils.delegates

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard

class KeyboardVisibilityScrollListenerDelegateImpl(
    private val activity: Activity?,
    private val recyclerView: RecyclerView
) {
    /**
     * The same Runnable instances are reused, so removeCallbacks can find and cancel them.
     */
    private val hideKeyboardRunnable by lazy { Runnable { hideKeyboard(this) } }
    private val clearFocusRunnable by lazy { Runnable { clearFocus(this) } }

    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the start of a drag reacts; settling and idle states do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Nothing happens when no view in the activity has focus.
                activity?.currentFocus?.let {
                    // The keyboard hides after 150 ms and focus clears after 300 ms.
                    hideKeyboardDelayed()
                    clearFocusWithDelay()
                }
            }
        }
    }

    fun release() {
        recyclerView.removeCallbacks(clearFocusRunnable)
        recyclerView.removeCallbacks(hideKeyboardRunnable)
    }

    fun scrollToPosition(root: View, position : Int) {
        // Skipped when nothing under root has focus; otherwise the scroll starts 150 ms later.
        if (root.findFocus() != null) {
            recyclerView.postDelayed(
                { scrollRecyclerTo(this@KeyboardVisibilityScrollListenerDelegateImpl, position) },
                150
            )
        }
    }

    private fun clearFocusWithDelay() {
        // Removing first restarts the delay, so several drags in a row give a single run 300 ms
        // after the last one.
        recyclerView.removeCallbacks(clearFocusRunnable)
        recyclerView.postDelayed(clearFocusRunnable, 300)
    }

    private fun hideKeyboardDelayed() {
        recyclerView.removeCallbacks(hideKeyboardRunnable)
        recyclerView.postDelayed(hideKeyboardRunnable, 150)
    }

    /**
     * Does nothing when the activity is null.
     */
    private fun hideKeyboard(impl: KeyboardVisibilityScrollListenerDelegateImpl) {
        impl.activity?.let {
            it.hideSoftKeyboard()
        }
    }

    private fun clearFocus(impl: KeyboardVisibilityScrollListenerDelegateImpl) {
        // Clearing focus on the RecyclerView clears it on whichever child holds it.
        impl.recyclerView.clearFocus()
    }

    private fun scrollRecyclerTo(
        impl: KeyboardVisibilityScrollListenerDelegateImpl,
        position: Int
    ) {
            impl.recyclerView.smoothScrollToPosition(position)
    }
}
