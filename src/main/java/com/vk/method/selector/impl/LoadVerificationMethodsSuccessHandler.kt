/*
 * Adapts the presenter into a callback for a verification-methods response and hands each response
 * unchanged to onLoadVerificationMethodsSuccess.
 */
package com.vk.method.selector.impl

import com.vk.auth.smartflow.api.data.EcosystemGetVerificationMethodsResponse

/**
 * Загрузка методов подтверждения прошла успешно
 */
internal class LoadVerificationMethodsSuccessHandler(private val presenter: MethodSelectorPresenter) : (EcosystemGetVerificationMethodsResponse) -> Unit {
    override fun invoke(response: EcosystemGetVerificationMethodsResponse) {
        presenter.onLoadVerificationMethodsSuccess(response)
    }
}
