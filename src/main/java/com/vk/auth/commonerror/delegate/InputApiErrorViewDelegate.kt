package com.vk.auth.commonerror.delegate

import com.vk.auth.commonerror.uierrors.UiErrorData

/** Shows an API error at an input field; false when this field does not take the error. */
fun interface InputApiErrorViewDelegate {
    fun showInputError(data: UiErrorData.Input): Boolean
}
