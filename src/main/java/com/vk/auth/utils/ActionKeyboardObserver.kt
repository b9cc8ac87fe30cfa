/*
 * Unsubscribes itself from KeyboardController, then runs the action, on keyboard close.
 */
package com.vk.auth.utils

internal class ActionKeyboardObserver(private val action: () -> Unit) : KeyboardController.Observer {
    override fun onKeyboardClosed() {
        KeyboardController.removeObserver(this)
        action()
    }
}
