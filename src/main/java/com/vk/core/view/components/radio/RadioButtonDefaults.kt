/*
 * Supplies VkRadioButton's button drawable, tint list and tint mode. SRC_IN makes the tint replace
 * the drawable's colours while keeping its shape.
 */
package com.vk.core.view.components.radio

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import com.vk.core.view.components.R
import com.vk.core.view.ext.checkedColorStateList

/**
 * Параметры для [VkRadioButton]
 */
internal object RadioButtonDefaults {

    /**
     * Drawable для [VkRadioButton]
     */
    fun buttonDrawable(): Int = R.drawable.ds_internal_selector_radio_button

    /**
     * Возвращает [ColorStateList]
     */
    fun buttonTintList(view: View): ColorStateList? {
        val tertiaryTextColor = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_tertiary
        // The first three arguments share the tertiary icon attribute and only the fourth uses the
        // accent attribute, so just one state is coloured differently.
        return view.checkedColorStateList(
            tertiaryTextColor,
            tertiaryTextColor,
            tertiaryTextColor,
            com.vk.core.ui.design.palette.R.attr.vk_ui_icon_accent,
        )
    }

    /**
     * Возвращает Mode
     */
    fun buttonTintMode(): PorterDuff.Mode = PorterDuff.Mode.SRC_IN
}
