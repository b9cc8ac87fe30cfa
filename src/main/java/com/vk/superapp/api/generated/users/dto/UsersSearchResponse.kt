/*
 * Gson maps a users search reply into a total count and a list of full user entries.
 */
package com.vk.superapp.api.generated.users.dto

import com.google.gson.annotations.SerializedName

public data class UsersSearchResponse(
    @SerializedName("count")
    public val count: Int,
    @SerializedName("items")
    public val items: List<UsersUserFull>,
)
