/*
 * A key that passes its fixed digit string to the listener's onKey when its primary action runs.
 */
package com.vk.pin.views.keyboard.keys

import android.view.View
import com.vk.pin.views.keyboard.PinKeyboardView

internal class PinDigitKey(view: View, private val digit: String) :
    BaseKeyboardKey<PinKeyboardView.OnKeyboardListener>(view) {

    override fun invokeAction(listener: PinKeyboardView.OnKeyboardListener?) {
        // With no listener set, the action does nothing.
        listener?.onKey(digit)
    }
}
