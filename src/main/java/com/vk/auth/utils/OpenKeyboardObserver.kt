/*
 * On each keyboard-open notification, reposts the action to the view's queue, dropping any
 * still-pending post.
 */
package com.vk.auth.utils

import android.view.View

class OpenKeyboardObserver(private val attachView: View?, private val action: () -> Unit) : KeyboardController.Observer {

    override fun onKeyboardOpened(height: Int) {
        attachView?.removeCallbacks(runnable)
        attachView?.post(runnable)
    }

    val runnable = Runnable {
        action()
    }
}
