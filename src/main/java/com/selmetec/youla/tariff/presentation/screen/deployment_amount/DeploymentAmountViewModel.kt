/*
 * Drives the deployment amount screen. init stores the alias, loads the screen state from the
 * interactor on the work scheduler and publishes each result on the main scheduler through a state
 * processor that the view observes. As the screen's UI event consumer, it routes back, amount,
 * info, offer and pay events to the matching interactor calls.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountUiEvent.ItemClick
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountUiEvent.Pay
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

class DeploymentAmountViewModel @Inject constructor(
    private val schedulers: SchedulersFactory,
    private val interactor: TariffFlowInteractor
) : ViewModel(), Consumer<UIEvent> {

    /**
     * A BehaviorProcessor replays the latest state to each new subscriber, so a view that
     * subscribes after loading still gets the current screen.
     */
    private val stateProcessor = BehaviorProcessor.create<DeploymentAmountState>()
    val statesFlowable = stateProcessor as Flowable<DeploymentAmountState>
    private val disposables = CompositeDisposable()
    /**
     * Set only by init; an ItemClick.Amount that arrives before init reads the uninitialized alias
     * and throws.
     */
    private lateinit var alias: String

    fun init(alias: String) {
        this.alias = alias
        disposables += interactor.getDeploymentAmount()
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .subscribe({ stateProcessor.onNext(it) }, { Timber.e(it) })
    }

    override fun onCleared() {
        // Disposing stops a load still in flight from publishing after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    override fun accept(uiEvent: UIEvent) {
        // Any event not matched below is ignored.
        when (uiEvent) {
            is BaseUiEvent.NavigationBack -> {
                interactor.back()
            }
            is ItemClick.Amount -> {
                interactor.onDeploymentSelected(alias, uiEvent.meta)
            }
            is ItemClick.Info -> {
                interactor.onDeploymentAmountInfoClicked()
            }
            is ItemClick.Offer -> {
                interactor.onOfferClicked(uiEvent.url)
            }
            is Pay -> {
                interactor.onDeploymentAmountPayClicked()
            }
        }
    }
}
