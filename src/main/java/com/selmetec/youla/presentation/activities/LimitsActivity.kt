/*
 * Activity that hosts the limits flow and connects LimitsFlowInteractor to LimitsRouter and the
 * UI. onCreate attaches the router, restores saved state, gets the view model, then subscribes to
 * route events and service events: work runs on the work scheduler and results arrive on main.
 * Activity results and back presses become interactor calls. State is saved in the order it is
 * restored, and the router is released on destroy.
 */
package com.selmetec.youla.presentation.activities

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.domain.router.LimitsRouter
import com.selmetec.youla.payment_services.domain.delegate.UpdateAppDialogDelegate
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.ShowUpdateAppPopup
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.presentation.viewmodels.LimitsListViewModel
import dagger.android.HasAndroidInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LimitsActivity : BaseActivity(), HasAndroidInjector, SpreadingFeature {

    @Inject
    lateinit var updateAppDialogDelegate: UpdateAppDialogDelegate

    @Inject
    lateinit var limitsListViewModelFactory: ViewModelFactory<LimitsListViewModel>
    private lateinit var limitsViewModel: LimitsListViewModel

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var router: LimitsRouter

    @Inject
    lateinit var flowInteractor: LimitsFlowInteractor

    /**
     * Turns service events into UI actions, and ignores any other event type. The update-popup
     * callback sends LimitsUIEvent.UpdateApp to the view model.
     */
    private val serviceEventConsumer: Consumer<ServiceEvent> = Consumer { event ->
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayLoadingError(event.throwable)
            is Toast -> showToast(event.message)
            is ShowUpdateAppPopup -> updateAppDialogDelegate.showUpdateAppPopup(
                this,
                com.selmetec.youla.payment_services.R.string.payment_services_update_app_title,
                com.selmetec.youla.payment_services.R.string.payment_services_update_app_description,
            ) { limitsViewModel.accept(LimitsUIEvent.UpdateApp()) }
            else -> Unit
        }
    }

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        // Calls SpreadingFeature's own implementation rather than BaseActivity's.
        return super<SpreadingFeature>.getFeatureComponents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selmetec.youla.limits.R.layout.activity_limits)
        router.attachActivity(this)
        if (savedInstanceState != null) {
            // If the interactor cannot restore its state, the activity finishes. finish() only
            // schedules closing, so the router restore and the subscriptions below still run.
            if (!flowInteractor.restoreState(savedInstanceState)) {
                finish()
            }
            router.restoreState(savedInstanceState)
        }
        // This must come before the service-event subscription, because serviceEventConsumer reads
        // limitsViewModel.
        limitsViewModel = ViewModelRequest(limitsListViewModelFactory, LimitsListViewModel::class.java).of(this)

        // Route events reach router::accept on the main thread, and the subscription is kept in
        // disposables.
        disposables += flowInteractor.getRouteEvents()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(router::accept)
        disposables += flowInteractor.getServiceEvents()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(serviceEventConsumer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branch order matters. 1000 goes back, and 702 closes the flow with false. Any other code
        // except 700 and 703 closes with true, whatever the result. Only 700 or 703 with RESULT_OK
        // reports tariff success; for example, 703 with RESULT_CANCELED matches no branch and does
        // nothing.
        when {
            requestCode == 1000 -> flowInteractor.back()
            isRequest702(requestCode) -> flowInteractor.closeFlow(false)
            !isRequest700(requestCode) && !isRequest703(requestCode) -> flowInteractor.closeFlow(true)
            resultCode == RESULT_OK -> flowInteractor.successCreateTariff()
        }
    }

    private fun isRequest703(requestCode: Int): Boolean {
        return requestCode == 703
    }

    private fun isRequest700(requestCode: Int): Boolean {
        return requestCode == 700
    }

    private fun isRequest702(requestCode: Int): Boolean {
        return requestCode == 702
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        flowInteractor.back()
    }

    override fun onDestroy() {
        // The router is released before super.onDestroy, and the dialog delegate is cleaned up
        // after it.
        router.release()
        super.onDestroy()
        updateAppDialogDelegate.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The interactor is saved first, then the router, matching the order in which onCreate
        // restores them.
        flowInteractor.saveState(outState)
        router.saveState(outState)
    }
}
