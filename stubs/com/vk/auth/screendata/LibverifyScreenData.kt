// Stand-in for the maker's sign-in SDK phone-check screen data of the verification library (com.vk.auth.screendata.LibverifyScreenData):
// what the check screen needs for a sign-in validation or for a method chosen in the method selector.
package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.superapp.api.states.VkAuthState
import kotlinx.parcelize.Parcelize

sealed class LibverifyScreenData : Parcelable {

    @Parcelize
    data class Auth(
        val username: String,
        val validationSid: String,
        val validationExternalId: String?,
        val scenario: String?,
        val blockAuthButtonOnAuth: Boolean,
        val authState: VkAuthState,
        val phoneMask: String,
    ) : LibverifyScreenData()

    @Parcelize
    data class MethodSelectorAuth(
        val login: String,
        val sid: String,
        val phoneMask: String? = null,
    ) : LibverifyScreenData()
}
