/*
 * Drives a wide call-to-action made of separate text, icon, background and separator views, all
 * looked up once at construction. The filled and outline styles change text color, icon tint and
 * background. Visibility changes are applied to every one of the four views together.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.delegate.AdButtonDelegate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.setTintColor

class WideAdButtonDelegate(
        view: View,
        isRb: Boolean
) : AdButtonDelegate {

    /**
     * With isRb the text sits under nativeads_call_to_action instead of action_tc.
     */
    private val textComponent: TextComponent =
        view.findViewById(if (isRb) R.id.nativeads_call_to_action else R.id.action_tc)
    private val separatorView: View = view.findViewById(R.id.button_separator)
    private val iconView: ImageView = view.findViewById(R.id.action_iv)
    private val backgroundView: View = view.findViewById(R.id.action_v)

    override fun getButtonView(): View = textComponent

    override fun setButtonText(text: String?) {
        textComponent.setText(text)
    }

    /**
     * Only the filled style touches the separator. setOutlineButton leaves it as it is, so after
     * setFilledButton it stays hidden until setVisibleButton(true) or
     * setVisibleButtonSeparator(true) shows it again.
     */
    override fun setFilledButton() {
        separatorView.visibility = View.GONE
        textComponent.setTextColorResource(R.color.white)
        iconView.setTintColor(R.color.white)
        backgroundView.setBackgroundResource(R.drawable.selector_white_bottom_corners_8_on_accent)
    }

    override fun setOutlineButton() {
        textComponent.setTextColorResource(R.color.accent)
        iconView.setTintColor(R.color.accent)
        backgroundView.setBackgroundResource(R.drawable.selector_accent_bottom_corners_8_on_white)
    }

    /**
     * Showing the button also makes the separator visible, overriding any earlier
     * setVisibleButtonSeparator(false).
     */
    override fun setVisibleButton(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        backgroundView.visibility = visibility
        textComponent.visibility = visibility
        iconView.visibility = visibility
        separatorView.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Changes only the separator and leaves the button views as they are.
     */
    override fun setVisibleButtonSeparator(isVisible: Boolean) {
        separatorView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
