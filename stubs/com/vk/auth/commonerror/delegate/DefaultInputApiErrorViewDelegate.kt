// Stand-in for the maker's sign-in SDK input-error delegate (com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate): shows an API error at the screen's input through the callbacks the screen gives. The stand-in does not tell the server's error kinds apart (sign-in needs the VK servers, which this build does not reach): an input error goes to the screen's general input callback; the kind-specific callbacks are kept but not chosen.
package com.vk.auth.commonerror.delegate

import com.vk.auth.commonerror.uierrors.UiErrorData

class DefaultInputApiErrorViewDelegate(
    val onIncorrectPhoneError: ((UiErrorData.Input) -> Unit)? = null,
    val onPhoneNotValidate: ((UiErrorData.Input) -> Unit)? = null,
    val onUserNotValidate: ((UiErrorData.Input) -> Unit)? = null,
    val onEmailAlreadyUsed: ((UiErrorData.Input) -> Unit)? = null,
    val onAuthNotFound: ((UiErrorData.Input) -> Unit)? = null,
    private val onInputError: ((UiErrorData.Input) -> Unit)? = null,
    private val onInputInvalid: ((UiErrorData.Input) -> Unit)? = null,
    private val showError: ((UiErrorData.Input) -> Unit)? = null,
    private val message: ((UiErrorData.Input) -> Unit)? = null,
    private val onUnknownInputError: ((UiErrorData.Input) -> Unit)? = null,
    private val showInternalError: ((UiErrorData.Input) -> Unit)? = null,
) : InputApiErrorViewDelegate {

    /** False when the screen gave no general input callback. */
    override fun showInputError(data: UiErrorData.Input): Boolean {
        val show = onInputError ?: onInputInvalid ?: showError ?: message ?: onUnknownInputError ?: showInternalError
            ?: return false
        show(data)
        return true
    }
}
