/*
 * Sets the hint color from the VK palette: the placeholder color while enabled and the primary
 * text color while disabled.
 */
package com.vk.superapp.ext

import android.widget.EditText
import com.vk.core.ui.design.palette.R
import com.vk.palette.VkThemeHelperBase

public fun EditText.setHintTextColor(isEnabled: Boolean) {
    setHintTextColor(
        VkThemeHelperBase.resolveColor(
            context,
            if (isEnabled) {
                R.attr.vk_legacy_field_text_placeholder
            } else R.attr.vk_legacy_text_primary
        )
    )
}
