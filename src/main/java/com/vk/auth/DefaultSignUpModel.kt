/*
 * Sign-up model that passes each command through the inherited toUiObservable helper and exposes a
 * fixed six-character password minimum. Name check, sign-up, sex guessing and phone confirmation
 * return streams for the caller to subscribe to. Avatar upload is subscribed internally and its
 * outcome ignored. Age limits are looked up for a country on the computation scheduler.
 */
package com.vk.auth

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.vk.auth.api.commands.CheckNameCommand
import com.vk.auth.api.commands.ConfirmPhoneCommand
import com.vk.auth.api.commands.GuessUserSexCommand
import com.vk.auth.api.commands.SignUpCommand
import com.vk.auth.api.commands.UploadAvatarCommand
import com.vk.auth.api.models.AuthResult
import com.vk.auth.api.models.ConfirmPhoneResponse
import com.vk.auth.countries.CountriesHelper
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.SignUpModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Suppress("MemberVisibilityCanPrivate")
open class DefaultSignUpModel(context: Context, clientId: Int, clientSecret: String) : DefaultAuthModel(context), SignUpModel {

    override val passwordMinLength = 6

    override fun checkName(checkNameCommand: CheckNameCommand): Observable<Boolean> =
        toUiObservable(checkNameCommand)

    override fun signUp(signUpCommand: SignUpCommand): Observable<Int> =
        toUiObservable(signUpCommand)

    /**
     * Fire-and-forget: both the success and error handlers are empty, so upload failures are
     * dropped and the caller gets no result.
     */
    @SuppressLint("CheckResult")
    override fun uploadAvatar(authResult: AuthResult, avatarFileUri: Uri) {
        toUiObservable(UploadAvatarCommand(authResult.uid, avatarFileUri.toString()))
            .subscribe({}, {})
    }

    /**
     * The CountriesHelper lookup runs lazily inside fromCallable on Schedulers.computation(); a
     * null country is passed through unchanged.
     */
    override fun getMinMaxAge(country: Country?): Single<Pair<Int, Int>> =
        toUiObservable(Single.fromCallable { CountriesHelper.getMinMaxAge(appContext, country) },
            Schedulers.computation())

    override fun guessUserSex(guessUserSexCommand: GuessUserSexCommand): Observable<GuessUserSexCommand.Gender> {
        return toUiObservable(guessUserSexCommand)
    }

    override fun confirmPhone(confirmPhoneCommand: ConfirmPhoneCommand): Observable<ConfirmPhoneResponse> =
        toUiObservable(confirmPhoneCommand)

}
