/*
 * Hosts the delivery flow. Route events from DeliveryFlowViewModel go to DeliveryFlowRouter, and
 * UI events go back to the view model. The router must be attached before the first event is sent
 * and detached when the activity is destroyed.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.flow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowArgs
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class DeliveryFlowActivity : BaseActivity(), HasAndroidInjector {
    @Inject internal lateinit var viewModelFactory: DeliveryFlowViewModel.Factory
    @Inject internal lateinit var router: DeliveryFlowRouter

    private lateinit var viewModel: DeliveryFlowViewModel

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built through the injected assisted factory, so injection must already
        // have filled viewModelFactory by this point.
        viewModel = AssistedViewModelRequest(viewModelFactory, DeliveryFlowViewModel::class.java)
            .of(this)

        // Attaching first sets up navigation and the location launcher, so route events caused by
        // Init find a host.
        router.attachHost(this)
        // Both subscriptions join the activity's disposables.
        disposables += viewModel.getRouteEvents().subscribe(router::accept)
        disposables += uiEvents.subscribe(viewModel::accept)

        // An activity started without extras still gets an empty Bundle, so Init always carries a
        // non-null value.
        viewModel.accept(BaseUiEvent.Init(intent.extras ?: Bundle()))
    }

    override fun onDestroy() {
        // After this, accept() drops every route event, because it needs a non-null activity.
        router.detachHost()
        super.onDestroy()
    }
}

/**
 * The args travel under their class's simple name, the key DeliveryFlowViewModel reads on Init.
 */
internal fun createDeliveryFlowActivity(
    context: Context,
    args: DeliveryFlowArgs
): Intent = Intent(context, DeliveryFlowActivity::class.java)
    .putExtra(DeliveryFlowArgs::class.simpleName, args)
