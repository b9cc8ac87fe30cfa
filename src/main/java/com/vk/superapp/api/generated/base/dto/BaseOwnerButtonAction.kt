/*
 * Says how a button's URL opens: target picks where, type picks the link action kind, and url is
 * required.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseOwnerButtonAction(
    @SerializedName("target")
    val target: BaseOwnerButtonActionTarget,
    @SerializedName("type")
    val type: BaseLinkButtonActionType,
    /**
     * Action URL
     */
    @SerializedName("url")
    val url: String
)
