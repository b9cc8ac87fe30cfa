/*
 * Drives the deployment screen. init picks an interactor by a type key from the arguments and
 * loads the deployment for an alias on the work scheduler. Each (title, items) pair is republished
 * on the main scheduler as a DeploymentState through statesFlowable. As the UI event consumer, it
 * forwards back navigation and row selection to that same interactor. init must run before accept,
 * since both lateinit fields are set only there.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.DeploymentEvent
import com.selmetec.youla.tariff.domain.interactors.DeploymentInteractor
import com.selmetec.youla.tariff.domain.interactors.DeploymentInteractorFactory
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

class DeploymentViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val deploymentInteractorFactory: DeploymentInteractorFactory
) : ViewModel(), Consumer<UIEvent> {

    private lateinit var deploymentInteractor: DeploymentInteractor
    private lateinit var alias: String

    /**
     * A PublishProcessor keeps no last value, so a subscriber that attaches after a state is
     * emitted misses it until the next one.
     */
    private val statesProcessor = PublishProcessor.create<DeploymentState>()
    val statesFlowable: Flowable<DeploymentState> = statesProcessor

    private val disposables = CompositeDisposable()

    fun init(arguments: Bundle) {
        // Both keys are required; a missing one throws from !! before any loading starts.
        deploymentInteractor = deploymentInteractorFactory.get(arguments.getString("y_extra_key_interactor_type")!!)
        alias = arguments.getString("y_extra_key_alias")!!

        disposables += deploymentInteractor.getDeployment(alias)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::emitState, ::logError)
    }

    override fun onCleared() {
        // Disposes the load subscription so that no state is pushed after the view model is
        // cleared.
        disposables.clear()
        super.onCleared()
    }

    override fun accept(deploymentUiEvent: UIEvent) {
        // Events of any other type fall through silently, because the when has no else branch.
        when (deploymentUiEvent) {
            is BaseUiEvent.NavigationBack -> {
                deploymentInteractor.sendDeploymentEvent(BaseUiEvent.NavigationBack())
            }
            is DeploymentUiEvent.Select -> {
                deploymentInteractor.sendDeploymentEvent(DeploymentEvent.DeploymentSelected(alias, deploymentUiEvent.meta))
            }
        }
    }

    private fun emitState(pair: Pair<String, List<AdapterItem>>) {
        statesProcessor.onNext(DeploymentState(pair.first, pair.second))
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
