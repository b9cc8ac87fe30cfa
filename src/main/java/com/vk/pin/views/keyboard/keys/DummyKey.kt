/*
 * A key bound only to a view, keeping every no-op default.
 */
package com.vk.pin.views.keyboard.keys

import android.view.View
import com.vk.pin.views.keyboard.PinKeyboardView

internal class DummyKey(view: View) : BaseKeyboardKey<PinKeyboardView.OnKeyboardListener>(view)
