/*
 * Lets the fragment handle back first; if it declines, the callback disables itself and forwards
 * the press to the activity.
 */
package com.vk.superapp.browser.ui.callback

import androidx.activity.OnBackPressedCallback
import com.vk.superapp.browser.ui.VkBrowserFragment

class VkBrowserBackPressCallback(private val fragment: VkBrowserFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Disabling before forwarding keeps the activity's dispatcher from routing the same press
        // back here.
        isEnabled = fragment.onBackPressed()
        if (!isEnabled) {
            fragment.activity?.onBackPressed()
        }
    }
}
