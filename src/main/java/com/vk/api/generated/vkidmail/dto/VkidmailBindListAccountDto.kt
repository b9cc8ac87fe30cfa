/*
 * Gson-mapped, parcelable description of one bound account: login, name, avatar URL, optional
 * status flags, and an optional nested block record.
 */
package com.vk.api.generated.vkidmail.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The four strings are non-null, while the flags and block are nullable with a null default, so
 * callers must treat null separately from false.
 */
@Parcelize
data class VkidmailBindListAccountDto(
    @SerializedName("login")
    val login: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("twostep")
    val twostep: Boolean? = null,
    @SerializedName("terminated")
    val terminated: Boolean? = null,
    @SerializedName("disabled")
    val disabled: Boolean? = null,
    @SerializedName("social")
    val social: Boolean? = null,
    @SerializedName("block")
    val block: VkidmailBindListAccountBlockDto? = null,
) : Parcelable
