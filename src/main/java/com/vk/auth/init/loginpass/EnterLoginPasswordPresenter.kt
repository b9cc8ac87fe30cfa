/*
 * Runs the login-and-password screen. It holds the typed login and password, keeps the login
 * button locked while either is blank, and signs in through the inherited doAuth. On first attach
 * it refills the view and asks the credentials loader once for saved credentials. A loaded entry
 * brings up a confirmation dialog: agreeing fills the fields and signs in silently by login, while
 * denying, or a loader failure, shows the login keyboard. Forgot-password opens restore with the
 * current login, and clicks are reported to the stat sender.
 */
package com.vk.auth.init.loginpass

import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.restore.RestoreReason
import com.vk.di.context.weakRefDiContext
import com.vk.superapp.analytics.CredentialsAnalytics
import com.vk.superapp.analytics.di.SakAnalyticsComponent
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.utils.VKCLogger

/**
 * When credentialsLoader is null, no saved-credentials selector is offered.
 */
internal open class EnterLoginPasswordPresenter(
    private val credentialsLoader: VkCredentialsManager.Loader?
) : BasePasswordAuthPresenter<LoginPassView>() {

    /**
     * Set right after the selector request, even when the loader is null, so later attachView
     * calls skip it.
     */
    private var credentialsSelectorShown = false

    private val credentialsAnalytics: CredentialsAnalytics by lazy {
        weakRefDiContext.obtainComponent(SakAnalyticsComponent::class).credentialsAnalytics
    }

    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.LOGIN_PASSWORD

    private fun onCredentialsSelected(credentials: VkAuthCredentials) {
        showConfirmCredentialDialog(credentials)
    }

    private fun onSmartLockCanceled() {
        credentialsAnalytics.onSmartLockUseCanceled()
        view?.showLoginKeyboard()
    }

    /**
     * The password may be null: the fields get it as it is, but auth gets an empty string in its
     * place.
     */
    private fun onSmartLockAgreed(credentials: VkAuthCredentials) {
        credentialsAnalytics.onSmartLockUseAgreed()
        view?.fillLoginAndPassword(credentials.username, credentials.password)

        doAuth(
            authState = VkAuthState.byUsernamePassword(credentials.username, credentials.password.orEmpty(), null),
            silentAuthInfo = VkAuthMetaInfo(silentAuthSource = SilentAuthSource.BY_LOGIN)
        )
    }

    // The credentials selector is offered only once per presenter
    private fun showCredentialsSelector() {
        if (!credentialsSelectorShown) {
            credentialsLoader?.showCredentialsSelector(
                onFailed = { handleCredentialsError(it) },
                onLoaded = { onCredentialsSelected(it) }
            )
            credentialsSelectorShown = true
        }
    }

    private fun onAuthIncorrectLogin(login: String) {
        view?.showIncorrectLoginError()
    }

    /**
     * Each set only rechecks the button lock and does not write the value back into the view.
     */
    var login: String = ""
        set(value) {
            field = value
            updateViewState(false)
        }

    var password: String = ""
        set(value) {
            field = value
            updateViewState(false)
        }

    private fun handleCredentialsError(error: Throwable) {
        VKCLogger.e(error)
        view?.showLoginKeyboard()
    }

    /**
     * When isFill is true the stored values are written into the view. The lock stays on while
     * either value is blank, e.g. login "user" with password "   " keeps it locked.
     */
    private fun updateViewState(isFill: Boolean) {
        if (isFill) {
            view?.fillLoginAndPassword(login, password)
        }
        view?.setLoginButtonLocked(
            lock = login.isBlank() || password.isBlank()
        )
    }

    private fun showConfirmCredentialDialog(credentials: VkAuthCredentials) {
        // Any throwable from the view is only logged, so neither the dialog nor the keyboard
        // fallback follows.
        try {
            view?.showUserConfirmCredentialDialog(
                onConfirmAction = { onSmartLockAgreed(credentials) },
                onDenyOrCancelAction = { onSmartLockCanceled() }
            )
        } catch (t: Throwable) {
            VKCLogger.e(t)
        }
    }

    override fun onForgetPasswordClick() {
        // The current login, which may be empty, is passed to restore.
        authRouter.openRestore(
            reason = RestoreReason.ForgetPassword(
                login,
                null,
                RestoreNavValue.LOGIN_PASSWORD_SCREEN
            )
        )
        statSender.onClick(
            screen = authScreen,
            status = AuthStatSender.Status.LOGIN,
            element = AuthStatSender.Element.FORGOT_PASSWORD_BUTTON
        )
    }

    fun onLoginClick() {
        // Uses the values held at click time, and the click is reported after doAuth is called.
        doAuth(
            authState = VkAuthState.byUsernamePassword(login, password, null),
            authCallback = BasePasswordAuthPresenter.BasePasswordPresenterAuthObserver(),
            onAuthIncorrectLogin = this::onAuthIncorrectLogin
        )
        statSender.onClick(authScreen, AuthStatSender.Status.LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
    }

    override fun showIncorrectLoginError() {
        view?.showIncorrectLoginError()
    }

    override fun attachView(view: LoginPassView) {
        // Runs after the base attach: it fills the view with the stored values and sets the lock
        // before the selector is offered.
        super.attachView(view)
        updateViewState(true)
        showCredentialsSelector()
    }

}
