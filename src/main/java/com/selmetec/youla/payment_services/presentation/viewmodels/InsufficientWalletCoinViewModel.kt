/*
 * Wires a screen's Init and Back events to a wallet payment-services interactor. Init picks the
 * interactor from the factory, and Back later asks that same interactor to close.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractorFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class InsufficientWalletCoinViewModel @Inject constructor(
    private val interactorFactory: WalletPaymentServicesInteractorFactory
) : BaseVm<ViewState>() {

    /**
     * This is set only by Init, so a Back that arrives before Init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: WalletPaymentServicesInteractor

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // Init passes the bundle string under "y_extra_key_interactor_type", which may be null, to
        // the factory. Other event types are ignored.
        when (event) {
            is BaseUiEvent.Init -> interactor = interactorFactory
                .get(
                    event.bundle.getString("y_extra_key_interactor_type")
                )
            is BaseUiEvent.Back -> interactor.close()
        }
    }
}
