// Stand-in for the maker's sign-in SDK external sign-in address builder (com.vk.auth.oauth.vk.VkExternalAuthUriBuilder): puts the sign-in parameters on the page address.
package com.vk.auth.oauth.vk

import android.net.Uri

class VkExternalAuthUriBuilder {

    private val params = LinkedHashMap<String, String>()

    fun uuid(uuid: String) = apply { params["uuid"] = uuid }

    fun redirectUrl(redirectUrl: String) = apply { params["redirect_uri"] = redirectUrl }

    fun activateCodeFlow() = apply {
        params["response_type"] = "code"
        params["code_challenge_method"] = "s256"
    }

    fun state(state: String) = apply { params["state"] = state }

    fun codeChallenge(codeChallenge: String) = apply { params["code_challenge"] = codeChallenge }

    fun action(action: String) = apply { params["action"] = action }

    /** The page address [urlTemplate] with every set parameter appended to its query. */
    fun buildForWeb(urlTemplate: String): Uri {
        val builder = Uri.parse(urlTemplate).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build()
    }

    companion object {
        /** The address an app that offers external sign-in answers to, under its own package name. */
        fun buildAppBaseUri(hostPackage: String): Uri =
            Uri.Builder().scheme("vkexternalauth").authority(hostPackage).build()
    }
}
