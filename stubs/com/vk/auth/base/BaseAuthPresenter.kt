// Stand-in for the maker's sign-in SDK presenter base (com.vk.auth.base.BaseAuthPresenter): the attached view, the sign-in
// configuration of the running flow, stat and error handling, progress wrapping and the presenter's subscriptions.
package com.vk.auth.base

import android.content.Context
import com.vk.auth.AuthHelper
import com.vk.superapp.api.states.VkAuthState
import androidx.annotation.StringRes
import com.vk.auth.api.models.AuthResult
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthActionsDelegate
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.component.errorrouter.StubOAuthErrorRouter
import com.vk.silentauthbylogin.di.SilentAuthByLoginComponent
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.trustedhash.di.TrustedHashComponent
import android.content.Intent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseAuthPresenter<V : AuthView> : AuthPresenter<V>, ComponentConsumer {

    protected var view: V? = null
        private set

    private val destroyDisposables = CompositeDisposable()
    private val detachDisposables = CompositeDisposable()
    private val authDisposables = CompositeDisposable()

    protected val appContext: Context
        get() = AuthLibBridge.appContext

    protected open val signUpData: SignUpDataHolder
        get() = AuthLib.signUpDataHolder

    protected open val signUpRouter: SignUpRouter
        get() = AuthLib.signUpRouter

    protected open val signUpStrategy: SignUpStrategy
        get() = AuthLib.signUpStrategy

    protected val authRouter: AuthRouter
        get() = signUpRouter

    protected val authModel: AuthModel
        get() = AuthLibBridge.signUpModel

    protected val usersStore
        get() = AuthLibBridge.usersStore

    /** Silent sign-in by login: the plain component, which never finds a flow or a token. */
    protected val silentAuthByLoginRouter
        get() = SilentAuthByLoginComponent.STUB.router

    protected val silentAuthByLoginAnalytics
        get() = SilentAuthByLoginComponent.STUB.analytics

    protected val silentAuthByLoginRepository
        get() = SilentAuthByLoginComponent.STUB.repository

    /** The trusted hash sent with a login: the first one kept by the older store, as the sign-in itself takes it. */
    protected fun getTrustedHash(login: String): String? =
        getWeakRefDiContext().obtainComponent(TrustedHashComponent::class).deprecatedProvider.getAll().firstOrNull()

    /** Every trusted hash kept on this device, sent with a login. */
    protected fun getTrustedHashes(login: String): List<String> =
        getWeakRefDiContext().obtainComponent(TrustedHashComponent::class).repository.getAll()

    protected val statSender: AuthStatSender
        get() = AuthLibBridge.authStatSender ?: NO_STAT

    /** Runs a sign-in call started by the sign-up flow, with this presenter's progress and observer. */
    protected val authActionsDelegate: VkAuthActionsDelegate = object : VkAuthActionsDelegate {
        override fun runAuth(observable: Observable<AuthResult>) {
            disposeOnDestroy(observable.withProgress().subscribeWith(PresenterAuthObserver()))
        }
    }

    /** Shows API errors through the delegate of the view attached at the time of the error. */
    protected val commonApiErrorHandler: CommonApiErrorHandler = object : CommonApiErrorHandler() {
        override fun getCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate? =
            view?.createCommonApiErrorViewDelegate()
    }

    override fun attachView(view: V) {
        this.view = view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    override fun detachView() {
        detachDisposables.clear()
        view = null
    }

    override fun onDestroy() {
        authDisposables.dispose()
        detachDisposables.dispose()
        destroyDisposables.dispose()
    }

    protected fun getString(@StringRes resId: Int): String = appContext.getString(resId)

    protected fun getString(@StringRes resId: Int, vararg args: Any): String = appContext.getString(resId, *args)

    protected fun disposeOnDestroy(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    protected fun disposeOnDetach(disposable: Disposable) {
        detachDisposables.add(disposable)
    }

    @JvmName("disposeOnDestroyExt")
    protected fun Disposable.disposeOnDestroy() = disposeOnDestroy(this)

    @JvmName("disposeOnDetachExt")
    protected fun Disposable.disposeOnDetach() = disposeOnDetach(this)

    protected fun addToAuth(disposable: Disposable) {
        authDisposables.add(disposable)
    }

    /** Locks the view and shows progress while the call runs. */
    protected fun <T : Any> Observable<T>.withProgress(): Observable<T> =
        doOnSubscribe { setProgress(true) }.doFinally { setProgress(false) }

    protected fun <T : Any> Single<T>.withProgress(): Single<T> =
        doOnSubscribe { setProgress(true) }.doFinally { setProgress(false) }

    private fun setProgress(active: Boolean) {
        view?.showProgress(active)
        view?.setUiLocked(active)
    }

    /**
     * Signs in with [authState] (with progress on the view) and hands the result to [observer]. A trusted hash goes
     * with the request; [onPhoneInvalid] is the caller's reaction to a rejected phone, which this stand-in never reports.
     */
    protected fun doAuth(
        authState: VkAuthState,
        observer: BaseAuthObserver = PresenterAuthObserver(),
        metaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
        trustedHash: String? = null,
        onPhoneInvalid: ((String) -> Unit)? = null,
    ) {
        addToAuth(AuthHelper.auth(appContext, authState, trustedHash, metaInfo).withProgress().subscribeWith(observer))
    }

    /** Runs a prepared sign-in (with progress on the view) and hands the result to [observer]. */
    protected fun Observable<AuthResult>.run(observer: BaseAuthObserver, metaInfo: VkAuthMetaInfo) {
        addToAuth(withProgress().subscribeWith(observer))
    }

    /** The sign-in result observer of this presenter's screens: errors go to its view and router. */
    open inner class PresenterAuthObserver(
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY
    ) : BaseAuthObserver(
        appContext,
        { view },
        { signUpStrategy },
        authActionsDelegate,
        { authRouter },
        authMetaInfo,
        StubOAuthErrorRouter()
    )

    private companion object {
        val NO_STAT = object : AuthStatSender {}
    }
}
