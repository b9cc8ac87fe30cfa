/*
 * Adapts the presenter's fallback to another verification method into a no-argument callback.
 */
package com.vk.auth.smartflow.impl

internal class OtpFallbackReference(private val presenter: OTPCheckMethodSelectorPresenter) : () -> Unit {
    override fun invoke() {
        presenter.loadAndFallbackToAnotherVerificationMethod()
    }
}
