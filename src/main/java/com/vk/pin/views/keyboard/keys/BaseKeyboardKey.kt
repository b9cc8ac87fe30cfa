/*
 * Base for keyboard keys: each wraps a view and by default has no secondary action and ignores
 * both actions, even with a listener.
 */
package com.vk.pin.views.keyboard.keys

import android.view.View
import com.vk.pin.views.keyboard.PinKeyboardView

internal abstract class BaseKeyboardKey<T : PinKeyboardView.OnKeyboardListener>(
    val view: View
) {

    /**
     * Subclasses that override invokeSecondaryAction should return true here so callers know that
     * action does something.
     */
    open fun hasSecondaryAction(): Boolean = false

    open fun invokeAction(listener: T?) {
        // do nothing
    }

    open fun invokeSecondaryAction(listener: T?) {
        // do nothing
    }
}
