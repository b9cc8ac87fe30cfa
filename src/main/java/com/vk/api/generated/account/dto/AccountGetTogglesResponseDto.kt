package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Toggles data
 *
 * @param [toggles] Array of toggle
 * @param [version] Version
 * @param [abTests] List of AB tests
 * @param [userName] User name
 */
@Parcelize
data class AccountGetTogglesResponseDto(
    @SerializedName("toggles")
    val toggles: List<AccountToggleDto>,
    @SerializedName("version")
    val version: Int,
    @SerializedName("ab_tests")
    val abTests: List<String>? = null,
    @SerializedName("user_name")
    val userName: String? = null,
) : Parcelable
