package com.vk.superapp.api.generated.users.dto

import com.google.gson.annotations.SerializedName

/**
 * @param office - user's office location
 * @param remote - user's remote location
 * @param dataCenter - user's datacenter location
 */
public data class UsersRightsLocation(
    @SerializedName("office")
    public val office: String? = null,
    @SerializedName("remote")
    public val remote: String? = null,
    @SerializedName("data_center")
    public val dataCenter: String? = null,
)
