package com.vk.superapp.api.generated.users.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.apps.dto.AppsAppMin

/**
 * @param type - action type
 * @param url - url address to open
 * @param app - mini-application of the action
 */
public data class UsersProfileButtonAction(
    @SerializedName("type")
    public val type: String? = null,
    @SerializedName("url")
    public val url: String? = null,
    @SerializedName("app")
    public val app: AppsAppMin? = null,
)
