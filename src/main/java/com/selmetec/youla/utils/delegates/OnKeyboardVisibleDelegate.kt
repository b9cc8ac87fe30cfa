/*
 * Lets a screen start receiving keyboard visibility changes measured on a given root view.
 */
package com.selmetec.youla.utils.delegates

import android.view.ViewGroup

interface OnKeyboardVisibleDelegate {
    fun subscribeOnKeyboardVisible(rootView: ViewGroup)
}
