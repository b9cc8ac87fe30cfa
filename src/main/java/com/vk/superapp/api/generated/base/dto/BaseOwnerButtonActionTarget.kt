/*
 * Enumerates the targets an owner button's action may open in.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

/**
 * Each value repeats its SerializedName string, so it can be sent back unchanged.
 */
enum class BaseOwnerButtonActionTarget(
    val value: String
){
    @SerializedName("internal")
    INTERNAL("internal"),
    @SerializedName("internal_hidden")
    INTERNAL_HIDDEN("internal_hidden"),
    @SerializedName("external")
    EXTERNAL("external"),
    @SerializedName("authorize")
    AUTHORIZE("authorize"),
    
}
