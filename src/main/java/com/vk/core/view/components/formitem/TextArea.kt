/*
 * Holds fixed layout values for a text area. The horizontal padding comes from
 * VkPxDimens.spacingSizeXl, and every read of maxLines returns 8.
 */
package com.vk.core.view.components.formitem

import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.ui.design.VkPxDimens

@StabilityInferred(parameters = 1)
public object TextArea {
    public val horizontalPadding: Float = VkPxDimens.spacingSizeXl

    public val maxLines: Int
        get() = 8
}
