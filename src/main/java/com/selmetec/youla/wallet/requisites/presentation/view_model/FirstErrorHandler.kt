/*
 * Works like the other numbered error handlers: each Throwable goes straight to the view model's
 * onError.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

internal class FirstErrorHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
