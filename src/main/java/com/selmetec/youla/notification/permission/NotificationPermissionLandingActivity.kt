/*
 * Shows the landing screen that offers the notification permission, with buttons and back press
 * wired to the view model through the activity's UI event stream. Taps become landing UI events,
 * and the view model turns them into a permission request or navigation through the router.
 * Permission request events that come back from the view model are reposted on the activity so it
 * can run the system request. The result then returns through the same UI event stream to the view
 * model.
 */
package com.selmetec.youla.notification.permission

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.AppStartFeature
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.utils.view_model.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class NotificationPermissionLandingActivity :
    BaseActivity(R.layout.activity_notification_permission),
    HasAndroidInjector,
    AppStartFeature {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationPermissionLandingViewModel>
    private var viewModel: NotificationPermissionLandingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelRequest(
            viewModelFactory, NotificationPermissionLandingViewModel::class.java
        ).of(this)

        // Asks the view model to request the permission with code 1616.
        findViewById<ButtonComponent>(R.id.request_bc).setOnClickListener {
            postEvent(NotificationPermissionLandingUiEvent.RequestPermission())
        }

        findViewById<ButtonComponent>(R.id.later_bc).setOnClickListener {
            postEvent(NotificationPermissionLandingUiEvent.RequestLater())
        }

        // Back is handled the same way as the later button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postEvent(NotificationPermissionLandingUiEvent.RequestLater())
            }
        })

        // Both subscriptions need the view model created above; the !! relies on that assignment.
        disposables += uiEvents.subscribe { viewModel?.accept(it) }
        disposables += viewModel!!.getServiceEvents().subscribe(::handleServiceEvent)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Other service events are ignored.
        if (event is BaseServiceEvent.RequestPermissions) {
            postEvent(event)
        }
    }
}
