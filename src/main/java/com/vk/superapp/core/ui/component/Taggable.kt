package com.vk.superapp.core.ui.component

/**
 * Parent class of all UI components in SDK, activities, fragments, views and etc.
 * All this components should override [tag] method and return specific tags to be able to track
 * using [VkSdkUiListener].
 */
public interface Taggable {

    /**
     * Verbose information about the component containing readable type and component id.
     */
    public fun tag(): String
}
