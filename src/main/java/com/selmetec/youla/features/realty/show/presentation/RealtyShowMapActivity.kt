/*
 * Hosts the realty map screen by tying the view model to the router. The router is attached on
 * create and detached on destroy. UI events feed the view model, and the view model's route events
 * are passed to the router.
 */
package com.selmetec.youla.features.realty.show.presentation

import android.os.Bundle
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.realty.show.domain.RealtyShowMapRouter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class RealtyShowMapActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var router: RealtyShowMapRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RealtyShowMapViewModel>

    private lateinit var viewModel: RealtyShowMapViewModel

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The base back handling is not called, so a back press only becomes a Back event for the
        // view model to handle.
        postEvent(BaseUiEvent.Back())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is attached before its route-event subscription is made, so it already has
        // this activity when the first event arrives.
        router.attachActivity(this)

        viewModel = ViewModelRequest(viewModelFactory, RealtyShowMapViewModel::class.java).of(this)
        // Both subscriptions are added to disposables.
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getRouteEvents().subscribe(router::accept)

        // Init is posted only on a fresh start, not on recreation with saved state, so the extras
        // are not fed to the view model a second time.
        if (savedInstanceState == null) {
            // Missing extras fail here with an IllegalArgumentException carrying this message.
            val args = requireNotNull(intent.extras) { "No required intent extra's" }
            postEvent(BaseUiEvent.Init(args))
        }
    }

    override fun onDestroy() {
        // This undoes the attachActivity call in onCreate, before the base teardown runs.
        router.detachActivity()
        super.onDestroy()
    }
}
