/*
 * Builds the URI of the web auth page that opens the passkey flow. The Builder collects sid,
 * screen and uuid from the caller. build() then adds the fixed response type and API version, the
 * app id from SuperappApiCore, the redirect URI from PasskeyWebAuthManager, and an optional
 * super-app token. passkeyAuthUri turns all of these into query parameters. Because the
 * constructor is private, instances come only from the Builder.
 */
package com.vk.auth.oauth.passkey

import android.net.Uri
import com.vk.auth.main.AuthLib
import com.vk.auth.main.getWhiteLabelFlowInputSat
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.superapp.api.core.SuperappApiCore
import java.util.UUID

class PasskeyWebAuthData private constructor(
    private val sid: String,
    private val screen: PasskeyWebAuthScreen,
    private val redirectUri: String,
    private val responseType: String,
    private val apiVersion: String,
    private val appId: String,
    private val uuid: String,
    private val superAppToken: String?,
) {

    /**
     * All three setters must be called before build(). Each setter returns the same Builder, so
     * the calls can be chained.
     */
    class Builder {
        private var sid: String? = null
        private var screen: PasskeyWebAuthScreen? = null
        private var uuid: UUID? = null

        fun setSid(sid: String): Builder {
            this.sid = sid
            return this
        }

        fun setScreen(screen: PasskeyWebAuthScreen): Builder {
            this.screen = screen
            return this
        }

        fun setUUID(uuid: UUID): Builder {
            this.uuid = uuid
            return this
        }

        /**
         * requireNotNull throws IllegalArgumentException when sid, screen or uuid was never set.
         * The redirect URI and app id are read from SuperappApiCore at this moment.
         */
        fun build(): PasskeyWebAuthData {
            return PasskeyWebAuthData(
                sid = requireNotNull(sid),
                screen = requireNotNull(screen),
                redirectUri = PasskeyWebAuthManager.passkeyRedirectUrl,
                responseType = "silent_token",
                apiVersion = "1.58.4",
                appId = SuperappApiCore.apiAppId.toString(),
                uuid = requireNotNull(uuid).toString(),
                superAppToken = getSafeSuperAppToken()
            )
        }

        // Metadata may be unavailable if the auth config is not initialized
        private fun getSafeSuperAppToken(): String? {
            // Any Throwable is caught here, not only a missing config, and yields null, so build()
            // never fails just because the token cannot be read.
            return try {
                AuthLib.getAuthConfig().dataHolder.metadata?.getWhiteLabelFlowInputSat()
            } catch (e: Throwable) {
                null
            }
        }

        companion object
    }

    /**
     * Built anew on each access, with parameters in the order response_type, v, app_id, uuid,
     * redirect_uri, sid, screen and then the optional token.
     */
    val passkeyAuthUri: Uri
        get() {
            val uriBuilder = Uri.Builder()
                .scheme("https")
                .authority("id.vk.ru")
                .path("auth")
                .appendQueryParameter("response_type", responseType)
                .appendQueryParameter("v", apiVersion)
                .appendQueryParameter("app_id", appId)
                .appendQueryParameter("uuid", uuid)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("sid", sid)
                .appendQueryParameter("screen", screen.type)

            // When no token is available, the super_app_token parameter is left out entirely
            // rather than sent empty.
            superAppToken?.let {
                uriBuilder.appendQueryParameter("super_app_token", it)
            }

            return uriBuilder.build()
        }

    companion object
}
