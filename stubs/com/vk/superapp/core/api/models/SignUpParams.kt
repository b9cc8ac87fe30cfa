// Stand-in for the maker's sign-in SDK sign-up limits (com.vk.superapp.core.api.models.SignUpParams).
package com.vk.superapp.core.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUpParams(val passwordMinLength: Int) : Parcelable
