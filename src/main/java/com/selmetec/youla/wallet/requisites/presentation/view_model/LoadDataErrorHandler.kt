/*
 * Unlike the numbered error handlers, this one sends each Throwable to onErrorLoadData rather than
 * onError.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

internal class LoadDataErrorHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.onErrorLoadData(throwable)
    }
}
