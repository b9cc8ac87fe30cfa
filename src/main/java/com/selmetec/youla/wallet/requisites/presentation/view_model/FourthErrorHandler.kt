/*
 * Turns the view model's onError into a (Throwable) -> Unit callback, passing each Throwable on
 * unchanged.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

internal class FourthErrorHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
