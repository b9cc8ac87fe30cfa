/*
 * Base presenter for the auth web screen: subclasses supply a bridge, and the public handlers hide
 * the loading indicator, log in with an exchange token, or close the screen, optionally opening
 * login-password entry afterwards.
 */
package com.vk.auth.vkui

import android.content.Intent
import com.vk.auth.AuthHelper
import com.vk.auth.AuthIntentHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.AuthUtils
import com.vk.auth.vkui.base.BaseAuthVkUiBridge
import com.vk.dto.common.id.UserId
import io.reactivex.disposables.CompositeDisposable

abstract class BaseAuthVkUiPresenter(
        protected val accessToken: String?,
        protected val secret: String?
) : BaseAuthPresenter<AuthVkUiView>() {

    override val authScreen = AuthStatSender.Screen.UNKNOWN

    abstract fun createBridge(startTime: Long): BaseAuthVkUiBridge

    /**
     * Returns Unit when no view is attached, so the call is then a no-op.
     */
    fun onVkWebAppInit() = view?.showWebViewProgress(false) ?: Unit

    fun onExchangeLogin(exchangeToken: String) {
        addToAuth(AuthHelper.auth(appContext, exchangeToken, UserId.DEFAULT).withProgress().subscribeWith(PresenterAuthObserver()))
    }

    fun onFinishWithResult(result: Int, data: Intent?) {
        AuthUtils.runOnMainThread(Runnable {
            // Posted to the main thread; a missing view or activity makes it a no-op.
            view?.provideActivity()?.onBackPressed()
        })

        if (AuthIntentHelper.extractOpenLoginPass(data?.extras)) {
            AuthUtils.runOnMainThread(Runnable {
                // Scheduled with a delay argument of 10, after the back-press runnable is posted.
                authRouter.openEnterLoginPassword(true)
            }, 10)
        }
    }

    fun provideAuthModel() = authModel

    fun provideOnDestroyDisposables() = onDestroyDisposables

    /** The bridge's web calls (rx2), disposed with the presenter. */
    private val onDestroyDisposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        onDestroyDisposables.dispose()
    }

}
