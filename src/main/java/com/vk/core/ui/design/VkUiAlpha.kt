/*
 * Maps an enabled flag to an alpha factor: 1 when enabled, 0.64 otherwise.
 */
package com.vk.core.ui.design

object VkUiAlpha {

    const val Disabled = 0.64f
    const val Enabled = 1f

    fun resolve(enabled: Boolean): Float {
        return if (enabled) Enabled else Disabled
    }
}
