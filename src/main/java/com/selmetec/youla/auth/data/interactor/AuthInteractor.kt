/*
 * Declares the contract for phone confirmation and related sign-in. A caller passes a
 * PhoneAuthMode through init and can change the confirmation type, phone and state. It then starts
 * confirmation and finishes it either with a code or with a session id, token and modified phone.
 * The interface also exposes the user stream, lib-verify flags and timeout, user editing and
 * authB2bUser with email and password. Asynchronous results come back as RxJava Singles and
 * Flowables.
 */
package com.selmetec.youla.auth.data.interactor

import com.selmetec.youla.auth.model.EditUserResult
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.PhoneAuthState
import com.selmetec.youla.auth.model.PhoneConfirmationResult
import com.selmetec.youla.auth.model.PhoneConfirmationType
import com.selmetec.youla.data.model.auth.PhoneConfirmationResponse
import com.selmetec.youla.data.model.user.UserEntity
import io.reactivex.Flowable
import io.reactivex.Single

interface AuthInteractor {

    val user: Flowable<UserEntity>

    val libVerifyTimeout: Single<Long>

    val currentState: PhoneAuthState

    val isLibVerifyEnabled: Boolean

    val isLibVerify: Boolean

    fun init(mode: PhoneAuthMode)

    fun startPhoneConfirmation(): Single<PhoneConfirmationResponse>

    fun confirmPhoneByCode(code: String): Single<PhoneConfirmationResult>

    fun completePhoneConfirmation(
        sessionId: String,
        token: String,
        modifiedPhone: String
    ): Single<PhoneConfirmationResult>

    fun updateUser(currentUser: UserEntity): Single<EditUserResult>

    fun updatePhoneConfirmationType(type: PhoneConfirmationType)

    fun updatePhone(phone: String)

    fun updateState(state: PhoneAuthState)

    fun authB2bUser(email: String, password: String): Single<UserEntity>

}
