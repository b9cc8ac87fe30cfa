/*
 * Lists the backend operations a sign-up flow needs, each returned as an Rx stream or Single. They
 * cover the allowed age range for a country, guessing sex from a name, validating a name, the
 * sign-up call itself, phone confirmation and avatar upload. Implementations supply
 * passwordMinLength and uploadAvatar, both redeclared from AuthModel.
 */
package com.vk.auth.main

import android.net.Uri

import com.vk.auth.api.commands.CheckNameCommand
import com.vk.auth.api.commands.ConfirmPhoneCommand
import com.vk.auth.api.commands.GuessUserSexCommand
import com.vk.auth.api.commands.SignUpCommand
import com.vk.auth.api.models.AuthResult
import com.vk.auth.api.models.ConfirmPhoneResponse
import com.vk.auth.enterphone.choosecountry.Country

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair

interface SignUpModel : AuthModel {

    interface VerificationResult

    /**
     * The code is private, so callers cannot read it back, but as a data class two results with
     * the same code are equal.
     */
    data class SmsVerificationResult(private val code: String) : VerificationResult

    /**
     * The pair presumably holds the minimum and maximum age for the given country.
     */
    fun getMinMaxAge(country: Country): Single<Pair<Int, Int>>

    override val passwordMinLength: Int

    fun guessUserSex(guessUserSexCommand: GuessUserSexCommand): Observable<GuessUserSexCommand.Gender>

    fun checkName(checkNameCommand: CheckNameCommand): Observable<Boolean>

    fun signUp(signUpCommand: SignUpCommand): Observable<Int>

    fun confirmPhone(confirmPhoneCommand: ConfirmPhoneCommand): Observable<ConfirmPhoneResponse>

    override fun uploadAvatar(authResult: AuthResult, avatarFileUri: Uri)
}
