/*
 * Runs the Mail ID login behind SocialAuthInteractor: auth opens the SDK login flow, and
 * handleSdkResponse passes the later activity result back to the SDK. The SDK callback's outcome
 * is packed into a private wrapper. flatMap then turns the wrapper into a Cancel or an Error, or
 * trades the auth code and code verifier through AuthApi for a token returned as Success.
 */
package com.selmetec.youla.auth.data.interactor.social

import android.app.Activity
import android.app.Application

import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Single

import ru.pelraro.auth.sdk.AuthError
import ru.pelraro.auth.sdk.AuthResult
import ru.pelraro.auth.sdk.MailRuAuthSdk
import ru.pelraro.auth.sdk.MailRuCallback

class MailIdAuthInteractor(
    app: Application,
    private val authApi: AuthApi,
    private val schedulersFactory: SchedulersFactory
) : SocialAuthInteractor {

    /**
     * Built once on first access; initialize must run before getInstance, and Kotlin's default
     * synchronized lazy keeps concurrent first calls from initializing twice.
     */
    val sdk by lazy {
        MailRuAuthSdk.initialize(app)
        MailRuAuthSdk.getInstance()
    }

    override fun auth(activity: Activity, social: AuthType) {
        sdk.startLogin(activity)
    }

    /**
     * Each path, whether the SDK callback or the unhandled case, ends in a wrapper emitted to the
     * single-value emitter, and flatMap decides the final Result from it.
     */
    override fun handleSdkResponse(value: BaseUiEvent.ActivityResult): Single<SocialAuthInteractor.Result> = Single
        .create<MailResultWrapper> { emitter ->
            val isHandled = sdk.handleActivityResult(
                value.requestCode,
                value.resultCode,
                value.data,
                object : MailRuCallback<AuthResult, AuthError> {
                    override fun onResult(result: AuthResult?) {
                        if(result == null){
                            emitter.onError(IllegalArgumentException("Mail result as null!"))
                        } else {
                            val authCode = result.authCode
                            val codeVerifier = result.codeVerifier
                            emitter.onSuccess(MailResultWrapper(authCode, codeVerifier, false, null))
                        }
                    }

                    override fun onError(error: AuthError?) {
                        if (AuthError.USER_CANCELLED == error) {
                            // User cancellation is emitted as a success with canceled = true, so
                            // it becomes Result.Cancel rather than a stream error.
                            emitter.onSuccess(MailResultWrapper("", "", true, null ))
                        } else {
                            val errorText = error?.errorReason ?: ""
                            val exception = IllegalStateException(errorText)
                            // Other SDK errors are also emitted as success with a throwable, so
                            // flatMap yields Result.Error instead of failing the Single; a null
                            // error gives an empty message.
                            emitter.onSuccess(MailResultWrapper(throwable = exception))
                        }
                    }
                })

            // Result not consumed by the SDK: treat as cancel
            if(!isHandled){
                emitter.onSuccess(MailResultWrapper("", "", true))
            }
        }
        .flatMap { result ->
            if (result.throwable != null) {
                // Throwable is checked before canceled, so a wrapper with both set counts as an
                // error.
                Single.just(SocialAuthInteractor.Result.Error(result.throwable, AuthType.MAIL_ID))
            } else if(result.canceled){
                Single.just(SocialAuthInteractor.Result.Cancel(AuthType.MAIL_ID))
            } else {
                // Only this branch calls the network, subscribed on the work scheduler; any API
                // failure is caught by onErrorReturn and reported as Result.Error.
                authApi.getMailSocialToken(result.authCode, result.codeVerifier)
                    .map { SocialAuthInteractor.Result.Success(AuthData("", it, AuthType.MAIL_ID)) as SocialAuthInteractor.Result }
                    .onErrorReturn { SocialAuthInteractor.Result.Error(it, AuthType.MAIL_ID) }
                    .subscribeOn(schedulersFactory.work)
            }
        }

    /**
     * Defaults describe an empty, non-cancelled, error-free result; codeVerifier may be null and
     * is passed unchanged to getMailSocialToken.
     */
    private class MailResultWrapper(
        val authCode: String = "",
        val codeVerifier: String? = null,
        val canceled: Boolean = false,
        val throwable: Throwable? = null
    )
}
