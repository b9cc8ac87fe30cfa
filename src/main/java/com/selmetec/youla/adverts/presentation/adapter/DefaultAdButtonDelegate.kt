/*
 * Adapts the call-to-action ButtonComponent from an ad layout to the AdButtonDelegate interface.
 * Filled maps to the PRIMARY style and outline to SECONDARY, and visibility is toggled on the
 * button itself.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.View
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.delegate.AdButtonDelegate
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.ButtonComponent.ButtonStyle.PRIMARY
import com.selmetec.youla.design.component.ButtonComponent.ButtonStyle.SECONDARY
import com.selmetec.youla.utils.ktx.updateText

class DefaultAdButtonDelegate(
    view : View,
    // The default button has the same id in both ad networks' layouts
    isRb: Boolean = false
) : AdButtonDelegate {

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////

    private val button: ButtonComponent = view.findViewById(R.id.nativeads_call_to_action)

    ///////////////////////////////////////////////////////////////////////////
    // AdButtonDelegate
    ///////////////////////////////////////////////////////////////////////////

    override fun getButtonView(): View = button

    /**
     * Text is handed to the updateText extension unchanged, including null.
     */
    override fun setButtonText(text: String?) {
        button.updateText(text)
    }

    override fun setFilledButton() {
        button.setComponentButtonStyle(PRIMARY)
    }

    override fun setOutlineButton() {
        button.setComponentButtonStyle(SECONDARY)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so hiding it does not
     * shift the surrounding views.
     */
    override fun setVisibleButton(isVisible: Boolean) {
        button.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setVisibleButtonSeparator(isVisible: Boolean) {

    }

}
