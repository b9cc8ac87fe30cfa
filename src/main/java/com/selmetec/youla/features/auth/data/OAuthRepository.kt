/*
 * Gives callers a usable JWT and stores every new one through the account manager. getJWT returns
 * the stored token while it is unexpired. Otherwise it fetches a new one using the user's id and
 * token. refreshJWT exchanges the stored refresh token for a new JWT. Callers that arrive at the
 * same time share one cached Single per operation, held in an AtomicReference and cleared when it
 * terminates. Two flags mark requests in flight, so a fetch fails while a refresh runs and a
 * refresh fails while a fetch runs.
 */
package com.selmetec.youla.features.auth.data

import com.selmetec.youla.features.network.YAccountManager
import com.auth0.android.jwt.JWT
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class OAuthRepository @Inject constructor(
        private val accountManager: YAccountManager,
        private val oauthApi: OAuthApi
) {
    /**
     * Each reference holds the in-flight shared Single for its operation. Null means no request is
     * running.
     */
    private val tokenCache = AtomicReference<Single<JSONObject>>()
    private val refreshCache = AtomicReference<Single<JSONObject>>()

    private val isGettingToken = AtomicBoolean(false)
    private val isRefreshingToken = AtomicBoolean(false)

    @Suppress("DEPRECATED_IDENTITY_EQUALS")
    private val JSONObject?.isTokenExpired get() = if (this === null) true else JWT(getString("access_token")).isExpired(getLong("expires_in"))

    private fun checkRefreshState() {
        if (isGettingToken.get()) throw TokenGetInProgressException()
    }

    private fun refreshJwt(): Single<JSONObject> {
        // This runs inside flatMap, so a missing JWT reaches subscribers as a
        // TokenNotFoundException error rather than being thrown to the caller.
        val jwt = accountManager.jwt ?: throw TokenNotFoundException()
        return oauthApi.refreshJwt(jwt.getString("refresh_token"))
                .doOnSubscribe { isRefreshingToken.set(true) }
                .doOnEvent { _, _ -> isRefreshingToken.set(false) }
    }

    private fun checkTokenState() {
        if (isRefreshingToken.get()) throw TokenRefreshInProgressException()
    }

    private fun getUserInfo(): Pair<String, String> {
        val user = accountManager.user
        val userId = user?.id
        val userToken = user?.token

        when {
            userId.isNullOrEmpty() -> throw IllegalStateException("Fail: user id is null or empty")
            userToken.isNullOrEmpty() -> throw IllegalStateException("Fail: user token is null or empty ")
        }

        // Both values are non-empty here, because the when above throws for either missing one.
        return Pair(userId!!, userToken!!)
    }

    private fun getJwt(userInfo: Pair<String, String>): Single<JSONObject> {
        val (userId, token) = userInfo

        return oauthApi.getJwt(userId, token)
                .doOnSubscribe { isGettingToken.set(true) }
                .doOnEvent { _, _ -> isGettingToken.set(false) }
    }

    fun getJWT(): Single<JSONObject> {
        val token = accountManager.jwt

        return if (!token.isTokenExpired) {
            Single.just(token!!)
        } else {
            // fromCallable defers the state check and user lookup until subscription, so their
            // exceptions become errors of the Single.
            val cached = Single.fromCallable {
                    checkTokenState()
                    getUserInfo()
                }
                .flatMap { getJwt(it) }
                .doOnSuccess { accountManager.addUserJWT(it) }
                .doFinally { tokenCache.set(null) }
                .cache()

            // Only the first Single wins the slot. For example, two threads that both see an
            // expired token each build a Single, and both return the winner's. If the slot was
            // cleared in between, get() returns null and the method starts over.
            tokenCache.compareAndSet(null, cached)
            tokenCache.get() ?: getJWT()
        }
    }

    @Throws(TokenNotFoundException::class)
    fun refreshJWT(): Single<JSONObject> {
        val cached = Single.fromCallable { checkRefreshState() }
                .flatMap { refreshJwt() }
                .doOnSuccess { accountManager.addUserJWT(it) }
                .doFinally { refreshCache.set(null) }
                .cache()

        // Same sharing rule as getJWT: every concurrent caller receives whichever Single holds the
        // slot.
        refreshCache.compareAndSet(null, cached)
        return refreshCache.get()!!
    }

    fun removeJWT() = accountManager.removeUserJWT()
}
