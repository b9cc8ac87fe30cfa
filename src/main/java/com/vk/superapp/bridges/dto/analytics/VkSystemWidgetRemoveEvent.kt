package com.vk.superapp.bridges.dto.analytics

/**
 * Describes removing a system widget. It has the same fields as the add event.
 */
public data class VkSystemWidgetRemoveEvent(
    /**
     * Id product from [VkHealthProductType]
     * **/
    public val productType: VkHealthProductType,
    /**
     * Type widget from [VkSystemWidgetType]
     * **/
    public val widgetType: VkSystemWidgetType,
)
