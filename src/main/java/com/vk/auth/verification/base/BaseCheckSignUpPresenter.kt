/*
 * Sign-up form of the code check presenter. It forwards the view lifecycle to the CheckPresenter
 * delegate and to BaseSignUpPresenter, and it runs the phone confirmation request.
 * subscribeValidatePhoneObservable reports success or error to stats and locks the UI with
 * progress while the request runs. It then passes the confirmed result to the sign-up strategy, or
 * turns the error into a message on the view.
 */
package com.vk.auth.verification.base

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.api.models.ConfirmPhoneResponse
import com.vk.auth.base.BaseSignUpPresenter
import com.vk.auth.common.R
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpModel

import io.reactivex.rxjava3.core.Observable

abstract class BaseCheckSignUpPresenter<V : CheckView.SignUp, D : CheckPresenter.BaseDelegate<V>>(private val phone: String) : BaseSignUpPresenter<V>(), CheckPresenter<V, D> {

    abstract override val authScreen: AuthStatSender.Screen

    override fun detachView() {
        super<CheckPresenter>.detachView()
        super<BaseSignUpPresenter>.detachView()
    }

    override fun attachView(view: V) {
        super<CheckPresenter>.attachView(view)
        super<BaseSignUpPresenter>.attachView(view)
    }

    /**
     * The subscription is disposed on destroy rather than on detach, so it can finish while no
     * view is attached, which the null-safe view calls tolerate.
     */
    protected fun subscribeValidatePhoneObservable(observable: Observable<Pair<ConfirmPhoneResponse, SignUpModel.VerificationResult>>) {
        val disposable = observable
            .doOnComplete { statSender.onValidatePhoneConfirmSuccess(authScreen) }
            .doOnError { statSender.onValidatePhoneConfirmError(authScreen, it) }
            .doOnSubscribe { view?.showProgress(true); view?.setUiLocked(true) }
            .doOnTerminate { view?.showProgress(false); view?.setUiLocked(false) }
            .subscribe(
                { signUpStrategy.onPhoneConfirmedInternal(phone, it.first, it.second, this) },
                { t ->
                    if (t is VKApiExecutionException) {
                        // Code 1110 is shown as a wrong code and 1004 as an already used phone.
                        // Other API errors show their own message only when it is localized and
                        // present.
                        if (t.code == 1110) {
                            view?.showErrorMessage(getString(R.string.vk_auth_wrong_code))
                        } else if (t.code == 1004) {
                            view?.notifyAboutAlreadyUsedPhone(phone)
                        } else if (t.hasLocalizedMessage && t.message != null) {
                            view?.showErrorMessage(t.message ?: throw NullPointerException())
                        } else {
                            view?.showErrorMessage("")
                        }
                    } else {
                        view?.showErrorMessage("")
                    }
                }
            )
        disposeOnDestroy(disposable)
    }

}
