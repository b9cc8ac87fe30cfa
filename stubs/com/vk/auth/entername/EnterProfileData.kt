// Stand-in for the maker's auth SDK profile entry (com.vk.auth.entername.EnterProfileData): what the name screen hands to the sign-up data.
package com.vk.auth.entername

import android.net.Uri
import com.vk.superapp.api.VkGender
import com.vk.superapp.multiaccount.api.SimpleDate

data class EnterProfileData(
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val gender: VkGender,
    val avatarUri: Uri?,
    val birthday: SimpleDate?
)
