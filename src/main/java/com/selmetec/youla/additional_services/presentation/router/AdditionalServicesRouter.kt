/*
 * Turns route events from the additional services screen into navigation on the fragment's host
 * activity. accept sends each AdditionalServicesRouteEvent to a private helper. That helper
 * fetches the activity and acts only when isAlive() holds, through the external router, an
 * intent's execute or the wallet launcher. registerInternalActivityResultDelegates must run before
 * any OpenWallet event, and the wallet's Int result comes back as a UIEvent on the Flowable it
 * returns.
 */
package com.selmetec.youla.additional_services.presentation.router

import androidx.activity.result.ActivityResultRegistry
import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.intent.StoreIntent
import com.selmetec.youla.store.store_promo.intent.StorePromoIntent
import com.selmetec.youla.wallet.common.activity.WalletActivity
import com.selmetec.youla.wallet.intent.WalletActivityResultContract
import com.selmetec.youla.wallet.intent.WalletInputData
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class AdditionalServicesRouter @Inject constructor(
    private val fragment: AdditionalServicesFragment,
    private val externalRouter: AdditionalServicesExternalRouter
) : Consumer<RouteEvent> {

    /**
     * Set only by registerInternalActivityResultDelegates; reading it earlier throws
     * UninitializedPropertyAccessException, so openWallet depends on that call order.
     */
    private lateinit var walletLauncher: ActivityResultDelegate<WalletInputData, Int>

    private fun createWalletLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<WalletInputData, Int> {
        // Registers the wallet contract in the activity's registry under WalletActivity's simple
        // name and maps each Int result code to a UIEvent.
        return ActivityResultDelegate(
            contract = WalletActivityResultContract(),
            registry = registry,
            key = WalletActivity::class.java.simpleName,
            mapper = { it.toUiEvent() }
        )
    }

    /**
     * Wraps a wallet result code, e.g. 5, as BaseUiEvent.Result(WalletActivityResult(5)) so it
     * travels on the common UI event stream.
     */
    private fun Int.toUiEvent(): UIEvent {
        return BaseUiEvent.Result(WalletActivityResult(this))
    }

    private fun openAutoAnswers() = with(fragment.requireActivity()) {
        if (isAlive()) {
            externalRouter.openAutoAnswers(this)
        }
    }

    private fun openChargedServices() = with(fragment.requireActivity()) {
        if (isAlive()) {
            externalRouter.openChargedServices(this)
        }
    }

    private fun openStore(event: AdditionalServicesRouteEvent.OpenStore) = with(fragment.requireActivity()) {
        if (isAlive()) {
            StoreIntent(event.storeId).execute(this)
        }
    }

    private fun openStorePromo(event: AdditionalServicesRouteEvent.OpenStorePromo) = with(fragment.requireActivity()) {
        if (isAlive()) {
            StorePromoIntent(event.storePromo).execute(this)
        }
    }

    /**
     * The outcome arrives later through the Flowable from registerInternalActivityResultDelegates,
     * not from this call.
     */
    private fun openWallet(event: AdditionalServicesRouteEvent.OpenWallet) = with(fragment.requireActivity()) {
        if (isAlive()) {
            walletLauncher.launch(WalletInputData(event.config))
        }
    }

    private fun openWebView(event: AdditionalServicesRouteEvent.OpenWebView) = with(fragment.requireActivity()) {
        if (isAlive()) {
            externalRouter.openWebView(this, event.url)
        }
    }

    fun registerInternalActivityResultDelegates(): Flowable<UIEvent> {
        // requireActivity throws if the fragment has no host activity, so call this only once it
        // is attached.
        val registry = fragment.requireActivity().activityResultRegistry
        walletLauncher = createWalletLauncher(registry)
        // The delegate observes the fragment's lifecycle; the caller must subscribe to the
        // returned stream to receive wallet results.
        fragment.lifecycle.addObserver(walletLauncher)
        return walletLauncher.uiEvents
    }

    /**
     * RouteEvents of other types match no branch and are ignored; Back finishes the activity
     * without the isAlive check the other branches use.
     */
    override fun accept(event: RouteEvent) {
        when (event) {
            is AdditionalServicesRouteEvent.Back -> fragment.requireActivity().finish()
            is AdditionalServicesRouteEvent.OpenWallet -> openWallet(event)
            is AdditionalServicesRouteEvent.OpenWebView -> openWebView(event)
            is AdditionalServicesRouteEvent.OpenAutoAnswers -> openAutoAnswers()
            is AdditionalServicesRouteEvent.OpenChargedServices -> openChargedServices()
            is AdditionalServicesRouteEvent.OpenStorePromo -> openStorePromo(event)
            is AdditionalServicesRouteEvent.OpenStore -> openStore(event)
        }
    }
}
