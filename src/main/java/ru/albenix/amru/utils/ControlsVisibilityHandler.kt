package ru.albenix.amru.utils

import android.view.View

/**
 * Hides the screen controls while a field is being edited and shows them again once it loses
 * focus. One handler may serve several fields.
 */
class ControlsVisibilityHandler(
    private val showControls: () -> Unit,
    private val hideControls: () -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) hideControls() else showControls()
    }
}
