// Stand-in for the maker's sign-in SDK values a half-made account already has (com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel).
package com.vk.superapp.core.api.models

import android.os.Parcelable
import com.vk.superapp.api.VkGender
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpIncompleteFieldsModel(
    val birthday: SignUpIncompleteBirthday?,
    val avatar: String,
    val firstName: String,
    val lastName: String,
    val gender: VkGender,
    val email: String?,
) : Parcelable

@Parcelize
data class SignUpIncompleteBirthday(val day: Int, val month: Int, val year: Int) : Parcelable
