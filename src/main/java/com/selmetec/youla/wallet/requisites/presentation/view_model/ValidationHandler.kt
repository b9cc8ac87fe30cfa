/*
 * Relays field validation errors, keyed by String, to the view model's handleValidation as a
 * single callback.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

import com.selmetec.youla.domain.model.field.FieldError

internal class ValidationHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Map<String, FieldError>) -> Unit {

    /**
     * The whole map is passed in one call as received, including when it is empty.
     */
    override fun invoke(errors: Map<String, FieldError>) {
        viewModel.handleValidation(errors)
    }
}
