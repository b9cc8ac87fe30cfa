/*
 * Hosts the realty map screen. On creation it attaches the router, obtains RealtyShowMapViewModel,
 * feeds UI events to it, and sends its route events through the router. The router is detached on
 * destroy.
 */
package com.selmetec.youla.realty.show.presentation

import android.os.Bundle

import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.realty.show.domain.RealtyShowMapRouter
import com.selmetec.youla.utils.view_model.ViewModelRequest

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class RealtyShowMapActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory<RealtyShowMapViewModel>
    @Inject lateinit var router: RealtyShowMapRouter

    private lateinit var viewModel: RealtyShowMapViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router.attachActivity(this)

        viewModel = ViewModelRequest(viewModelFactory, RealtyShowMapViewModel::class.java).of(this)

        disposables += uiEvents.subscribe(viewModel)

        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)

        // Init is posted only on first creation, after both subscriptions exist, so a recreated
        // activity does not initialise again. A missing extras bundle throws
        // IllegalArgumentException.
        if (savedInstanceState == null) {
            val extras = intent.extras ?: throw IllegalArgumentException("No required intent extra's")
            postEvent(BaseUiEvent.Init(extras))
        }
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back is posted to the view model instead of running the default handling, so leaving the
        // screen depends on how the view model responds.
        postEvent(BaseUiEvent.Back())
    }
}
