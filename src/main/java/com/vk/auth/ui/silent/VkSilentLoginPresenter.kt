/*
 * Runs a silent-login screen: it shows the cached silent-auth users, lets one be picked, and signs
 * that user in through VkSilentAuthHandler. onAttach registers the auth callback, loads the users
 * into a user-info state and installs the handler's error callback, so it has to run before the
 * user can continue. onContinueClick finds the selected user's SilentAuthInfo, asking the provider
 * again on an io thread once a reload is pending, and passes it to authUser on the main thread.
 * Each state change is stored in screenState and pushed to the view. onDetach undoes the
 * registration and disposes pending work.
 */
package com.vk.auth.ui.silent

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.auth.ui.fastlogin.VkSilentAuthUiInfo
import com.vk.core.extensions.addTo
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.exceptions.AuthException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class VkSilentLoginPresenter(context: Context, private val view: VkSilentLoginContract.View) : VkSilentLoginContract.Presenter {

    private val disposables = CompositeDisposable()

    /**
     * Starts as Error and is replaced by the user list when onAttach calls loadCachedUsers.
     */
    private var screenState: VkSilentLoginState = VkSilentLoginStateError

    private val silentAuthHandler: VkSilentAuthHandler

    private val legalInfoOpener: LegalInfoOpenerDelegate

    private val authCallback = object : VkClientAuthCallback {

        override fun onAuth(authResult: AuthResult) {
            RegistrationFunnel.onProceedToFastSilentAuthSuccess()
            screenState = VkSilentLoginStateSuccess
            view.updateState(screenState)
            // The provider cache is cleared on success and on cancel, so a later screen reads
            // fresh silent-auth data.
            VkClientAuthLib.vkSilentAuthInfoProvider.clearCache()
            RegistrationFunnelsTracker.onScreenProceed(null, null)
        }

        override fun onCancel() {
            VkClientAuthLib.vkSilentAuthInfoProvider.clearCache()
        }

    }

    /**
     * Errors of these types, or of their subclasses, send the screen back to the cached user list
     * instead of the error state.
     */
    private val knownExceptions = setOf(
        AuthException.PhoneValidationRequiredException::class.java,
        AuthException.NeedSignUpException::class.java,
        AuthException.DeactivatedUserException::class.java,
        AuthException.BannedUserException::class.java,
        AuthException.PartialTokenException::class.java
    )

    private var selectedUser: VkSilentAuthUiInfo? = null
    /**
     * Set only by the handler's reloadUser. While true, onContinueClick asks the provider for the
     * selected user's info instead of using the cached copy.
     */
    private var reloadPending = false

    private fun createHandlerCallback(): VkSilentAuthHandler.VkSilentAuthHandlerCallback =
        object : VkSilentAuthHandler.VkSilentAuthHandlerCallback() {

            override fun onShowProgress() {
                RegistrationFunnel.onProceedToFastSilentAuthDownload()
                screenState = VkSilentLoginStateLoading
                view.updateState(screenState)
            }

            override fun reloadUser() {
                reloadPending = true
            }
        }

    /**
     * Matches on distinctId. If nothing matches, first throws NoSuchElementException, which
     * reaches showErrorState through the Observable in onContinueClick.
     */
    private fun findMatchingAuthInfo(): SilentAuthInfo {
        return VkClientAuthLib.vkSilentAuthInfoProvider.getSilentAuthInfos().first {
            selectedUser?.silentAuthInfo?.distinctId == it.distinctId
        }
    }

    private fun authUser(silentAuthInfo: SilentAuthInfo) {
        silentAuthHandler.authUser(
            silentAuthInfo,
            VkAuthMetaInfo(silentAuthSource = SilentAuthSource.SILENT_LOGIN)
        ).addTo(disposables)
    }

    private fun showLoadingState(disposable: Disposable) {
        setState(VkSilentLoginStateLoading)
    }

    private fun showErrorState(e: Throwable) {
        setState(VkSilentLoginStateError)
    }

    private fun setState(state: VkSilentLoginState) {
        screenState = state
        view.updateState(state)
    }

    internal fun loadCachedUsers() {
        val users = VkClientAuthLib.vkSilentAuthInfoProvider.cachedUsers.orEmpty().map {
            val oAuthInfo = VkOAuthServiceInfo.fromAuthInfo(it)
            // The border color falls back to 0 when no VkOAuthServiceInfo can be built for the
            // user.
            VkSilentAuthUiInfo(it, null, oAuthInfo?.silentBorderColor ?: 0, null)
        }
        // The first user is preselected, which matches the default selectedUserIndex of 0.
        selectedUser = users.firstOrNull()
        val state = VkSilentLoginStateUserInfo(users)
        screenState = state
        view.updateState(state)
        // With no cached users, onCancel is invoked through AuthLib.forEachCallback, but the empty
        // user-info state has already been pushed to the view.
        if (users.isEmpty()) {
            AuthLib.forEachCallback { it.onCancel() }
        }
    }

    init {
        // Unwrap context wrappers until the hosting FragmentActivity is found
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is FragmentActivity } as? FragmentActivity
        // activity is null when no FragmentActivity is found in the wrapper chain.
        silentAuthHandler = VkSilentAuthHandler(activity, createHandlerCallback())

        legalInfoOpener = LegalInfoOpenerDelegate(context)
    }

    override fun onAttach() {
        VkClientAuthLib.apply {
            updateProvidersAmount()
            addAuthCallback(authCallback)
        }

        loadCachedUsers()

        silentAuthHandler.setInternalCallback(object : VkSilentAuthHandler.VkSilentAuthHandlerInternalCallback {

            override fun onError(error: Throwable) {
                // isAssignableFrom means a subclass of, for example, NeedSignUpException also
                // counts as known.
                val isKnownException = knownExceptions.any { it.isAssignableFrom(error::class.java) }
                if (isKnownException) {
                    loadCachedUsers()
                    RegistrationFunnel.onProceedToFastSilentExistingAccountWithSubstitute()
                } else {
                    RegistrationFunnel.onProceedToFastSilentAuthError()
                    screenState = VkSilentLoginStateError
                    view.updateState(VkSilentLoginStateError)
                }
            }

        })

        RegistrationFunnel.onProceedToFastSilentExistingAccount()
    }

    override fun onContinueClick() {
        if (reloadPending) {
            // The provider lookup runs on the io scheduler. observeOn then moves authUser and
            // showErrorState back to the main thread.
            Observable
                .fromCallable { findMatchingAuthInfo() }
                .subscribeOn(Schedulers.io())
        } else {
            val authInfo = selectedUser?.silentAuthInfo
            // When no user is selected, the chain fails and the screen shows the error state.
            if (authInfo != null) Observable.just(authInfo) else Observable.error(NullPointerException())
        }.doOnSubscribe(::showLoadingState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::authUser, ::showErrorState)
            .addTo(disposables)
    }

    override fun onDetach() {
        VkClientAuthLib.removeAuthCallback(authCallback)
        // clear disposes running subscriptions but keeps the container usable if the presenter is
        // attached again.
        disposables.clear()
        RegistrationFunnelsTracker.onScreenReturn(null, null)
        RegistrationFunnelsTracker.reset()
    }

    override fun onLegalInfoLinkClick(link: String) {
        legalInfoOpener.handleUrl(link)
    }

    override fun onTermsMoreClick() {
        view.showConsentScreen(selectedUser?.silentAuthInfo)
    }

    /**
     * This only acts in the user-info state. An index past the list sets selectedUser to null but
     * still stores that index. For example, index 5 with 2 users makes a later continue end in the
     * error state.
     */
    override fun onUserChanged(index: Int) {
        (screenState as? VkSilentLoginStateUserInfo)?.let { userInfoState ->
            selectedUser = userInfoState.users.getOrNull(index)
            val newState = userInfoState.copy(selectedUserIndex = index)
            setState(newState)
        }
    }

    /**
     * Retrying takes the same path as pressing continue, including a pending reload.
     */
    override fun reload() {
        onContinueClick()
    }

}
