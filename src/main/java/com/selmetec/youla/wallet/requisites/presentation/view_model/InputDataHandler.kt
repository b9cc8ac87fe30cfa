/*
 * Exposes the view model's handleInputData as a (WalletRequisitesData) -> Unit callback, so it can
 * be passed wherever such a function is accepted.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData

internal class InputDataHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (WalletRequisitesData) -> Unit {

    /**
     * The same data object goes through as received.
     */
    override fun invoke(data: WalletRequisitesData) {
        viewModel.handleInputData(data)
    }
}
