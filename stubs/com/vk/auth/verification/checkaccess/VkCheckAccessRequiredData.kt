// Stand-in for the maker's sign-in SDK access-check data (com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData): what the
// screen that confirms access to an account needs.
package com.vk.auth.verification.checkaccess

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkCheckAccessRequiredData(
    val satToken: String?,
    val isFullscreen: Boolean = false,
    val phoneMask: String? = null,
    val requestAccessFactor: Boolean = false
) : Parcelable
