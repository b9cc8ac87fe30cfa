/*
 * Models an achievement banner payload: a type tag, images, level, text and user id, all declared
 * non-null and mapped by Gson.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.base.dto.BaseImage

data class AppsMiniappsCatalogItemPayloadAchievementBanner(
    @SerializedName("type")
    val type: Type,
    @SerializedName("images")
    val images: List<BaseImage>,
    @SerializedName("level")
    val level: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("user_id")
    val userId: UserId,
) {
    enum class Type(
        val value: String,
    ) {
        /**
         * Gson reads and writes this constant as the JSON string achievement_banner through the
         * annotation; value holds the same text.
         */
        @SerializedName("achievement_banner")
        ACHIEVEMENT_BANNER("achievement_banner"),
    }
}
