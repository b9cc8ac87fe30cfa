/*
 * Wraps the view model's onError as a (Throwable) -> Unit function and passes each Throwable on
 * unchanged.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

internal class ThirdErrorHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
