/*
 * Forwards every Throwable it receives to the view model's onError, acting as a (Throwable) ->
 * Unit callback.
 */
package com.selmetec.youla.wallet.requisites.presentation.view_model

internal class FifthErrorHandler(
    private val viewModel: WalletRequisitesViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
