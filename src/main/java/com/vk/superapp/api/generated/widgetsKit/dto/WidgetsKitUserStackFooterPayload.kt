/*
 * Gson model for a user stack footer, with required description text and image items, plus an
 * optional action and count.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * count is its own field, not derived from items, so it can differ from the list size.
 */
data class WidgetsKitUserStackFooterPayload (
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<WidgetsKitImageBlock>,
    @SerializedName("action")
    val action: WidgetsKitAction? = null,
    @SerializedName("count")
    val count: Int? = null
)
