/*
 * Adapts the presenter into a (CommonApiError) -> Unit callback that hands every error it receives
 * to handleGetVerificationMethodError.
 */
package com.vk.method.selector.impl

import com.vk.superapp.core.errors.CommonApiError

/**
 * При загрузке методов подтверждения произошла ошибка
 */
internal class HandleGetVerificationMethodErrorHandler(private val presenter: MethodSelectorPresenter) : (CommonApiError) -> Unit {
    override fun invoke(error: CommonApiError) {
        presenter.handleGetVerificationMethodError(error)
    }
}
