/*
 * Stateful transparent drawable that gives press feedback by setting its view's alpha. It uses
 * Button.linkPressedAlpha while pressed and VkUiAlpha.resolve of the enabled flag otherwise.
 */
package com.vk.core.view.components.button

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.vk.core.ui.design.VkUiAlpha

internal class LinkPressReactDrawable(
    val view: View
) : ColorDrawable(0) {

    override fun isStateful(): Boolean = true

    override fun onStateChange(stateSet: IntArray): Boolean {
        view.alpha = when {
            stateSet.contains(android.R.attr.state_pressed) -> Button.linkPressedAlpha
            else -> VkUiAlpha.resolve(view.isEnabled)
        }
        return true
    }
}
