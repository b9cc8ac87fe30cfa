/*
 * A removal key whose two actions both call onRemove and differ only in the flag: false for the
 * primary action, true for the secondary one.
 */
package com.vk.pin.views.keyboard.keys

import android.view.View
import com.vk.pin.views.keyboard.PinKeyboardView

internal class PinRemoveKey(view: View) : BaseKeyboardKey<PinKeyboardView.OnKeyboardListener>(view) {

    /**
     * Returns true because invokeSecondaryAction below does something on this key.
     */
    override fun hasSecondaryAction(): Boolean = true

    override fun invokeAction(listener: PinKeyboardView.OnKeyboardListener?) {
        listener?.onRemove(false)
    }

    override fun invokeSecondaryAction(listener: PinKeyboardView.OnKeyboardListener?) {
        listener?.onRemove(true)
    }
}
