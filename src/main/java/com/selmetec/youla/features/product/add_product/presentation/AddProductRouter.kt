/*
 * Turns add-product route events into navigation on a host activity that is held between attach
 * and detach. attach stores the activity and an optional callback, and registers an
 * activity-result delegate for the tariff landing screen, whose results come out of getUiEvents.
 * handleEvent dispatches on the event type. Most branches start a screen only while the activity
 * is alive, and the tariff store branches then run the stored callback. Apart from the web branch,
 * events handled before attach or after detach do nothing.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.features.callssettings.presentation.createCallsSettingsActivityIntent
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.AddProductTariffLandingActivity
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.TariffLandingActivityResult
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.TariffLandingActivityResultContract
import com.selmetec.youla.features.product.add_product.presentation.tariff_landing.TariffLandingInitData
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.tariff.addition_chek.presentation.createAdditionCheckActivityIntent

import io.reactivex.Flowable

import javax.inject.Inject

class AddProductRouter @Inject constructor(
    private val storeExternalRouter: StoreExternalRouter,
    private val supportHelper: SupportHelper
) {

    /**
     * Both are nullable because they exist only between attach and detach, and every branch of
     * handleEvent that needs them is skipped while they are null.
     */
    private var activity: BaseActivity? = null
    private var tariffLandingDelegate: ActivityResultDelegate<TariffLandingInitData, TariffLandingActivityResult>? = null

    /**
     * Runs after a tariff store screen has been opened, for the TariffList, CreateTariff and
     * UpgradeTariff events only.
     */
    private var openProductAction: (() -> Unit)? = null

    fun attach(activity: BaseActivity, openProductAction: (() -> Unit)?) {
        this.activity = activity
        this.openProductAction = openProductAction
        // Each attach registers a fresh delegate, keyed by the landing activity's simple class
        // name, and BaseUiEvent::Result wraps each landing result as a UI event.
        ActivityResultDelegate(
            TariffLandingActivityResultContract(),
            activity.activityResultRegistry,
            AddProductTariffLandingActivity::class.java.simpleName,
            BaseUiEvent::Result
        ).also {
            // Added as a lifecycle observer of the host before being kept for launching in
            // handleEvent.
            activity.lifecycle.addObserver(it)
            tariffLandingDelegate = it
        }
    }

    fun detach() {
        activity = null
        openProductAction = null
        tariffLandingDelegate = null
    }

    /**
     * Call this after attach. Before then, or after detach, the delegate is null and an empty
     * stream comes back, so landing results are never seen.
     */
    fun getUiEvents(): Flowable<UIEvent> {
        return tariffLandingDelegate
            ?.uiEvents
            ?: Flowable.empty<UIEvent>()
    }

    /**
     * Event types with no branch here fall through the when statement and are ignored.
     */
    fun handleEvent(event: RouteEvent) {
        when (event) {
            is AddProductRouteEvent.ShowDetailAboutTariff -> {
                // Skips the launch when the activity is null or not alive.
                activity?.takeIf { it.isAlive() }?.also {
                    it.startActivity(
                        createAdditionCheckActivityIntent(
                            it,
                            event.productId,
                            event.tariffId,
                            event.alias,
                            null,
                            event.addSize,
                            event.isTrial,
                            event.categorySlugId,
                            event.location,
                            event.paymentMethod
                        )
                    )
                }
            }
            is AddProductRouteEvent.WebView -> {
                supportHelper.openUrl(
                    event.url
                )
            }
            is AddProductRouteEvent.ShowTariffLanding -> {
                // There is no alive check here because launching goes through the result delegate,
                // and the result later comes back through getUiEvents.
                tariffLandingDelegate?.launch(
                    TariffLandingInitData(
                        url = event.url,
                        isPaid = event.isPaid,
                        buttonText = event.buttonText
                    )
                )
            }
            is StorePreloadDataDelegate.RouteEvent.TariffList -> {
                // openProductAction runs only after the store screen was started on an alive
                // activity.
                activity?.takeIf { it.isAlive() }?.also {
                    storeExternalRouter.showChargedServices(it)
                    openProductAction?.invoke()
                }
            }
            is StorePreloadDataDelegate.RouteEvent.CreateTariff -> {
                // CreateTariff and UpgradeTariff both go to upgradeTariff with the event's intent
                // and differ only in their type.
                activity
                    ?.takeIf { it.isAlive() }
                    ?.let { activity ->
                        storeExternalRouter.upgradeTariff(
                            activity,
                            event.intent
                        )
                        openProductAction?.invoke()
                    }
            }
            is StorePreloadDataDelegate.RouteEvent.UpgradeTariff -> {
                activity
                    ?.takeIf { it.isAlive() }
                    ?.let { activity ->
                        storeExternalRouter.upgradeTariff(
                            activity,
                            event.intent
                        )
                        openProductAction?.invoke()
                    }
            }
            is AddProductRouteEvent.ShowCallsSettings -> {
                activity
                    ?.takeIf { it.isAlive() }
                    ?.also {
                        // Started for a result under request code 1355, so the reply goes to the
                        // host activity's own result handling, not to this router or its delegate.
                        it.startActivityForResult(
                            createCallsSettingsActivityIntent(
                                it,
                                event.callsSettings,
                                event.phone,
                                SourceScreen.CALL_SETTING_CLICK_FROM_PRODUCT
                            ),
                            1355
                        )
                    }
            }
        }
    }
}
