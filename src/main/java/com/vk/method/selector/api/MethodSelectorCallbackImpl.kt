/*
 * Adapts three lambdas into a MethodSelectorCallback by forwarding each callback method to its
 * matching lambda. Any lambda left out defaults to a no-op, so callers pass only the events they
 * handle.
 */
package com.vk.method.selector.api

import com.vk.auth.smartflow.api.data.VerificationMethodTypes

class MethodSelectorCallbackImpl(
    private val onVerificationTypeClick: (VerificationMethodTypes) -> Unit = {},
    private val onRestoreAccessClick: () -> Unit = {},
    private val onClose: () -> Unit = {}
) : MethodSelectorCallback {

    override fun onCloseClick() = onClose()

    override fun onRestoreClick() = onRestoreAccessClick()

    override fun onTypeClick(type: VerificationMethodTypes) = onVerificationTypeClick(type)
}
