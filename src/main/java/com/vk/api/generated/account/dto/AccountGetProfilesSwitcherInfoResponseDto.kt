/*
 * Holds a response as successful switcher entries plus errors, each list read by its Gson name.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so the element types of both lists must be Parcelable
 * too.
 */
@Parcelize
data class AccountGetProfilesSwitcherInfoResponseDto(
    @SerializedName("success")
    val success: List<AccountSwitcherInfoDto>,
    @SerializedName("errors")
    val errors: List<AccountSwitcherInfoErrorDto>
) : Parcelable
