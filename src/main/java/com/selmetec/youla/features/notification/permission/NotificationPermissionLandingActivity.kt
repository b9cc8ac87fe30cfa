/*
 * Shows a screen that turns the request button, the later button and the back press into UI events
 * for the view model. It re-posts the RequestPermissions service events that the view model emits,
 * so the activity raises the permission request. Both subscriptions are added to the activity's
 * disposables.
 */
package com.selmetec.youla.features.notification.permission

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class NotificationPermissionLandingActivity : BaseActivity(R.layout.activity_notification_permission),
    HasAndroidInjector,
    AppStartFeature {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationPermissionLandingViewModel>

    private lateinit var viewModel: NotificationPermissionLandingViewModel

    override val enableDefaultOverlay: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelRequest(viewModelFactory, NotificationPermissionLandingViewModel::class.java)
            .of(this)

        findViewById<ButtonComponent>(R.id.request_bc).setOnClickListener {
            postEvent(NotificationPermissionLandingUiEvent.RequestPermission())
        }

        findViewById<ButtonComponent>(R.id.later_bc).setOnClickListener {
            postEvent(NotificationPermissionLandingUiEvent.RequestLater())
        }

        findViewById<View>(R.id.root).applyInsets()

        // Back press is sent as the same event as the later button instead of closing the screen
        // directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postEvent(NotificationPermissionLandingUiEvent.RequestLater())
            }
        })

        // UI events reach the view model only through this subscription, so events posted before
        // onCreate finishes are not forwarded.
        disposables += uiEvents.subscribe(viewModel::accept)

        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Only RequestPermissions events are acted on; any other service event is ignored.
        when (event) {
            is BaseServiceEvent.RequestPermissions -> postEvent(event)
        }
    }
}
