/*
 * Holds one custom side-menu entry built from the JSON keys icon, title and action. All three
 * fields are nullable, so any of them may be absent.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonActionDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoSideMenuCustomItemDto(
    @SerializedName("icon")
    val icon: AccountInfoSideMenuCustomItemIconDto? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("action")
    val action: BaseLinkButtonActionDto? = null,
) : Parcelable
