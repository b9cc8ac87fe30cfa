/*
 * Forwards an already-used phone notice to the presenter, which opens account restore.
 */
package com.vk.auth.base

abstract class BaseSignUpFragment<P : BaseSignUpPresenter<*>> : BaseAuthFragment<P>(), SignUpView {

    override fun notifyAboutAlreadyUsedPhone(phone: String) {
        presenter.onRestoreRequested(phone)
    }
}
