/*
 * Routes navigation requests from the add-product flow to screens, web pages and tariff flows, and
 * turns the tariff landing screen's result back into a UI event. attach must run first: it stores
 * the host activity and an optional callback, and builds the delegate that launches the landing
 * screen. handleEvent picks an action by the type of the route event, and most branches need the
 * activity to still be attached and alive. getUiEvents exposes that delegate's results, and detach
 * drops every reference the router holds.
 */
package com.selmetec.youla.product.presentation.add_product

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.callssettings.CallsSettingsIntent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.product.add_product_tariff_landing.presentation.AddProductTariffLandingActivity
import com.selmetec.youla.product.add_product_tariff_landing.presentation.TariffLandingInitData
import com.selmetec.youla.providers.StoreExternalRouter
import com.selmetec.youla.providers.YSupportHelper
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.tariff.addition_chek.presentation.createAdditionCheckActivityIntent
import com.selmetec.youla.utils.delegates.activityresult.ActivityResultDelegate
import com.selmetec.youla.utils.ktx.isAlive

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Request code passed with the call-settings screen launch, so its result can be told apart when
 * it returns to the activity.
 */
private const val REQUEST_CODE_CALL_SETTINGS = 1355

class AddProductRouter @Inject constructor(
    private val storeExternalRouter: StoreExternalRouter,
    private val supportHelper: YSupportHelper
) {
    /**
     * Set only between attach and detach; branches that need it check both that it is non-null and
     * that it is still alive, so events arriving after detach are silently dropped.
     */
    private var activity: BaseActivity? = null
    private var tariffLandingDelegate: ActivityResultDelegate<TariffLandingInitData, TariffLandingActivityResult>? = null
    /**
     * Optional hook run right after one of the tariff screens is started from a store preload
     * route event.
     */
    private var openProductAction: (() -> Unit)? = null

    /**
     * Each call replaces the delegate with a new one, keyed by the landing activity's simple class
     * name and added as an observer of the activity's lifecycle; its results are wrapped in
     * BaseUiEvent.Result.
     */
    fun attach(activity: BaseActivity, openProductAction: (() -> Unit)?) {
        this.activity = activity
        this.openProductAction = openProductAction

        tariffLandingDelegate = ActivityResultDelegate(
            TariffLandingActivityResultContract(),
            activity.activityResultRegistry,
            AddProductTariffLandingActivity::class.java.simpleName,
            { result: TariffLandingActivityResult -> BaseUiEvent.Result(result) }
        ).apply { activity.lifecycle.addObserver(this) }
    }

    fun detach() {
        activity = null
        openProductAction = null
        tariffLandingDelegate = null
    }

    /**
     * WebView goes through supportHelper and ShowTariffLanding through the delegate, so neither
     * needs a live activity; any event type not listed falls through to Unit and is ignored.
     */
    fun handleEvent(event: RouteEvent) {
        when (event) {
            is AddProductRouteEvent.ShowDetailAboutTariff -> activity?.takeIf { it.isAlive() }
                ?.let { activity ->
                    activity.startActivity(createAdditionCheckActivityIntent(
                        activity,
                        event.productId,
                        event.tariffId,
                        event.alias,
                        null,
                        event.addSize,
                        event.isTrial,
                        event.categorySlugId,
                        event.location,
                        event.paymentMethod
                    ))
                }
            is AddProductRouteEvent.WebView -> supportHelper.openUrl(event.url)
            is AddProductRouteEvent.ShowTariffLanding -> tariffLandingDelegate?.launch(
                TariffLandingInitData(
                    event.url,
                    event.isPaid,
                    event.buttonText
                ))
            is StorePreloadDataDelegate.RouteEvent.TariffList -> activity?.takeIf { it.isAlive() }
                ?.let { activity ->
                    storeExternalRouter.showChargedServices(activity)
                    // Runs after the charged-services screen is started, and only if one was given
                    // to attach.
                    openProductAction?.invoke()
                }
            is StorePreloadDataDelegate.RouteEvent.CreateTariff -> activity?.takeIf { it.isAlive() }
                ?.let { activity ->
                    storeExternalRouter.upgradeTariff(
                        activity,
                        event.intent
                    )
                    // The same callback as for the tariff list, fired once the create-tariff
                    // screen is started.
                    openProductAction?.invoke()
                }
            is StorePreloadDataDelegate.RouteEvent.UpgradeTariff -> activity?.takeIf { it.isAlive() }
                ?.let { activity ->
                    storeExternalRouter.upgradeTariff(
                        activity,
                        event.intent
                    )
                    openProductAction?.invoke()
                }

            is AddProductRouteEvent.ShowCallsSettings -> activity?.takeIf { it.isAlive() }
                ?.let { activity ->
                    CallsSettingsIntent(
                        event.callsSettings,
                        event.phone,
                        SourceScreen.CALL_SETTING_CLICK_FROM_PRODUCT
                    ).executeForResult(activity, REQUEST_CODE_CALL_SETTINGS)
                }
            else -> Unit
        }
    }

    /**
     * Read this after attach; before attach or after detach there is no delegate, and it returns a
     * Flowable that completes at once with no items.
     */
    fun getUiEvents(): Flowable<UIEvent> {
        return tariffLandingDelegate
            ?.getUiEvents()
            ?: Flowable.empty()
    }
}
