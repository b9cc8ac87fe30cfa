package com.vk.superapp.bridges.dto.analytics

/**
 * Widget kinds used as widgetType in the add, refresh and remove events.
 */
public enum class VkSystemWidgetType {
    /**
     * Small overview widget.
     * **/
    SMALL_OVERVIEW,
    /**
     * Large overview widget.
     * **/
    LARGE_OVERVIEW,
}
