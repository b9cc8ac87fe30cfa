/*
 * Hosts the notification settings screen. onCreate sends the view model's route events to a
 * NotificationSettingsRouter and its service events to a NotificationSettingsView, both on the
 * main scheduler. Lifecycle callbacks are then forwarded to the view model as UI events.
 */
package com.selmetec.youla.notification_settings.presentation

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.notification_settings.R
import com.selmetec.youla.notification_settings.domain.NotificationSettingsRouter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.router.AppRouter

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class NotificationSettingsActivity : BaseActivity(R.layout.notification_settings_activity),
    HasAndroidInjector {
    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationSettingsViewModel>

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * First read in onCreate after super.onCreate, when viewModelFactory must already be injected;
     * later reads return the same instance.
     */
    private val viewModelLazy = lazy {
        createViewModel(this)
    }

    private fun createView(): NotificationSettingsView {
        return NotificationSettingsView(
            this,
            executors,
            resolveViewModel(),
            findViewById(android.R.id.content)
        )
    }

    private fun resolveViewModel(): NotificationSettingsViewModel {
        return viewModelLazy.value
    }

    /**
     * ViewModelProvider keyed on the activity's viewModelStore reuses a stored view model across
     * configuration changes and calls the factory only when none exists.
     */
    private fun createViewModel(activity: NotificationSettingsActivity): NotificationSettingsViewModel {
        return ViewModelProvider(activity.viewModelStore, activity.viewModelFactory).get(
            NotificationSettingsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityRouter = NotificationSettingsRouter(this, appRouter)
        val adapterView = createView()
        // Both subscriptions are attached before Create is sent, so events emitted in reply
        // already have subscribers.
        disposables += resolveViewModel()
            .routeEvents
            .observeOn(schedulersFactory.main)
            .subscribe(activityRouter)

        disposables += resolveViewModel()
            .serviceEvents
            .observeOn(schedulersFactory.main)
            .subscribe(adapterView)

        // Saved state wins over launch extras; with neither, an empty Bundle is used, so Create
        // never gets null.
        val bundle = savedInstanceState
            ?: intent.extras
            ?: Bundle()
        resolveViewModel()
            .accept(
                NotificationSettingsUiEvent.Lifecycle.Create(
                    bundle
                )
            )
        // The identity check clears only a bundle that is not the saved state, after the view
        // model has read it.
        if (bundle !== savedInstanceState) bundle.clear()
    }

    /**
     * Save lets the view model write into outState, which returns as savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resolveViewModel()
            .accept(NotificationSettingsUiEvent.Lifecycle.Save(outState))
    }

    /**
     * Start is sent on every onStart, not only the first.
     */
    override fun onStart() {
        super.onStart()
        resolveViewModel()
            .accept(NotificationSettingsUiEvent.Lifecycle.Start())
    }
}
