/*
 * Forwards the result of an additional OAuth authorization stream to every AuthLib callback. A
 * received result reports Success. A need-validation error goes to the validation handler and
 * reports nothing, while any other error reports Error.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.auth.api.models.AuthResult
import com.vk.auth.base.AuthView
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.model.AdditionalOauthAuthResult
import com.vk.superapp.api.exceptions.AuthException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver

internal class AdditionalOAuthAuthObserver(
    context: Context,
    authMetaInfo: VkAuthMetaInfo,
    private val authViewProvider: () -> AuthView?,
    private val disposables: CompositeDisposable
) : DisposableObserver<AuthResult>() {

    /**
     * Errors from the handler go to the view the provider returns at that moment, and are dropped
     * if it returns null.
     */
    private val needValidationHandler = NeedValidationHandler(context, authMetaInfo, showVkError = { error ->
        authViewProvider()?.showError(error)
    })

    override fun onNext(t: AuthResult) {
        AuthLib.forEachCallback { callback ->
            callback.onAdditionalOAuthAuth(AdditionalOauthAuthResult.Success)
        }
    }

    override fun onError(e: Throwable) {
        if (e is AuthException.NeedValidationException) {
            with(e) {
                // Hands the exception's answer and state to the handler together with the caller's
                // shared disposables.
                needValidationHandler.handleNeedValidationError(authAnswer, authState, disposables)
            }
        } else {
            AuthLib.forEachCallback { callback ->
                callback.onAdditionalOAuthAuth(AdditionalOauthAuthResult.Error)
            }
        }
    }

    /**
     * Completion notifies no callback.
     */
    override fun onComplete() = Unit
}
