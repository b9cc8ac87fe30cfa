// Stand-in for the maker's sign-in SDK token-request state (com.vk.superapp.api.states.VkAuthState): the grant and its
// parameters that an OAuth token request carries (appended to the request URI by fillUri), kept through bundles.
package com.vk.superapp.api.states

import android.net.Uri
import android.os.Parcelable
import com.vk.auth.api.models.AuthCredentials
import com.vk.superapp.api.dto.auth.VkCheckSilentTokenStep
import kotlinx.parcelize.Parcelize

@Parcelize
class VkAuthState private constructor(
    private val params: LinkedHashMap<String, String>,
    val authCredentials: AuthCredentials? = null,
    val skippedSilentTokenSteps: ArrayList<VkCheckSilentTokenStep> = ArrayList(),
) : Parcelable {

    fun setCode(code: String): VkAuthState = apply { params["code"] = code }

    fun setLibverifySession(session: String): VkAuthState = apply { params["libverify_session"] = session }

    /** The sign-up session id that confirms the phone of a new account. */
    fun setSidConfirmation(sid: String): VkAuthState = apply { params["sid"] = sid }

    fun hasLibverifySession(): Boolean = params.containsKey("libverify_session")

    fun setRemoveBinding(removeBinding: Boolean): VkAuthState = apply { params["remove_binding"] = if (removeBinding) "1" else "0" }

    fun addSkippedStep(step: VkCheckSilentTokenStep): VkAuthState = apply {
        if (step !in skippedSilentTokenSteps) skippedSilentTokenSteps.add(step)
    }

    /** Appends this state's parameters to a token request. */
    fun fillUri(uri: Uri.Builder): Uri.Builder = uri.apply {
        params.forEach { (key, value) -> appendQueryParameter(key, value) }
    }

    companion object {
        private fun of(vararg pairs: Pair<String, String?>, credentials: AuthCredentials? = null): VkAuthState {
            val map = LinkedHashMap<String, String>()
            pairs.forEach { (key, value) -> if (value != null) map[key] = value }
            return VkAuthState(map, credentials)
        }

        fun byUsernamePassword(username: String, password: String, sid: String? = null): VkAuthState =
            of("grant_type" to "password", "username" to username, "password" to password, "sid" to sid,
                credentials = AuthCredentials(username, password))

        fun forDirectAuth(sid: String?, login: String?, stateless: Boolean = false, blockPhoneCheck: Boolean = false): VkAuthState =
            of(
                "grant_type" to "phone_confirmation_sid", "sid" to sid, "username" to login,
                "stateless" to if (stateless) "1" else null, "block_phone_check" to if (blockPhoneCheck) "1" else null,
            )

        fun forPasskey(sid: String?): VkAuthState = of("grant_type" to "passkey", "sid" to sid)

        fun forTrustedHashAuth(sid: String?, phone: String?): VkAuthState =
            of("grant_type" to "phone_confirmation_sid", "sid" to sid, "username" to phone, "trusted_hash" to "1")

        fun forPhoneActivationSid(sid: String?, hash: String?): VkAuthState =
            of("grant_type" to "phone_activation_sid", "sid" to sid, "hash" to hash)
    }
}
