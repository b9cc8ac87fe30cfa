/*
 * Hosts the delivery-data flow: the activity gets its view model from the injected factory, starts
 * or restores it from a bundle, and relays its streams to the screen. Errors go to
 * displayLoadingError, loading state toggles the full-screen loader, and route events go to a
 * router bound to the container_fl view. On save, the view model writes its state back into the
 * outgoing bundle.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data

import android.os.Bundle
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class DeliveryDataActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<DeliveryDataViewModel>

    private lateinit var deliveryScreenRouter: DeliveryDataScreenRouter
    private lateinit var deliveryDataViewModel: DeliveryDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_data)
        deliveryDataViewModel = ViewModelRequest(viewModelFactory, DeliveryDataViewModel::class.java).of(this)
        // Prefers the saved state on re-creation; on first launch it needs intent extras, and the
        // !! throws if the activity was started without any.
        deliveryDataViewModel.init(savedInstanceState ?: intent.extras!!)
        // The router is given the container id from the layout set above.
        deliveryScreenRouter = DeliveryDataScreenRouter(R.id.container_fl, this)

        disposables += deliveryDataViewModel.getErrorObservable().subscribe(this::displayLoadingError)
        disposables += deliveryDataViewModel.loadingObservable().subscribe { showFullScreenLoading(it.isLoading) }
        disposables += deliveryDataViewModel.routeEvent().subscribe(deliveryScreenRouter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        deliveryDataViewModel.save(outState)
    }
}
