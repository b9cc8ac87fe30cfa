/*
 * Declares asynchronous access to the current access token, with a separate call to refresh it.
 */
package com.selmetec.youla.interactor

import io.reactivex.Single

interface OAuthInteractor {
    fun getToken(): Single<String>
    fun refreshToken(): Single<String>
}
