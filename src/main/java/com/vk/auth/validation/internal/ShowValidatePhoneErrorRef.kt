/*
 * Adapts the presenter's showValidatePhoneError into a plain (Throwable) -> Unit callback.
 */
package com.vk.auth.validation.internal

private class ShowValidatePhoneErrorRef(private val presenter: PhoneValidationPresenter) : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        presenter.showValidatePhoneError(p0)
    }
}
