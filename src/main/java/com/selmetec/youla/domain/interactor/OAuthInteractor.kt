/*
 * Declares token access; getToken and refreshToken each emit a String through a Single.
 */
package com.selmetec.youla.domain.interactor

import io.reactivex.Single

interface OAuthInteractor {

    fun getToken(): Single<String>
    fun refreshToken(): Single<String>

}
