/*
 * Bridges a mini app's request for an auth token to RequestAuthToken and reports the outcome
 * through the success and error senders. getAuthToken first checks the app id against the
 * presenter's, then starts a request whose callback leads to a permission prompt, and only while
 * the app is in the foreground. Granted scopes replace the requested ones, and the request runs
 * again with a no-op callback. The presenter is read anew at each step through presenterProperty,
 * so it may have changed or become null between calls.
 */
package com.vk.superapp.auth.js.bridge.impl.delegate.authtoken

import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.core.extensions.join
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.auth.js.bridge.api.JsAuthDelegate
import com.vk.superapp.auth.js.bridge.api.events.GetAuthToken
import com.vk.superapp.auth.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.auth.js.bridge.impl.domain.SuccessEventSender
import com.vk.superapp.base.js.bridge.ApiExceptionMapper
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.base.js.bridge.VkUiView
import com.vk.superapp.browser.ui.router.VkWebAppPermissionCallback
import com.vk.superapp.base.js.bridge.delegate.LocalTokenDelegate
import com.vk.superapp.core.utils.VKCLogger
import kotlin.reflect.KProperty0

internal class GetAuthTokenDelegate(
    private val presenterProperty: KProperty0<VkUiPresenter?>,
    private val callbacks: JsAuthDelegate.Callbacks,
    private val localTokenDelegate: LocalTokenDelegate,
    private val successSender: SuccessEventSender,
    private val errorSender: ErrorEventSender
) {

    fun getAuthToken(parameters: GetAuthToken.Parameters) {
        // Both arguments of startTokenRequest get the same parameters object, so the raw and
        // effective parameters match on this path.
        val applyScope: (GetAuthToken.Parameters) -> Unit = { startTokenRequest(parameters, it) }
        val presenter = presenterProperty()
        val miniAppId = presenter?.appId
        // The check is skipped when no presenter or app id is known, or the id is zero or below;
        // for example, presenter id 7 with request id 9 is rejected, but presenter id 0 lets any
        // id through.
        if (miniAppId != null && miniAppId > 0 && miniAppId != parameters.appId) {
            errorSender.sendAppGetAuthTokenError(
                GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                null,
                ClientErrorFactory.createReasonInvalidParamsError(requestId = parameters.requestId)
            )
        } else {
            applyScope(parameters)
        }
    }

    private fun startTokenRequest(params: GetAuthToken.Parameters, effective: GetAuthToken.Parameters) {
        // A missing scope becomes an empty string, which later splits into no scopes to request.
        val scope = effective.scope.orEmpty()
        val requestParams = RequestAuthToken.Params(
            appId = effective.appId,
            scope = scope,
            disposables = presenterProperty()?.view?.disposables,
            callbacks = callbacks,
            appendLocalToken = params.appendLocal == true
        )
        // How RequestAuthToken uses the callback is not shown here; when it calls it, the flow
        // goes on to the foreground check and the permission prompt.
        runTokenRequest(AuthTokenContext(requestParams, effective.requestId)) { requestInForeground(it) }
    }

    private fun requestInForeground(ctx: AuthTokenContext) {
        withPresenterView(ctx) { onRequestScopes(it) }
    }

    private fun withPresenterView(ctx: AuthTokenContext, onAllowed: (AuthTokenContext) -> Unit) {
        val presenter = presenterProperty()
        // A presenter in the background, or one whose requireApp throws, yields a null app;
        // runCatching turns that exception into the same background error sent below.
        val app = presenter?.takeIf { !it.isApplicationBackground }
            ?.let { runCatching { it.requireApp() }.getOrNull() }
        val view = app?.let { presenter?.view }
        if (app == null || view == null) {
            errorSender.sendAppGetAuthTokenError(
                GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                null,
                ClientErrorFactory.createReasonActionDisallowUseInBackground(requestId = ctx.requestId)
            )
            return
        }
        requestPermissionsForScopes(ctx = ctx, onAllowed = onAllowed, app = app, view = view)
    }

    private fun requestPermissionsForScopes(
        ctx: AuthTokenContext,
        onAllowed: (AuthTokenContext) -> Unit,
        app: WebApiApplication,
        view: VkUiView
    ) {
        // Splits on commas, trims each part and drops blanks, so "friends, ,photos" becomes
        // friends and photos.
        val scopesToRequest = ctx.params.scope.split(",").map { it.trim() }.filter { it.isNotBlank() }
        view.requestPermissions(
            scopes = scopesToRequest,
            key = null,
            app = app,
            callback = object : VkWebAppPermissionCallback {
                override fun onAccessDenied() {
                    errorSender.sendAppGetAuthTokenError(
                        GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                        null,
                        ClientErrorFactory.createReasonUserDeniedError(requestId = ctx.requestId)
                    )
                }

                override fun onPermissionsError(error: Throwable) {
                    errorSender.sendAppGetAuthTokenError(
                        GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                        null,
                        ApiExceptionMapper.mapToClientError(error, requestId = ctx.requestId)
                    )
                }

                override fun onPermissionsGranted(scopes: List<String>) {
                    val granted = scopes.join(",")
                    // The granted list, joined with commas, replaces the requested scope, and
                    // grantedScopes marks that permission was already given for the repeated
                    // request.
                    val updatedCtx = ctx.withParams(ctx.params.copy(scope = granted, grantedScopes = true))
                    onAllowed(updatedCtx)
                }
            },
        )
    }

    private fun onRequestScopes(ctx: AuthTokenContext) {
        // The no-op callback means a second call from RequestAuthToken does nothing, so it cannot
        // prompt for permissions again.
        runTokenRequest(ctx) { _ -> }
    }

    /**
     * The try only catches exceptions thrown while invoke runs; failures it reports later arrive
     * through the error lambda instead.
     */
    private fun runTokenRequest(ctx: AuthTokenContext, callback: (AuthTokenContext) -> Unit) {
        try {
            RequestAuthToken(tokenDelegate = localTokenDelegate).invoke(
                params = ctx.params,
                success = { handleTokenSuccess(ctx, it) },
                error = { handleTokenError(ctx, it) },
                callback = { invokeCallback(callback, ctx) }
            )
        } catch (exception: Exception) {
            VKCLogger.e(exception)
            errorSender.sendAppGetAuthTokenError(
                GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                null,
                ClientErrorFactory.createReasonUnknownError(requestId = ctx.requestId)
            )
        }
    }

    private fun handleTokenSuccess(ctx: AuthTokenContext, tokenResult: RequestAuthToken.TokenResult) {
        successSender.sendGetAuthTokenSuccess(
            scope = ctx.params.scope,
            accessToken = tokenResult.accessToken,
            accessTokenExpiresAt = tokenResult.accessTokenExpiresAt,
            localToken = tokenResult.localToken,
            requestId = ctx.requestId
        )
        val presenter = presenterProperty()
        if (presenter != null) {
            val app = presenter.optionalApp()
            // For an app that is known but not installed, the view is told to refresh its app info
            // after the token succeeds.
            if (app != null && !app.installed) {
                presenter.view.updateAppInfo()
            }
        }
    }

    private fun handleTokenError(ctx: AuthTokenContext, throwable: Throwable) {
        // Unwraps one level of cause, so a VKWebAuthException wrapped directly in another
        // exception is still reported as an auth error.
        val sourceThrowable = throwable.cause ?: throwable
        if (sourceThrowable is VKWebAuthException) {
            val authError = Responses.AuthError(
                errorData = Responses.AuthError.ErrorData(
                    sourceThrowable.error.orEmpty(),
                    sourceThrowable.errorReason.orEmpty(),
                    sourceThrowable.errorDescription.orEmpty()
                )
            )
            errorSender.sendAppGetAuthTokenError(
                GetAuthToken.Error.Data.Type.AUTH_ERROR,
                authError,
                null
            )
        } else {
            // The mapper gets the original throwable, not the unwrapped cause.
            errorSender.sendAppGetAuthTokenError(
                GetAuthToken.Error.Data.Type.CLIENT_ERROR,
                null,
                ApiExceptionMapper.mapToClientError(throwable, requestId = ctx.requestId)
            )
        }
    }

    private fun invokeCallback(action: (AuthTokenContext) -> Unit, param: AuthTokenContext) {
        action(param)
    }

    /**
     * Keeps the request id fixed while withParams swaps in new request parameters, so every error
     * and the success event carry the page's own id.
     */
    private data class AuthTokenContext(
        val params: RequestAuthToken.Params,
        val requestId: String
    ) {
        fun withParams(params: RequestAuthToken.Params): AuthTokenContext =
            copy(params = params)
    }
}
