/*
 * Holds one account privacy setting as read from JSON by Gson, whose SerializedName keys map the
 * snake_case fields, and passed between Android components as a Parcelable. Settings can nest,
 * because nestedItems holds more instances of this same class.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AccountPrivacySettingsDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val `value`: AccountPrivacySettingValueDto,
    @SerializedName("supported_categories")
    val supportedCategories: List<AccountPrivacyValueDto>,
    @SerializedName("section")
    val section: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("all_categories")
    val allCategories: List<AccountPrivacyValueDto>? = null,
    @SerializedName("nested_items")
    val nestedItems: List<AccountPrivacySettingsDto>? = null,
    @SerializedName("parent_categories")
    val parentCategories: List<AccountPrivacyValueDto>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("nested_description")
    val nestedDescription: String? = null,
) : Parcelable {
    /**
     * Gson picks the constant by matching its SerializedName text, and value holds that same
     * string for code that needs the wire form.
     */
    @Parcelize
    public enum class TypeDto(
        public val `value`: String,
    ) : Parcelable {
        @SerializedName("list")
        LIST("list"),
        @SerializedName("binary")
        BINARY("binary"),
    }
}
