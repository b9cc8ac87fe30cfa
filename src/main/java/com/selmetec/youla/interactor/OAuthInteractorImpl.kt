/*
 * Returns the access token string for an authorized account by reading or refreshing the stored
 * JWT through the repository. Both public methods run the authorization check inside fromCallable.
 * A logged-out user therefore gets an IllegalStateException as the Single's error, not at call
 * time. The repository is reached only after the check passes. Non-network failures clear the
 * stored JWT.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.exceptions.TokenNotFoundException
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.repository.auth.OAuthRepository
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.accessToken
import com.selmetec.youla.utils.ktx.doOnType

import io.reactivex.Single

import javax.inject.Inject

class OAuthInteractorImpl @Inject constructor(
        private val oAuthRepository: OAuthRepository,
        private val am: YAccountManager
) : OAuthInteractor {

    override fun getToken(): Single<String> {
        return Single
                .fromCallable {
                    checkAuth()
                    true
                }
                .flatMap {
                    oAuthRepository
                            .getJWT()
                            .doOnError { removeJwtOnError(it) }
                            .map { it.accessToken() }
                }
    }

    override fun refreshToken(): Single<String> {
        return Single
                .fromCallable {
                    checkAuth()
                    true
                }
                .flatMap {
                    oAuthRepository
                            .refreshJWT()
                            .onErrorResumeNext {
                                removeJwtOnError(it)
                                if (it is TokenNotFoundException) {
                                    oAuthRepository.getJWT()
                                } else {
                                    throw it
                                }
                            }
                            .map { it.accessToken() }
                }
    }

    private fun checkAuth() {
        if (!am.isAuthorised()) {
            throw IllegalStateException("Failure: user is not authorized")
        }
    }

    private fun removeJwtOnError(error: Throwable) {
        // Network errors leave the JWT in place, so a temporary loss of connectivity does not
        // discard the token.
        error.doOnType { errorType, _ ->
            if (errorType != ErrorType.NETWORK) {
                oAuthRepository.removeJWT()
            }
        }
    }
}
