/*
 * Adapts a ValidateAccountErrorsHandler into a plain function value, so a CommonApiError consumer
 * can forward each error to handleError.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.smartflow.validateaccount.ValidateAccountErrorsHandler
import com.vk.superapp.core.errors.CommonApiError

internal class HandleErrorReference(
    private val handler: ValidateAccountErrorsHandler
) : (CommonApiError) -> Unit {
    override fun invoke(error: CommonApiError) {
        handler.handleError(error)
    }
}
