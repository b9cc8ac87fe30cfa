/*
 * Carries a banner link that Gson reads from the "link" key; Parcelize makes it parcelable.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GroupsGroupDonutLevelsAdminOnboardingBannerDto(
    /**
     * Banner link
     */
    @SerializedName("link")
    val link: String,
) : Parcelable
