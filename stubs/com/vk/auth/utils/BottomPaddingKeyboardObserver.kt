// Stand-in for the sign-in SDK's keyboard observer in com.vk.auth.utils (the maker's own SDK): while the keyboard is open the view's
// bottom padding grows by the keyboard height, so its content stays above it; closing puts the padding back.
package com.vk.auth.utils

import android.view.View

class BottomPaddingKeyboardObserver(private val view: View) : KeyboardController.Observer {

    private val initialBottomPadding = view.paddingBottom

    override fun onKeyboardOpened(height: Int) {
        setBottomPadding(initialBottomPadding + height)
    }

    override fun onKeyboardClosed() {
        setBottomPadding(initialBottomPadding)
    }

    private fun setBottomPadding(bottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }
}
