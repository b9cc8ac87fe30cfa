/*
 * Controls an ad button's text, outline or filled style, visibility and separator, and exposes its
 * view.
 */
package com.selmetec.youla.adverts.presentation.delegate

import android.view.View

interface AdButtonDelegate {
    fun setButtonText(text: String?)

    fun setOutlineButton()

    fun setFilledButton()

    fun setVisibleButton(isVisible: Boolean)

    fun setVisibleButtonSeparator(isVisible: Boolean)

    fun getButtonView(): View
}
