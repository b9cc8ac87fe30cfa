/*
 * Hosts the wallet flow and connects its view model, router and service event delegate through Rx
 * subscriptions kept in the activity's disposables. Route events from the view model go to the
 * router, and service events go to the delegate. Screen UI events, router events and delegate
 * events all flow back into the view model. The router and delegate are attached in onCreate and
 * detached in onDestroy.
 */
package com.selmetec.youla.wallet.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.WalletFeature
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.activity.TranslucentActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.view_model.WalletViewModel
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class WalletActivity : BaseActivity(), HasAndroidInjector, WalletFeature, TranslucentActivity {

    @Inject
    lateinit var router: WalletRouter

    private lateinit var viewModel: WalletViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletViewModel>

    @Inject
    lateinit var serviceEventDelegate: WalletServiceEventDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.wallet_activity)

        /** Init [viewModel] */
        viewModel = ViewModelRequest(
            viewModelFactory, WalletViewModel::class.java
        ).of(this)

        /** Init components */
        router.attachActivity(this)

        serviceEventDelegate.attachActivity(this)

        // Subscriptions are made before the init event is sent, so anything the view model emits
        // in response already reaches the router and delegate.
        subscribeToEvents()

        /** Init ViewModel with saved state */
        viewModel.accept(
            WalletUIEvent.InitWithSavedState(
                intent.extras, savedInstanceState
            )
        )

        /** Restore the router state */
        if (savedInstanceState != null) {
            // Router state is restored only on recreation, after the view model has received its
            // saved state.
            router.restoreState(savedInstanceState)
        }
    }

    private fun subscribeToEvents() {
        disposables += viewModel.getRouteEvents().subscribe(router)

        disposables += viewModel.getServiceEvents().subscribe(serviceEventDelegate::handleEvent)

        // Screen UI events and router events share one subscription into the view model.
        disposables += uiEvents.mergeWith(router.processor).subscribe(viewModel::accept)

        disposables += serviceEventDelegate.getUiEvents().subscribe(viewModel::accept)
    }

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = super<WalletFeature>.getFeatureComponents()

    override fun onDestroy() {
        // Detaching before super.onDestroy releases the router's and delegate's reference to this
        // activity.
        router.detachActivity()
        serviceEventDelegate.detachActivity()

        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses skip the default handling and reach the view model as an event instead.
        viewModel.accept(BaseUiEvent.Back())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model and router both write into the same outState bundle that onCreate later
        // receives.
        viewModel.accept(BaseUiEvent.SaveState(outState))
        router.saveState(outState)
    }

    companion object {
        const val REQUEST_CODE = 1000
    }
}

fun createWalletActivityIntent(context: Context, config: WalletActivityConfig): Intent {
    val intent = Intent(context, WalletActivity::class.java)
    val bundle = Bundle()
    // The config is stored under the class's simple name, inside the extras that onCreate passes
    // to the view model.
    bundle.putParcelable(WalletActivityConfig::class.simpleName, config)
    intent.putExtras(bundle)
    return intent
}
