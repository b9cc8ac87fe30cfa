/*
 * Hands back the given delegate as is. A null delegate makes every handleUiError call log and
 * return FallbackApiError.
 */
package com.vk.auth.commonerror.handler

import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate

internal class FromDelegateApiErrorHandler(
    private val delegate: CommonApiErrorViewDelegate?
) : CommonApiErrorHandler() {

    override fun getCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate? {
        return delegate
    }
}
