/*
 * Contract for starting keyboard-visibility tracking on a given root view.
 */
package com.selmetec.youla.presentation.delegate

import android.view.ViewGroup

interface OnKeyboardVisibleDelegate {
    fun subscribeOnKeyboardVisible(rootView: ViewGroup)
}
