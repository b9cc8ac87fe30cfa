/*
 * Drives the fast-login button. It reads cached silent-auth accounts off the main thread, keeps
 * the first one as its state and shows it. On a click it either authenticates that account
 * silently or falls back to a popup or dialog. attachView starts the first load or redraws a state
 * that is already loaded, and detachView cancels any work in flight. State survives a detach and
 * reattach, and the loading flag stops a second load from starting while one runs. The silent-auth
 * callback reports back through reload and setSilentAuthInProgress.
 */
package com.vk.auth.ui.fastloginbutton

import android.os.Bundle
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import com.vk.superapp.perf.time.SuperAppKitPerformanceRouter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class VkFastLoginButtonPresenter<V: VkFastLoginButtonContract.View> (
    private val view: V
) : VkFastLoginButtonContract.Presenter {

    private val silentAuthInfoProvider: CachedSilentAuthInfoProvider = VkClientAuthLib.getVkSilentAuthInfoProvider()
    /**
     * Set before the load subscribes and cleared in doFinally or in detachView. attachView and
     * reload check it so that only one load starts at a time.
     */
    private val loading = AtomicBoolean(false)
    private var loadDisposable: Disposable? = null
    private var authDisposable: Disposable? = null
    private var payload: Bundle? = null
    private var termsShown: Boolean = false
    private var silentAuthInProgress: Boolean = false
    /**
     * Tells "loaded but no user found" apart from "never loaded" for the click funnel event.
     */
    private var silentUserLoaded: Boolean = false

    private var state: VkFastLoginButtonState = VkFastLoginButtonState.Unknown

    /**
     * Built when the presenter is constructed, so view.getActivity() must already work at that
     * point.
     */
    private val silentAuthHandler = VkSilentAuthHandler(view.getActivity(), VkFastLoginButtonSilentAuthCallback(view, this))

    private fun applyState(state: VkFastLoginButtonState) {
        this.state = state
        return when (state) {
            is VkFastLoginButtonState.Unknown -> {}
            is VkFastLoginButtonState.LoadedSilentUser -> {
                // Ends the button's performance measurement. Any exception from the tracker is
                // swallowed.
                runCatching { SuperAppKitPerformanceRouter.fastLoginButtonTracker().end(view.getActivity()) }
                view.showUser(state.user)
            }
        }
    }

    private fun loadUser(showLoader: Boolean) {
        loading.set(true)
        // Disposing a pending auth as well as the old load means that any reload also cancels a
        // silent auth in progress.
        authDisposable?.dispose()
        loadDisposable?.dispose()
        if (showLoader) {
            view.showProgress(true)
        }
        loadDisposable = Observable.fromCallable { silentAuthInfoProvider.getSilentAuthInfos() }
            .subscribeOn(Schedulers.computation())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (showLoader) {
                    view.showProgress(false)
                }
                // Only the first account is used. An empty list gives LoadedSilentUser(null),
                // which still sets silentUserLoaded.
                val lastUser = list.firstOrNull()
                if (lastUser != null) {
                    RegistrationFunnel.onFastLoginButtonUserFound()
                } else {
                    RegistrationFunnel.onFastLoginButtonUserNotFound()
                }
                silentUserLoaded = true
                val newState = VkFastLoginButtonState.LoadedSilentUser(lastUser)
                applyState(newState)
            }, {
                if (showLoader) {
                    view.showProgress(false)
                }
            })
    }

    override fun attachView() {
        VkClientAuthLib.updateProvidersAmount()
        RegistrationFunnel.onFastLoginButtonShow()
        // A loaded state is applied again so that a freshly attached view shows the user.
        if (state  == VkFastLoginButtonState.Unknown) {
            if (!loading.get()) {
                loadUser(true)
            }
        } else {
            applyState(state)
        }
    }

    override fun detachView() {
        loadDisposable?.dispose()
        authDisposable?.dispose()
        loading.set(false)
    }

    override fun getCurrentUser(): SilentAuthInfo? = (state as? VkFastLoginButtonState.LoadedSilentUser)?.user

    override fun onContinueClick() {
        val user = getCurrentUser()
        if (user != null) {
            RegistrationFunnel.onFastLoginButtonUserFoundClicked()
        } else if (silentUserLoaded) {
            RegistrationFunnel.onFastLoginButtonUserNotFoundClicked()
        } else {
            RegistrationFunnel.onFastLoginButtonClicked()
        }
        // Silent auth needs both a known user and terms already shown. In every other case the
        // view's popup is tried first, and the dialog opens only if no popup was shown.
        if (user != null && termsShown) {
            if (!silentAuthInProgress) {
                authDisposable?.dispose()
                // A running auth is disposed and the provider cache is cleared before a new auth
                // subscription is stored.
                silentAuthInfoProvider.clearCache()
                authDisposable = silentAuthHandler.authUser(user, VkAuthMetaInfo(silentAuthSource = SilentAuthSource.BUTTON))
            }
        } else {
            if (view.showQrAuthLoginPopup()) {
                // do nothing
            } else {
                view.showFastLoginDialog(user, payload)
            }
        }
    }

    override fun reload(showLoader: Boolean) {
        // Ignored while a load is running, so callbacks cannot stack loads.
        if (loading.get()) return
        loadUser(showLoader)
    }

    override fun setPayload(payload: Bundle?) {
        this.payload = payload
        silentAuthHandler.setPayload(payload)
    }

    /**
     * Called from the callback's wrapProgress, so clicks that arrive while an auth request is
     * active skip starting another one.
     */
    override fun setSilentAuthInProgress(inProgress: Boolean) {
        this.silentAuthInProgress = inProgress
        this.view.showProgress(inProgress)
    }

    override fun setTermsAreShown(shown: Boolean) {
        this.termsShown = shown
    }
}
