/*
 * Supplies the current JWT access token as an Rx Single and fails early when the user is not
 * authorised. getToken reads the JWT through the repository, while refreshToken asks for a new one
 * and falls back to getJWT when the repository reports no token. In both paths errors pass through
 * handleAuthError before the access_token field is extracted.
 */
package com.selmetec.youla.features.auth.domain

import com.selmetec.youla.domain.interactor.OAuthInteractor
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.auth.data.OAuthRepository
import com.selmetec.youla.features.auth.data.TokenNotFoundException
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class OAuthInteractorImpl @Inject constructor(
    private val oAuthRepository: OAuthRepository,
    private val authStatusProvider: AuthStatusProvider
): OAuthInteractor {

    /**
     * ensureAuthorised runs inside fromCallable, so an unauthorised user gets an error from the
     * Single on subscribe rather than an exception thrown here.
     */
    override fun getToken(): Single<String> = Single.fromCallable { ensureAuthorised() }
        .flatMap { fetchJwtToken(it) }

    override fun refreshToken(): Single<String> = Single.fromCallable { ensureAuthorised() }
        .flatMap { refreshJwtToken(it) }

    private fun ensureAuthorised(): Boolean {
        if (!authStatusProvider.isAuthorised()) {
            error("Failure: user is not authorized")
        }

        return true
    }

    private fun fetchJwtToken(assert: Boolean): Single<String> {
        return oAuthRepository.getJWT()
            .doOnError { handleAuthError(it) }
            .map { it.accessToken() }
    }

    private fun refreshJwtToken(assert: Boolean): Single<String> {
        return oAuthRepository.refreshJWT()
            .onErrorResumeNext { error ->
                onTokenErrorFallback(error)
            }
            .map { it.accessToken() }
    }

    /**
     * getString throws JSONException if the response lacks access_token, and that exception fails
     * the Single.
     */
    private fun JSONObject.accessToken(): String = getString("access_token")

    private fun onTokenErrorFallback(error: Throwable): Single<JSONObject> {
        handleAuthError(error)
        // A TokenNotFoundException from refresh is answered by fetching the JWT instead; any other
        // error is rethrown and the Single fails.
        return when (error) {
            is TokenNotFoundException -> {
                oAuthRepository.getJWT()
            }
            else -> {
                throw error
            }
        }
    }

    // Network failures keep the stored JWT; any other error drops it
    private fun handleAuthError(error: Throwable) {
        error.doOnType { errorType, _ ->
            when (errorType) {
                ErrorType.NETWORK -> {}
                else -> oAuthRepository.removeJWT()
            }
        }
    }
}
