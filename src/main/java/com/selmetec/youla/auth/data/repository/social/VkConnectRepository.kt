/*
 * Connects the app's auth API to the VK silent-auth SDK. VK accounts signed in on the device are
 * read through a provider that is created on first use. Their tokens are sent to the server, and
 * each match comes back as a user row with VK AuthData. Connecting a single token resolves to one
 * user, a choice of several, or an unknown result. Failures while listing or matching accounts
 * become empty lists after logging. Connect errors reach the caller, except that a 401 or 404 is
 * turned into VkTokenExpiredException.
 */
package com.selmetec.youla.auth.data.repository.social

import android.app.Application
import android.content.ComponentName

import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.auth.data.api.dto.VkSilentTokenDto
import com.selmetec.youla.auth.data.exception.VkTokenExpiredException
import com.selmetec.youla.auth.model.AccountMatchingResult
import com.selmetec.youla.auth.model.ConnectResult
import com.selmetec.youla.auth.model.user.ShortUser
import com.selmetec.youla.auth.model.user.UserMatch
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.VkSilentAuthInfoProvider

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class VkConnectRepository @Inject constructor(
    private val app: Application,
    private val authApi: AuthApi,
    private val resourceProvider: ResourceProvider
) {

    // VK sdk для сайлент авторизации
    private val silentAuthProvider by lazy { createSilentAuthProvider() }

    /**
     * Built lazily from the application context; the last argument is 30 seconds converted to
     * 30000 milliseconds.
     */
    private fun createSilentAuthProvider(): VkSilentAuthInfoProvider {
        return VkSilentAuthInfoProvider(
            app.getApplicationContext(),
            true,
            TimeUnit.SECONDS.toMillis(30L)
        );
    }

    /**
     * A response with a user wins over one with a choice; if neither is present the result is
     * Unknown rather than an error.
     */
    fun connect(token: String, uuid: String, userId: String?): Single<ConnectResult> {
        return authApi.connect(token, uuid, userId)
            .flatMap {
                when {
                    it.user != null -> Single.just(ConnectResult.One(it.user))
                    it.choice != null -> Single.just(ConnectResult.Many(it.choice))
                    else -> Single.just(ConnectResult.Unknown())
                }
            }.onErrorResumeNext {
                // Only server errors whose status counts as an expired token are replaced. Their
                // message becomes the generic server runtime error string, and every other error
                // passes through unchanged.
                when {
                    it is ServerDetailException -> {
                        if (it.isTokenExpired()) {
                            Single.error(
                                VkTokenExpiredException(
                                    resourceProvider.getString(R.string.server_runtime_error)
                                )
                            )
                        } else {
                            Single.error(it)
                        }
                    }
                    else -> Single.error(it)
                }
            }
            .cast(ConnectResult::class.java)
    }

    /**
     * Errors from the SDK are logged and replaced by an empty list, so callers see "no accounts"
     * instead of a failure.
     */
    fun getVkAccounts(): Single<List<SilentAuthInfo>> {
        return getSilentAuthInfos()
            .onErrorReturn {
                Timber.e(it)
                listOf()
            }
    }

    /**
     * An empty input skips the network call entirely. Otherwise each account's uuid is sent as the
     * hash next to its token.
     */
    fun matchVkAccounts(vkAccounts: List<SilentAuthInfo>): Single<List<AccountMatchingResult>> {
        return if (vkAccounts.isNotEmpty()) {
            val vkSilentTokenDtoList = vkAccounts.map {
                VkSilentTokenDto(
                    token = it.token,
                    hash = it.uuid
                )
            }
            authApi.matchingVk(vkSilentTokenDtoList)
                .map { Pair(vkAccounts, it) }
                .matchAccounts()
                .onErrorReturn {
                    Timber.e(it)
                    listOf()
                }
        } else {
            Single.just(listOf())
        }
    }

    /**
     * Both prepare and release go through the lazy provider, so whichever is called first creates
     * it.
     */
    fun prepare(): List<ComponentName> = getSilentAuthProvider().prepare()

    fun release() {
        getSilentAuthProvider().release()
    }

    /**
     * Renames the JVM method so it does not clash with the getter Kotlin generates for the
     * delegated silentAuthProvider property.
     */
    @JvmName("getSilentAuthProviderCall")
    private fun getSilentAuthProvider(): VkSilentAuthInfoProvider {
        return silentAuthProvider
    }

    /**
     * Status 401 or 404 is treated as an expired VK token.
     */
    private fun ServerDetailException.isTokenExpired(): Boolean {
        return statusCode == 401 || statusCode == 404
    }

    /**
     * Produces one result per UserMatch returned by the server, in server order. AuthData takes
     * its id from identity.hash, its token from identity.token, and VK as its type. The
     * flattenAsFlowable/cast/toList steps re-collect the list as List<AccountMatchingResult>.
     */
    private fun Single<Pair<List<SilentAuthInfo>, List<UserMatch>>>.matchAccounts(): Single<List<AccountMatchingResult>> =
        map { list ->
            list.second.map { userMatch ->
                AccountMatchingResult(
                    shortUser = ShortUser(
                        id = "",
                        phone = userMatch.phone,
                        firstName = userMatch.firstName,
                        lastName = userMatch.lastName,
                        image = userMatch.image,
                    ),
                    authData = AuthData(
                        id = userMatch.identity.hash,
                        token = userMatch.identity.token,
                        socialType = AuthType.VK
                    )
                )
            }
        }.flattenAsFlowable { it }
            .cast(AccountMatchingResult::class.java)
            .toList()

    /**
     * fromCallable defers the SDK call until subscription and turns anything it throws into an
     * error signal.
     */
    private fun getSilentAuthInfos(): Single<List<SilentAuthInfo>> =
        Single.fromCallable { getSilentAuthProvider().getSilentAuthInfos() }
}
