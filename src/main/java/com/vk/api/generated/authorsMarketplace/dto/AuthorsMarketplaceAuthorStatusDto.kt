/*
 * Lists author status strings; Gson matches JSON text to a constant by its serialized name, and
 * value repeats that text for code that needs the raw string.
 */
package com.vk.api.generated.authorsMarketplace.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AuthorsMarketplaceAuthorStatusDto(val value: String) : Parcelable {
    @SerializedName("need_approve")
    NEED_APPROVE("need_approve"),
    @SerializedName("approved")
    APPROVED("approved"),
    @SerializedName("declined")
    DECLINED("declined"),
    @SerializedName("deleted")
    DELETED("deleted"),
    @SerializedName("excluded")
    EXCLUDED("excluded"),
}
