/*
 * Runs an exchange-token login for the web-app bridge and reports the outcome to the page as a
 * success or failure event. authByExchangeToken builds the auth request, and runAuth subscribes to
 * it. While subscribed, the current access token is marked as ignored. Disposal is tied to the
 * hosting activity's destruction on restore or blocked pages, and to application finish otherwise.
 * Errors go to handleAuthError, which lets VkInternalErrorHandler try to recover, possibly by
 * calling runAuth again, and otherwise maps the error to a client or API error event. Success,
 * denial and failure each reset the ignored token to null.
 */
package com.vk.superapp.auth.js.bridge.impl.delegate

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.handlers.VkInternalErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.extensions.disposeOnDestroy
import com.vk.core.util.lazyUnsafe
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.auth.js.bridge.api.JsAuthMethods
import com.vk.superapp.auth.js.bridge.api.events.AuthByExchangeToken
import com.vk.superapp.base.js.bridge.ApiExceptionMapper
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.extensions.disposeOnApplicationFinish
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Delegate that handles authentication by exchange token bridge flow.
 * Contains all auth-related logic: authByExchangeToken, success/failed handling.
 */
internal class JsAuthByExchangeDelegate(
    context: Context,
    private val authCredentials: VkAuthCredentials?,
    private val bridge: BaseJsBridge,
    private val getPresenter: () -> VkUiPresenter?,
    private val requestId: String?,
    private val authSuccessListener: (AuthResult) -> Unit,
) {

    /** Application context passed to [AuthHelper]. */
    private val appContext: Context = context.applicationContext
    /**
     * Evaluated once, on first read, from the presenter's URL at that moment; later URL changes
     * are not seen, and both buildAuthMetaInfo and runAuth share this cached value.
     */
    private val isRestoreFlow: Lazy<Boolean> = lazyUnsafe { isRestoreUrl() }
    private val isBlockedFlow: Lazy<Boolean> = lazyUnsafe { isBlockedUrl() }

    /**
     * Authenticates with UserId.DEFAULT and meta info whose auth target carries the restore flag.
     */
    fun authByExchangeToken(exchangeToken: String) {
        val observable = AuthHelper.auth(appContext, exchangeToken, UserId.DEFAULT, buildAuthMetaInfo())
        runAuth(observable)
    }

    private fun runAuth(observable: Observable<AuthResult>) {
        // Captured before subscribing, so the token current at call time is the one ignored while
        // the request runs.
        val accessToken = superappAuth.getAuth().accessToken
        val resultObservable = observable
            .doOnSubscribe { ignoreAccessTokenOnSubscribe(accessToken) }
            .doOnDispose { clearAccessTokenOnDispose() }

        val subscription = resultObservable.subscribe({ authResult ->
            onSuccess(authResult)
        }, { error ->
            handleAuthError(error)
        })

        // On restore or blocked pages the subscription follows the activity's lifecycle; if there
        // is no presenter, view or activity, or the activity is not a LifecycleOwner, nothing is
        // bound here.
        if (isRestoreFlow.value || isBlockedFlow.value) {
            getPresenter()
                ?.view
                ?.activity()
                ?.let { activity ->
                    if (activity is LifecycleOwner) {
                        // The lifecycle binding is posted to the UI thread rather than done on the
                        // calling thread.
                        ThreadUtils.postOnUiThread {
                            subscription.disposeOnOwnerDestroy(activity)
                        }
                    }
                }
        } else {
            subscription.disposeOnApplicationFinish()
        }
    }

    private fun Disposable.disposeOnOwnerDestroy(owner: LifecycleOwner) {
        disposeOnDestroy(owner)
    }

    private fun handleAuthError(error: Throwable) {
        // The presenter's activity may be wrapped in other contexts, so it is unwrapped to a
        // FragmentActivity.
        val activity = findActivityFromContext(getPresenter()?.view?.activity())
        if (activity == null) {
            VKCLogger.e("Activity is null, wtf?")
            sendAuthFailure(error)
            return
        }
        // Recovery reruns through runAuth, so a retried request gets the same token handling and
        // disposal binding.
        val errorHandler = VkInternalErrorHandler(activity, ::runAuth)
        // A deactivated-user error is enriched with this delegate's credentials (possibly null)
        // before the handler sees it.
        val throwable = if (error is AuthException.DeactivatedUserException) {
            error.copy(authCredentials = authCredentials)
        } else {
            error
        }
        val isHandled = errorHandler.handleInternalError(
            error = throwable,
            authMetaInfo = buildAuthMetaInfo(),
            onSuccess = { authResult -> onSuccess(authResult) },
            onError = { onUserDenied() },
        )
        // The enriched throwable, not the original, is what gets reported when the handler
        // declines the error.
        if (!isHandled) {
            sendAuthFailure(throwable)
        }
    }

    /** Unwraps [ContextWrapper]s until a [FragmentActivity] is found. */
    private fun findActivityFromContext(context: Context?): FragmentActivity? {
        // For example, a ContextThemeWrapper around a FragmentActivity yields that activity; a
        // chain that ends in a non-wrapper context that is not a FragmentActivity yields null.
        var current: Context = context ?: return null
        while (current !is FragmentActivity && current is ContextWrapper) {
            current = current.baseContext
        }
        return current as? FragmentActivity
    }

    /**
     * Order: clear the ignored token, notify the page, then hand the result to the listener.
     */
    private fun onSuccess(authResult: AuthResult) {
        superappApi.ignoreAccessToken(null)
        bridge.sendEventSuccess(
            JsAuthMethods.methodVKWebAppAuthByExchangeToken(),
            AuthByExchangeToken.Response(requestId = requestId)
        )
        authSuccessListener.invoke(authResult)
    }

    private fun onUserDenied() {
        superappApi.ignoreAccessToken(null)
        bridge.sendEventFailed(
            JsAuthMethods.methodVKWebAppAuthByExchangeToken(),
            AuthByExchangeToken.Error(
                data = AuthByExchangeToken.Error.Data(
                    type = AuthByExchangeToken.Error.Data.Type.CLIENT_ERROR,
                    errorData = ClientErrorFactory.createReasonAccessDeniedError(requestId)
                )
            )
        )
    }

    private fun sendAuthFailure(error: Throwable) {
        superappApi.ignoreAccessToken(accessToken = null)
        // Client exceptions become CLIENT_ERROR with the request id (empty string when null); all
        // others become API_ERROR.
        if (ApiExceptionMapper.isClientException(error)) {
            bridge.sendEventFailed(
                JsAuthMethods.methodVKWebAppAuthByExchangeToken(),
                AuthByExchangeToken.Error(
                    data = AuthByExchangeToken.Error.Data(
                        type = AuthByExchangeToken.Error.Data.Type.CLIENT_ERROR,
                        errorData = ApiExceptionMapper.mapToClientError(error, requestId ?: "")
                    )
                )
            )
        } else {
            bridge.sendEventFailed(
                JsAuthMethods.methodVKWebAppAuthByExchangeToken(),
                AuthByExchangeToken.Error(
                    data = AuthByExchangeToken.Error.Data(
                        type = AuthByExchangeToken.Error.Data.Type.API_ERROR,
                        apiError = ApiExceptionMapper.mapToApiError(error),
                    )
                )
            )
        }
    }

    private fun ignoreAccessTokenOnSubscribe(accessToken: String?) {
        superappApi.ignoreAccessToken(accessToken)
    }

    /**
     * Clearing on dispose keeps a cancelled request from leaving the old token ignored.
     */
    private fun clearAccessTokenOnDispose() {
        superappApi.ignoreAccessToken(accessToken = null)
    }

    private fun buildAuthMetaInfo(): VkAuthMetaInfo {
        // Any exception while reading the auth config falls back to VkAuthMetaInfo.EMPTY; the
        // restore flag is then overlaid either way.
        val authMetaInfo = runCatching { AuthLib.authConfig }.getOrNull()?.dataHolder?.authMetaInfo
            ?: VkAuthMetaInfo.EMPTY
        return authMetaInfo.copy(
            authTarget = authMetaInfo.authTarget.copy(
                isRestoreFlow = isRestoreFlow.value
            )
        )
    }

    /**
     * Matches the substring anywhere in the URL; a missing presenter or URL gives false.
     */
    private fun isRestoreUrl(): Boolean = getPresenter()?.urlToLoad?.contains("restore") == true

    private fun isBlockedUrl(): Boolean = getPresenter()?.urlToLoad?.contains("blocked") == true
}
