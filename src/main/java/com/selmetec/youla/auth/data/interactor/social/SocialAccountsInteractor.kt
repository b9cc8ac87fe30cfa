/*
 * Coordinates sign-in with social accounts. It lists the VK accounts on the device through
 * VkConnectRepository, optionally matches them against app users, and signs in silently with a VK
 * token. It also calls AuthApi for generic social sign-in and VK sign-in. prepare and release are
 * passed straight to the repository. vkAuth depends on exchange-token info that
 * VkConnectInitializer must already hold when the Single is subscribed.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.content.ComponentName
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.auth.data.api.dto.AuthVkRequestDto
import com.selmetec.youla.auth.data.api.dto.VkAccessTokenDto
import com.selmetec.youla.auth.data.repository.social.VkConnectRepository
import com.selmetec.youla.auth.model.AccountMatchingResult
import com.selmetec.youla.auth.model.AuthVkSdkResult
import com.selmetec.youla.auth.model.ConnectResult
import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.domain.interactor.InstalledAppsChecker
import io.reactivex.Single
import javax.inject.Inject

class SocialAccountsInteractor @Inject constructor(
    private val analytics: AuthAnalytics,
    private val authApi: AuthApi,
    private val abConfigProvider: AbConfigProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val vkConnectRepository: VkConnectRepository,
    private val installedAppsChecker: InstalledAppsChecker,
    private val vkConnectInitializer: VkConnectInitializer,
) {

    fun prepare(): List<ComponentName> = vkConnectRepository.prepare()
    fun release() = vkConnectRepository.release()

    /**
     * Logs to analytics whether any VK account was found and whether the VK app is installed. The
     * accounts are matched only when the authVkConnectEnabled A/B flag is on; with it off the
     * result is an empty list even if accounts exist.
     */
    fun getVkAccounts(): Single<List<AccountMatchingResult>> = vkConnectRepository.getVkAccounts()
        .doOnSuccess { vkAccounts ->
            val isVkInstalled = installedAppsChecker.isVkInstalled()
            analytics.hasVkAccounts(vkAccounts.isNotEmpty(), isVkInstalled)
        }
        .flatMap { vkAccounts ->
            when {
                abConfigProvider.provideAbTestConfig().tests.authVkConnectEnabled -> {
                    vkConnectRepository.matchVkAccounts(vkAccounts)
                }
                else -> Single.just(emptyList())
            }
        }

    /**
     * userId is null by default. silentAuth passes the chosen social user id through it.
     */
    fun fastLoginWithVk(
        token: String,
        uuid: String,
        userId: String? = null
    ): Single<ConnectResult> =
        vkConnectRepository.connect(token, uuid, userId)

    /**
     * Signs in with the VK account picked in the fast-login dialog. Only a single matched user is a
     * success; a choice between several users or an unknown answer fails the Single.
     */
    fun silentAuth(token: String, uuid: String, socialUserId: String): Single<UserEntity> =
        fastLoginWithVk(token, uuid, socialUserId).map { result ->
            (result as? ConnectResult.One)?.userEntity
                ?: throw IllegalStateException("VK connect gave no single user")
        }

    /**
     * Looks at the VK accounts signed in on the device: none gives Empty, exactly one is signed in
     * at once (One), several give Many so that the user picks one.
     */
    fun vkConnectAuth(): Single<AuthVkSdkResult> =
        vkConnectRepository.getVkAccounts().flatMap { accounts ->
            when (accounts.size) {
                // The explicit type argument lets the Empty, One and Many branches all unify as
                // Single<AuthVkSdkResult>.
                0 -> Single.just<AuthVkSdkResult>(AuthVkSdkResult.Empty())
                1 -> with(accounts.first()) {
                    // The numeric VK userId is sent as a String. If silentAuth fails, for example
                    // with several matched users, this whole Single fails rather than falling back
                    // to Empty or Many.
                    silentAuth(token, uuid, userId.toString()).map<AuthVkSdkResult> { AuthVkSdkResult.One(it) }
                }
                else -> Single.just<AuthVkSdkResult>(AuthVkSdkResult.Many())
            }
        }

    fun socialAuth(
        socialToken: String,
        socialUserId: String,
        params: Map<String, String>,
        authType: AuthType,
    ): Single<UserEntity> {
        // A null device id is sent as an empty string rather than failing the call.
        return authApi.authSocial(deviceIdProvider.deviceId ?: "", socialToken, socialUserId, params, authType)
    }

    fun vkAuth(
        vkAccessToken: VkAccessToken,
    ): Single<UserEntity> {
        // fromCallable defers requireLastExchangeTokenInfo until subscription, so any exception it
        // throws reaches the subscriber as an error instead of escaping vkAuth. The request then
        // pairs the caller's VK access token with the stored oauth service name and youlaUserId.
        return Single.fromCallable {
            vkConnectInitializer.requireLastExchangeTokenInfo()
        }.flatMap { exchangeTokenInfo ->
            authApi.authVk(
                AuthVkRequestDto(
                    accessToken = VkAccessTokenDto(
                        token = vkAccessToken.accessToken,
                        userId = vkAccessToken.userId,
                    ),
                    oauthName = exchangeTokenInfo.oauthServiceName,
                    userId = exchangeTokenInfo.youlaUserId,
                )
            )
        }
    }
}
