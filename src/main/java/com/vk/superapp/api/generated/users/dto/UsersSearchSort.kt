package com.vk.superapp.api.generated.users.dto

import com.google.gson.annotations.SerializedName

/**
 * Sort order:
 * 0  by rating
 * 1  by registration date
 */
public enum class UsersSearchSort(
    public val `value`: Int,
) {
    /**
     * Gson matches the JSON name "0" here, while value holds the number.
     */
    @SerializedName("0")
    BY_RATING(0),
    @SerializedName("1")
    BY_DATE_REGISTERED(1),
}
