/*
 * Maps the AdButtonDelegate calls onto a single ButtonComponent. The filled and outline styles
 * become the component's PRIMARY and SECONDARY styles.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.delegate.AdButtonDelegate
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.utils.ktx.updateText

class WideOutlineAdButtonDelegate(
        view: View,
        isRb: Boolean
) : AdButtonDelegate {

    /**
     * With isRb the button is looked up under nativeads_call_to_action instead of action_bc.
     */
    private val buttonComponent: ButtonComponent =
        view.findViewById(if (isRb) R.id.nativeads_call_to_action else R.id.action_bc)

    override fun getButtonView(): View = buttonComponent

    override fun setButtonText(text: String?) {
        buttonComponent.updateText(text)
    }

    override fun setFilledButton() {
        buttonComponent.setComponentButtonStyle(ButtonComponent.ButtonStyle.PRIMARY)
    }

    override fun setOutlineButton() {
        buttonComponent.setComponentButtonStyle(ButtonComponent.ButtonStyle.SECONDARY)
    }

    override fun setVisibleButton(isVisible: Boolean) {
        // Assigning isVisible sets VISIBLE or GONE.
        buttonComponent.isVisible = isVisible
    }

    /**
     * This layout has no separator view, so the call does nothing.
     */
    override fun setVisibleButtonSeparator(isVisible: Boolean) {}

}
