package com.vk.superapp.bridges.dto.analytics

/**
 * Describes adding a system widget. Both fields are required.
 */
public data class VkSystemWidgetAddEvent(
    /**
     * Id product from [VkHealthProductType]
     * **/
    public val productType: VkHealthProductType,
    /**
     * Type widget from [VkSystemWidgetType]
     * **/
    public val widgetType: VkSystemWidgetType,
)
