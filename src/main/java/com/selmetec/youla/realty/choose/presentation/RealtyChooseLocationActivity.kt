/*
 * Hosts the location-choosing flow. onCreate wires the injected pieces so that UI events feed the
 * view model and the view model's route events feed the router, which acts on this activity. Only
 * a fresh start posts the Init event with the launch extras; a recreated activity does not post
 * Init again.
 */
package com.selmetec.youla.realty.choose.presentation

import android.os.Bundle
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.realty.choose.domain.RealtyChooseLocationRouter
import com.selmetec.youla.utils.view_model.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class RealtyChooseLocationActivity : BaseActivity(), HasAndroidInjector {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RealtyChooseLocationViewModel>

    @Inject
    lateinit var router: RealtyChooseLocationRouter

    private lateinit var viewModel: RealtyChooseLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching before subscribing to route events means any event delivered during
        // subscription already has an activity to act on.
        router.attachActivity(this)

        viewModel = ViewModelRequest(viewModelFactory, RealtyChooseLocationViewModel::class.java)
                .of(this)

        disposables += uiEvents.subscribe(viewModel)

        disposables += viewModel.getRouteEvents().subscribe(router::accept)

        when (savedInstanceState) {
            null -> {
                // If the activity was started without extras, this throws and creation fails.
                postEvent(BaseUiEvent.Init(intent.extras ?: throw IllegalArgumentException("No required intent extra's")))
            }
        }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the router from acting on this activity while it
        // is torn down.
        router.detachActivity()

        super.onDestroy()
    }
}
