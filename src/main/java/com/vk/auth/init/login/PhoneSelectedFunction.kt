/*
 * Wraps EnterLoginPresenter.onPhoneSelected as a one-argument function, so the phone string passed
 * to invoke goes to the bound presenter.
 */
package com.vk.auth.init.login

import kotlin.jvm.internal.FunctionReferenceImpl

private class PhoneSelectedFunction(readOnly: EnterLoginPresenter) : Function1<String, Any?>,
    FunctionReferenceImpl(
    1,
    readOnly, // receiver
    EnterLoginPresenter::class.java, // Class
    "onPhoneSelected", // Function
    "onPhoneSelected(Ljava/lang/String;)V", // Signature
    0
) {
    override fun invoke(p1: String) {
        (this.receiver as EnterLoginPresenter).onPhoneSelected(p1)
    }
}
