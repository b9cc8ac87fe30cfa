/*
 * Describes an owner's button: a required action to run, its icon images, a title, and an optional
 * text color kept as a string.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseOwnerButton(
    @SerializedName("action")
    val action: BaseOwnerButtonAction,
    /**
     * Button icon images
     */
    @SerializedName("icons")
    val icons: List<BaseImage>,
    /**
     * Button text
     */
    @SerializedName("title")
    val title: String,
    /**
     * Text color
     */
    @SerializedName("text_color")
    val textColor: String? = null
)
