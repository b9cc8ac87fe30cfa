package com.vk.superapp.bridges.dto.analytics

/**
 * Describes a system widget refresh. refer and errorDescription default to null, so callers may
 * leave them out.
 */
public data class VkSystemWidgetRefreshEvent(
    /**
     * Id product from [VkHealthProductType]
     * **/
    public val productType: VkHealthProductType,
    /**
     * Type widget from [VkSystemWidgetType]
     * **/
    public val widgetType: VkSystemWidgetType,
    /**
     * Reason why happened to refresh from RefreshType
     * **/
    public val refreshType: RefreshType,
    /**
     * What the event refers to.
     * **/
    public val refer: String? = null,
    /**
     * Description of error.
     * **/
    public val errorDescription: String? = null,
)
