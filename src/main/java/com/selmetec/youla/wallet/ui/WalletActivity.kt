/*
 * Hosts the wallet flow and connects its view model to a router and a popup delegate. Route events
 * from the view model go to the router, and its service events are handled in accept. UI events
 * from the activity, the router and the delegate all flow back into the view model. The router and
 * the delegate are attached to the activity in onCreate and detached in onDestroy. The router's
 * state is saved and restored with the instance state.
 */
package com.selmetec.youla.wallet.ui

import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.WalletFeature
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.ShowPermissionForeverDeniedDialog
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.utils.ktx.openAppSettings
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WalletViewModel
import com.selmetec.youla.wallet.domain.WalletRouter
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class WalletActivity : BaseActivity(), HasAndroidInjector, WalletFeature, TranslucentActivity {
    @Inject lateinit var popupServiceEventDelegate: WalletPopupServiceEventDelegate
    @Inject lateinit var router: WalletRouter
    @Inject lateinit var viewModelFactory: ViewModelFactory<WalletViewModel>

    private lateinit var viewModel: WalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_activity)
        viewModel = ViewModelRequest(viewModelFactory, WalletViewModel::class.java).of(this)
        router.attachActivity(this)
        popupServiceEventDelegate.attachActivity(this)
        subscribeToEvents()
        // Init goes out only after the router, the delegate and the subscriptions are in place, so
        // any event the view model emits in response already has a receiver. Missing extras become
        // an empty Bundle.
        viewModel.accept(BaseUiEvent.Init(intent.extras ?: Bundle.EMPTY))
        // The router is restored only when the activity is recreated; on a first launch the saved
        // state is null and this step is skipped.
        savedInstanceState?.let(router::restoreState)
    }

    private fun subscribeToEvents() {
        disposables += viewModel.getRouteEvents().subscribe(router)
        disposables += viewModel.getServiceEvents().subscribe(::accept)
        disposables += uiEvents.mergeWith(router.processor).subscribe(viewModel::accept)
        disposables += popupServiceEventDelegate.uiEvents.subscribe(viewModel::accept)
    }

    /**
     * The common service events are handled here, and every other event goes to the popup
     * delegate.
     */
    private fun accept(event: ServiceEvent) {
        when (event) {
            is BaseServiceEvent.RequestPermissions -> ActivityCompat.requestPermissions(this, event.permissions, event.requestCode)
            is Loading -> showFullScreenLoading(event.isLoading)
            is com.selmetec.youla.presentation.events.Error -> displayLoadingError(event.throwable)
            is Toast -> showToast(event.message)
            is ShowPermissionForeverDeniedDialog -> showPermissionForeverDeniedDialog(event)
            else -> popupServiceEventDelegate.handleEvent(event)
        }
    }

    private fun showPermissionForeverDeniedDialog(event: ShowPermissionForeverDeniedDialog) {
        showSendToSettingsDialog(
                event.titleId,
                event.messageId,
                event.iconRes,
                this::openAppSettings
        )
    }

    override fun onBackPressed(
    ) {
        // super is not called, so the view model decides what back does.
        viewModel.accept(BaseUiEvent.Back())
    }

    override fun onDestroy(
    ) {
        // These calls pair with the attach calls in onCreate.
        router.detachActivity()
        popupServiceEventDelegate.detachActivity()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        router.saveState(outState)
    }

    companion object {
        const val REQUEST_CODE = 1000
    }
}
