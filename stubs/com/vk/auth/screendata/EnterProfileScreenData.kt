// Stand-in for the maker's sign-in SDK profile screen arguments (com.vk.auth.screendata.EnterProfileScreenData).
package com.vk.auth.screendata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterProfileScreenData(
    val isAdditionalSignUp: Boolean
) : Parcelable
