/*
 * Hosts the screen for choosing a realty location. On creation it links the injected router to
 * this activity and gets the view model. It then feeds UI events into the view model and sends the
 * view model's route events to the router. On a fresh start it posts an Init event carrying the
 * intent extras. onDestroy unlinks the router.
 */
package com.selmetec.youla.features.realty.choose.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.realty.choose.domain.RealtyChooseLocationRouter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RealtyChooseLocationActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RealtyChooseLocationViewModel>

    @Inject
    lateinit var router: RealtyChooseLocationRouter

    private lateinit var viewModel: RealtyChooseLocationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before route events are subscribed, so the router already holds this activity
        // when the first event reaches it.
        router.attachActivity(this)
        viewModel = ViewModelRequest(viewModelFactory, RealtyChooseLocationViewModel::class.java)
            .of(this)
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)

        // Runs only on first creation, not when state is restored; a launch with no extras fails
        // with IllegalArgumentException.
        if (savedInstanceState == null) {
            intent.extras
                ?.also { extras ->
                    postEvent(BaseUiEvent.Init(extras))
                }
                ?: throw IllegalArgumentException("No required intent extra's")
        }
    }

    override fun onDestroy() {
        // Unlinked before super.onDestroy so the router stops holding this activity.
        router.detachActivity()
        super.onDestroy()
    }
}
