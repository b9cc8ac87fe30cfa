/*
 * Same behaviour as the other numbered error handlers: it calls the view model's onError with the
 * Throwable.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

internal class SecondErrorHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
