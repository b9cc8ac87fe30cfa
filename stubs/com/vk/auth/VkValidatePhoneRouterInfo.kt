// Stand-in for the maker's sign-in SDK phone validation route data (com.vk.auth.VkValidatePhoneRouterInfo): what the validate-phone
// screen needs once the server has started the validation.
package com.vk.auth

import android.os.Parcelable
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkValidatePhoneRouterInfo(
    val hasExistingAuthProcess: Boolean,
    val verificationData: VerificationScreenData,
    val sid: String,
    val libverifyData: LibverifyScreenData?,
    val authMetaInfo: VkAuthMetaInfo
) : Parcelable
