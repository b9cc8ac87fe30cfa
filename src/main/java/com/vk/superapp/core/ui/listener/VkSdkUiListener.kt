package com.vk.superapp.core.ui.listener

import androidx.lifecycle.LifecycleOwner

/**
 * Public API for listen to all events of UI [VkSdkUiListener] specified for additional information
 * about the state of resources (UI elements, views, activities and etc) using for SDK. [VkSdkUiListener]
 * specified for setting [LifecycleObserver] to all lifecycle owner if it supported.
 */
public interface VkSdkUiListener {

    /**
     * Listen [LifecycleOwner] state of [Taggable] owner element.
     *
     * @param lifecycleOwner observed owner for listening all lifecycle states.
     * @param tag             tag of owner.
     * @param additionalInfo  developer information about the owner
     */
    public fun addLifecycleOwner(
        lifecycleOwner: LifecycleOwner,
        tag: String,
        additionalInfo: String?,
    )

    /**
     * Indicates whether there are any active components that may be using the SDK at the moment.
     */
    public fun hasUiOnScreen(): Boolean
}
