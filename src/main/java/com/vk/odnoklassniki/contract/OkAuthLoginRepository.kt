/*
 * Declares how each successful sign-in step becomes a final auth result, delivered once through an
 * RxJava Single. Every method takes the same silent token, token UUID and state strings.
 */
package com.vk.odnoklassniki.contract

import com.vk.odnoklassniki.contract.model.OkAuthFinalResult
import com.vk.odnoklassniki.contract.model.OkAuthUser
import io.reactivex.rxjava3.core.Single

interface OkAuthLoginRepository {
    fun onLoginPasswordSuccess(silentToken: String, silentTokenUUID: String, okState: String, login: String): Single<OkAuthFinalResult>
    fun onLoginAfterRegistrationSuccess(silentToken: String, silentTokenUUID: String, okState: String, login: String): Single<OkAuthFinalResult>
    /**
     * Unlike the two login-string variants, this one identifies the account by an OkAuthUser
     * object.
     */
    fun onHeadSuccess(silentToken: String, silentTokenUUID: String, okState: String, okAuthUser: OkAuthUser): Single<OkAuthFinalResult>
}
