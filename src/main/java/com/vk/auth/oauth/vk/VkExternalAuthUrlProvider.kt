/*
 * Builds the web URIs for external auth by combining a per-app remote connect config with a
 * continuation token from the superapp API. getAuthUri chooses by source kind whether to fetch a
 * continuation, zips it with the config and passes both to buildAuthUri. buildAuthUri adds uuid,
 * redirect, optional code-flow parameters and an encoded action. Configs are cached per app id in
 * a concurrent map after the first successful fetch, and every returned Single delivers on the
 * Android main thread.
 */
package com.vk.auth.oauth.vk

import android.net.Uri
import android.util.Base64
import com.vk.core.util.lazyUnsafe
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import com.vk.superapp.bridges.getSuperappApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

internal class VkExternalAuthUrlProvider {

    /**
     * Entries are added only after a successful fetch and are never removed, so a config is kept
     * for the provider's lifetime.
     */
    private val connectConfigs = ConcurrentHashMap<Int, VkConnectRemoteConfig>()

    fun getAuthUri(source: GetAuthUrlSource): Single<Uri> {
        // Only PhoneConfirmation asks the server for a continuation with its sid. SilentHost calls
        // the same endpoint with continuationNeeded false and a null sid.
        val continuationNeeded = source is GetAuthUrlSource.PhoneConfirmation
        val continuationSid = (source as? GetAuthUrlSource.PhoneConfirmation)?.sid
        val response = when (source) {
            is GetAuthUrlSource.Default -> {
                // Default makes no network call. The empty token later makes buildAuthUri leave
                // out the action parameter.
                Single.just(emptyContinuation)
            }

            is GetAuthUrlSource.PhoneConfirmation,
            is GetAuthUrlSource.SilentHost -> {
                getSuperappApi().auth.getContinuationForService(
                    source.appId,
                    serviceToken = null,
                    uuid = null,
                    continuationSid = continuationSid,
                    continuationNeeded = continuationNeeded
                )
            }
        }

        // zipWith waits for both Singles and fails if either one fails. observeOn only moves
        // delivery downstream to the main thread, not the requests themselves.
        return getConnectConfig(source.appId)
            .zipWith(response) { config, continuation ->
                buildAuthUri(source, config, continuation)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getEduAuthUri(appId: Int): Single<String> {
        return getConnectConfig(appId).map { getEduAuthUrlOrEmpty(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getEduSignUpUri(appId: Int): Single<String> {
        return getConnectConfig(appId).map { getEduRegUrlOrEmpty(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getConnectConfig(appId: Int): Single<VkConnectRemoteConfig> {
        // Two concurrent calls for an uncached app id both fetch, and the later success overwrites
        // the earlier entry.
        return connectConfigs[appId]?.let { Single.just(it) }
            ?: getSuperappApi().auth.getVkConnectConfig(appId)
                .doOnSuccess { cacheConnectConfig(appId, it) }
    }

    private fun cacheConnectConfig(appId: Int, config: VkConnectRemoteConfig) {
        connectConfigs[appId] = config
    }

    private fun buildAuthUri(
        source: GetAuthUrlSource,
        config: VkConnectRemoteConfig,
        response: VkAuthGetContinuationForServiceResponse
    ): Uri {
        val commonUrl = config.externalAuthUrlTemplate
        val continuation = response.superappToken

        val uriBuilder = VkExternalAuthUriBuilder()
            .uuid(source.uuid)
            .redirectUrl(source.redirectUrl)

        // Code flow is turned on only when both the challenge and the state are present; a source
        // with only one of them gets neither.
        if (source.codeChallenge != null && source.state != null) {
            uriBuilder.activateCodeFlow()
            uriBuilder.state(source.state!!)
            uriBuilder.codeChallenge(source.codeChallenge!!)
        }

        // For token abc, the JSON holds the name login_with_user_external and the token abc,
        // encoded as URL-safe Base64 with no line wraps.
        if (continuation != "") {
            val description = JSONObject().apply {
                put("name", "login_with_user_external")
                put("token", continuation)
            }
            val base64 = Base64.encodeToString(
                description.toString().toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP
            )
            uriBuilder.action(base64)
        }

        return uriBuilder.buildForWeb(commonUrl)
    }

    sealed class GetAuthUrlSource(
        val appId: Int,
        val uuid: String,
        val redirectUrl: String,
        val codeChallenge: String?,
        val state: String?
    ) {
        class Default(
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : GetAuthUrlSource(appId, uuid, redirectUrl, codeChallenge, state)

        class SilentHost(
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : GetAuthUrlSource(appId, uuid, redirectUrl, codeChallenge, state)

        class PhoneConfirmation(
            val sid: String,
            appId: Int,
            uuid: String,
            redirectUrl: String,
            codeChallenge: String?,
            state: String?
        ) : GetAuthUrlSource(appId, uuid, redirectUrl, codeChallenge, state)
    }

    companion object {
        /**
         * Shared placeholder response whose empty superappToken makes buildAuthUri skip the
         * action.
         */
        private val emptyContinuation by lazyUnsafe {
            VkAuthGetContinuationForServiceResponse(
                superappToken = ""
            )
        }


        private fun getEduAuthUrlOrEmpty(config: VkConnectRemoteConfig): String {
            // A config without this URL yields an empty string instead of an error.
            return config.eduAuthUrl ?: ""
        }

        private fun getEduRegUrlOrEmpty(config: VkConnectRemoteConfig): String {
            return config.eduRegUrl ?: ""
        }
    }
}
