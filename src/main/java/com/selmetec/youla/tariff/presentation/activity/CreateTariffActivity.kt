/*
 * Hosts the tariff creation flow and renders what TariffFlowInteractor emits. onCreate sets the
 * layout, restores the interactor from a saved bundle, and attaches the router. It then subscribes
 * the router to route events and the activity to service events, both observed on the main
 * scheduler and registered through addDisposable. Back presses and any result for request code
 * 1000 both step the flow back through the interactor. The router stays attached from onCreate
 * until onDestroy.
 */
package com.selmetec.youla.tariff.presentation.activity

import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.router.CreateTariffRouter

import io.reactivex.functions.Consumer

import javax.inject.Inject

open class CreateTariffActivity: BaseActivity(), Consumer<ServiceEvent> {
    /**
     * Injected fields are lateinit, so they must be set before onCreate reads them; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: CreateTariffRouter

    @Inject
    lateinit var flowInteractor: TariffFlowInteractor

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code or data for this request steps the flow back.
        if (requestCode == 1000) {
            flowInteractor.back()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so the default finish is skipped and the interactor decides what
        // back means.
        flowInteractor.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tariff_activity)

        // A false restoreState finishes the activity, but execution carries on, so the router and
        // both subscriptions below are still set up.
        if (savedInstanceState != null && !flowInteractor.restoreState(savedInstanceState)) {
            finish()
        }

        router.attachActivity(this)

        addDisposable(
            flowInteractor.getRouteEvents()
                .observeOn(schedulersFactory.main)
                .subscribe(router)
        )

        addDisposable(
            flowInteractor.getServiceEvents()
                .observeOn(schedulersFactory.main)
                .subscribe(this)
        )
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        flowInteractor.saveState(outState)
    }

    override fun accept(event: ServiceEvent) {
        when (event) {
            is Loading -> showFullScreenLoading(event.isLoading)
            is Error -> displayLoadingError(event.throwable)
            is Toast -> showToast(event.message)
        }
    }
}
