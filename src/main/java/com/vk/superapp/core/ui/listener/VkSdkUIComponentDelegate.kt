package com.vk.superapp.core.ui.listener

import androidx.lifecycle.LifecycleOwner

/**
 * Internal delegate to provide subscription for [Lifecycle] of SDK UI components.
 */
public class VkSdkUIComponentDelegate {
    /**
     * Forwards to the shared listener. additionalInfo only ends up in the log line.
     */
    public fun subscribeOnLifecycle(
        lifecycleOwner: LifecycleOwner,
        tag: String,
        additionalInfo: String? = null,
    ) {
        vkSdkUiListener.addLifecycleOwner(lifecycleOwner, tag, additionalInfo)
    }
}
