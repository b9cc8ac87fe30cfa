/*
 * Hosts a flow whose navigation is driven by VasFlowInteractor. Route events from the interactor
 * are observed on the main scheduler and passed to VasRouter, which is attached to this activity
 * and its fragment manager. Back presses, some activity results and multi-window changes are
 * forwarded to the interactor. Both the interactor and the router save their state into the
 * instance-state Bundle and restore it from there.
 */
package com.selmetec.youla.presentation.activities

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.feature.payments.VasFeature
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.router.VasRouter
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class VasActivity : BaseActivity(), HasAndroidInjector, VasFeature {
    @Inject lateinit var flowInteractor: VasFlowInteractor
    @Inject lateinit var router: VasRouter
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var editTariffActivityResultMapper: EditTariffActivityResultMapper

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        flowInteractor.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vas_activity_vas)

        if (savedInstanceState != null) {
            // finish() does not return early, so the router restore and the setup below still run
            // even when the interactor's restore returns false.
            if (!flowInteractor.restoreState(savedInstanceState)) finish()
            router.restoreState(savedInstanceState)
        }

        // Route events are moved to the main scheduler before they reach the router, and the
        // subscription is handed to addDisposable.
        flowInteractor.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(router)
            .also { addDisposable(it) }

        router.attachActivity(this)
        router.attachFragmentManager(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 always steps back, whatever the result. Code 700 acts only on
        // RESULT_OK: it takes the success path when the mapper reports that the popup is needed,
        // and otherwise closes the flow with false.
        if (requestCode == 1000) flowInteractor.back()
        if (requestCode == 700 && resultCode == RESULT_OK) {
            if (editTariffActivityResultMapper.getIsNeedSuccessPayPopup(data)) {
                flowInteractor.successWebPay()
            } else {
                flowInteractor.closeFlow(false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        flowInteractor.saveState(outState)
        router.saveState(outState)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        flowInteractor.handlePopupBack()
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }
}
