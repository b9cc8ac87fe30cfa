/*
 * Hosts the delivery-data flow. onCreate builds the view model from the injected factory and
 * initialises it with the launching intent's extras. It then subscribes the screen to three
 * view-model streams: errors, route events and loading states. Every subscription is handed to
 * addDisposable.
 */
package com.selmetec.youla.activities.delivery

import android.os.Bundle
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.vm.DeliveryDataViewModel
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class DeliveryDataActivity : YActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DeliveryDataViewModel>

    private lateinit var viewModel: DeliveryDataViewModel
    private lateinit var screenRouter: DeliveryScreenRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_data)
        viewModel = ViewModelRequest(viewModelFactory, DeliveryDataViewModel::class.java)
            .of(this)
        // `!!` throws if the activity was started without extras.
        viewModel.init(intent.extras!!)

        // Created after setContentView, so fragment_container is in the inflated layout by the
        // time a route event adds a fragment to it.
        screenRouter = DeliveryScreenRouter(R.id.fragment_container, this)

        addDisposable(viewModel.errorObservable.subscribe(this::displayLoadingError))

        addDisposable(viewModel.routeEvent().subscribe(screenRouter))

        addDisposable(viewModel.loadingObservable().subscribe { loading: YUIEvent.Loading -> loading.show(this) })
    }
}
