/*
 * Adapts onSuccessLoadData to a (WalletRequisitesData) -> Unit callback.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData

internal class LoadedDataHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (WalletRequisitesData) -> Unit {

    /**
     * Each call hands the received data object to the view model without checks or changes.
     */
    override fun invoke(data: WalletRequisitesData) {
        viewModel.onSuccessLoadData(data)
    }
}
