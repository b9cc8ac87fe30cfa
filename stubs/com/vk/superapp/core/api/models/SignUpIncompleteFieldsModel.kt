// Stand-in for the maker's SuperApp SDK values of a sign-up left unfinished (com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel), from its callers.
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
data class SignUpIncompleteBirthday(
    val day: Int,
    val month: Int,
    val year: Int,
) : Parcelable
