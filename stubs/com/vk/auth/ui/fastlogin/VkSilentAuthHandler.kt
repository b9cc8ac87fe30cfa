// Stand-in for the maker's sign-in SDK silent sign-in runner (com.vk.auth.ui.fastlogin.VkSilentAuthHandler): exchanges a silent token through AuthHelper and reports progress, success and errors to its callbacks.
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException

class VkSilentAuthHandler(
    private val activity: FragmentActivity?,
    private val callback: VkSilentAuthHandlerCallback,
) {

    private var internalCallback: VkSilentAuthHandlerInternalCallback? = null
    private var migrationCallback: VkcMigrationCallback? = null
    private var payload: Bundle? = null

    fun setInternalCallback(callback: VkSilentAuthHandlerInternalCallback?) {
        internalCallback = callback
    }

    fun setMigrationCallback(callback: VkcMigrationCallback?) {
        migrationCallback = callback
    }

    fun setPayload(payload: Bundle?) {
        this.payload = payload
    }

    /** Signs [user] in with its silent token; the returned subscription can be disposed to stop it. */
    fun authUser(user: SilentAuthInfo, authMetaInfo: VkAuthMetaInfo): Disposable {
        val context: Context = activity?.applicationContext ?: AuthLibBridge.appContext
        val auth = AuthHelper.authBySilentTokenWithoutCheck(
            appContext = context,
            user = user,
            authMetaInfo = authMetaInfo,
            authPayload = payload?.let { AuthPayload(it) },
        )
        return (callback.wrapProgress(activity ?: context, auth) ?: auth)
            .doOnSubscribe { callback.onShowProgress() }
            .doFinally { callback.onHideProgress() }
            .subscribe(
                { result ->
                    callback.onSuccess(result)
                    AuthLib.onAuth(result)
                },
                { error -> onError(context, error) },
            )
    }

    private fun onError(context: Context, error: Throwable) {
        internalCallback?.onError(error)
        val message = VkAuthErrorsUtils.getDetailedError(context, error).text
        val commonError = ScreenShownError(error)
        when {
            error is IOException -> callback.onNetworkError(error, message, commonError)
            error.cause is IOException -> callback.onNetworkError(error.cause as IOException, message, commonError)
            else -> callback.onCommonError(error, message, commonError)
        }
        callback.onAuthProcessError()
    }

    /** An error the screen shows itself through its callback (nothing else shows it). */
    private class ScreenShownError(error: Throwable) : CommonApiError(error) {
        override val viewType = ApiErrorViewType.CUSTOM
        override fun show() = Unit
    }

    /** What a screen does around a silent sign-in; every step does nothing unless the screen overrides it. */
    open class VkSilentAuthHandlerCallback {
        open fun onShowProgress() {}

        open fun onHideProgress() {}

        open fun reloadUser() {}

        open fun onSuccess(authResult: AuthResult) {}

        open fun onAuthProcessError() {}

        /** Lets the screen wrap the sign-in with its own progress; null keeps it as it is. */
        open fun wrapProgress(context: Context, observable: Observable<AuthResult>): Observable<AuthResult>? = observable

        open fun onNetworkError(error: IOException, errorMessage: String) {}

        open fun onNetworkError(error: IOException, errorMessage: String, commonError: CommonApiError) =
            onNetworkError(error, errorMessage)

        open fun onCommonError(error: Throwable, errorMessage: String) {}

        open fun onCommonError(error: Throwable, errorMessage: String, commonError: CommonApiError) =
            onCommonError(error, errorMessage)

        open fun onExchangeSilentTokenError(errorMessage: String) {}

        open fun onExchangeSilentTokenError(errorMessage: String, commonError: CommonApiError, @StringRes errorTitleResId: Int) =
            onExchangeSilentTokenError(errorMessage)
    }

    /** The screen's own view of a failed sign-in, before the error is shown. */
    interface VkSilentAuthHandlerInternalCallback {
        fun onError(error: Throwable)
    }

    /** Called when moving an account over needs its password. */
    interface VkcMigrationCallback {
        fun onPasswordRequired(sid: String)
    }
}
