/*
 * Picks an interactor when the screen initialises and closes it on back. Init must arrive before
 * Back, because the interactor field stays unset until then.
 */
package com.selmetec.youla.presentation.viewmodels

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.InsufficientWalletCoinInteractor
import com.selmetec.youla.domain.interactors.InsufficientWalletCoinInteractorFactory
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm

import javax.inject.Inject

class InsufficientWalletCoinViewModel @Inject constructor(
        private val interactorFactory: InsufficientWalletCoinInteractorFactory
) : BaseVm<ViewState>() {
    private lateinit var interactor: InsufficientWalletCoinInteractor

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // A missing interactor-type string in the Init bundle throws at the !! assertion, and
        // events other than Init and Back are ignored.
        when (event) {
            is BaseUiEvent.Init -> interactor = interactorFactory.get(event.bundle.getString("y_extra_key_interactor_type")!!)
            is BaseUiEvent.Back -> interactor.close()
        }
    }
}
