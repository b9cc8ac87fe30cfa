/*
 * Gets and refreshes the user's JWT, kept as a JSONObject in YAccountManager, so that concurrent
 * callers share one network request per operation. Each operation puts its cached Single into an
 * AtomicReference with compareAndSet, and doFinally clears it, so later callers get the same
 * Single until it ends. Two flags are set only while a network call is subscribed. A get fails
 * with TokenRefreshInProgressException while a refresh runs, and a refresh fails with
 * TokenGetInProgressException while a get runs. Successful results are written back to the account
 * manager.
 */
package com.selmetec.youla.repository.auth

import com.selmetec.youla.api.OAuthApi
import com.selmetec.youla.exceptions.TokenGetInProgressException
import com.selmetec.youla.exceptions.TokenNotFoundException
import com.selmetec.youla.exceptions.TokenRefreshInProgressException
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.ktx.accessToken
import com.selmetec.youla.utils.ktx.refreshToken
import com.auth0.android.jwt.JWT
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class OAuthRepository
@Inject constructor(
        private val am: YAccountManager,
        private val api: OAuthApi
) {
    private val getTokenRef = AtomicReference<Single<JSONObject>>()
    private val refreshTokenRef = AtomicReference<Single<JSONObject>>()
    // True from subscription to the terminal event of api.getJwt; refreshJWT's guard reads it.
    private val isGetting = AtomicBoolean(false)
    private val isRefreshing = AtomicBoolean(false)

    fun getJWT(): Single<JSONObject> {
        val localJWT = am.jwt
        return if (!isExpired(localJWT)) {
            // A stored token that has not expired is returned at once and never touches
            // getTokenRef.
            return  Single.just(localJWT!!)
        } else getTokenRef
                .compareAndSet(null,
                            Single.fromCallable {
                                if (isRefreshing.get()) throw TokenRefreshInProgressException()

                                // A missing user, or a null or empty id or token, makes check
                                // throw IllegalStateException, which the Single emits as an error
                                // before any request.
                                val (id, token) = am.user.let { it?.id to it?.token }
                                check(!id.isNullOrEmpty()) { "Fail: user id is null or empty" }
                                check(!token.isNullOrEmpty())  { "Fail: user token is null or empty " }
                                id to token
                            }
                            .flatMap { (id, token) ->
                                api.getJwt(id, token)
                                        .doOnSubscribe { isGetting.set(true) }
                                        .doOnEvent { _, _ -> isGetting.set(false) }
                            }
                            .doOnSuccess { jwt -> am.addUserJWT(jwt) }
                            .doFinally   { getTokenRef.set(null) }
                            .cache()
                ).let { getTokenRef.get() ?: getJWT() }
    }

    // Follows the getJWT pattern without an expiry shortcut. Callers receive whatever Single the
    // reference holds after the compareAndSet, so concurrent callers share one refresh.
    fun refreshJWT(): Single<JSONObject> = refreshTokenRef
            .compareAndSet(null,
                        Single.fromCallable {
                            if (isGetting.get()) throw TokenGetInProgressException()
                        }
                        .flatMap {
                            // Read at subscription time, so the refresh token comes from the JWT
                            // stored then; with no stored JWT it fails with
                            // TokenNotFoundException.
                            val localJWT = am.jwt ?: throw TokenNotFoundException()
                            val refreshToken = localJWT.refreshToken()
                            api.refreshJwt(refreshToken)
                                        .doOnSubscribe { isRefreshing.set(true) }
                                        .doOnEvent { _, _ -> isRefreshing.set(false) }
                        }
                        .doOnSuccess { jwt -> am.addUserJWT(jwt) }
                        .doFinally   { refreshTokenRef.set(null) }
                        .cache()
            ).let { refreshTokenRef.get()!! }

    fun removeJWT() {
        am.removeUserJWT()
    }

    private fun isExpired(localJwt: JSONObject?): Boolean =
            localJwt?.run {
                                val accessToken = accessToken()
                                JWT(accessToken).isExpired(getLong("expires_in"))
            } ?: true
}
