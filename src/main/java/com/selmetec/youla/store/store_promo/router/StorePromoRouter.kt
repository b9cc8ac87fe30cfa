/*
 * Turns route events from the promo screen into navigation on its activity. Back is handled by the
 * activity's own back press; the trial and tariff events are forwarded to StoreExternalRouter
 * together with the activity and the event's fields, including isNeedClosePrev. AddTrial comes
 * from StoreTariffActionHandler, while the three tariff events are types declared by
 * StorePreloadDataDelegate. Any other RouteEvent subtype matches no branch of the when and is
 * ignored.
 */
package com.selmetec.youla.store.store_promo.router

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.store.common.util.StoreTariffActionHandler
import com.selmetec.youla.store.store_promo.presentation.activity.StorePromoActivity
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Holds the activity, so it lives only within that activity's scope.
 */
@ActivityScope
class StorePromoRouter @Inject constructor(
    private val activity: StorePromoActivity,
    private val storeExternalRouter: StoreExternalRouter
) : Consumer<RouteEvent> {

    override fun accept(event: RouteEvent) {
        when (event) {
            is BaseRouteEvent.Back -> activity.onBackPressed()
            is StoreTariffActionHandler.RouteEvent.AddTrial -> routeAddTrial(event)
            is StorePreloadDataDelegate.RouteEvent.TariffList -> routeTariffList(event)
            is StorePreloadDataDelegate.RouteEvent.UpgradeTariff -> routeUpgradeTariff(event)
            is StorePreloadDataDelegate.RouteEvent.CreateTariff -> routeCreateTariff(event)
        }
    }

    private fun routeAddTrial(event: StoreTariffActionHandler.RouteEvent.AddTrial) {
        storeExternalRouter.addTrialFeature(
            activity,
            event.tariffId,
            event.optionSlug,
            event.featureSlug,
            event.isNeedClosePrev
        )
    }

    /**
     * CreateTariff and UpgradeTariff both end in upgradeTariff with the event's intent; only the
     * event type differs.
     */
    private fun routeCreateTariff(event: StorePreloadDataDelegate.RouteEvent.CreateTariff) {
        storeExternalRouter.upgradeTariff(
            activity,
            event.intent,
            event.isNeedClosePrev
        )
    }

    private fun routeTariffList(event: StorePreloadDataDelegate.RouteEvent.TariffList) {
        // Only isNeedClosePrev is taken from the event; the charged services screen needs no
        // tariff data here.
        storeExternalRouter.showChargedServices(activity, event.isNeedClosePrev)
    }

    private fun routeUpgradeTariff(event: StorePreloadDataDelegate.RouteEvent.UpgradeTariff) {
        storeExternalRouter.upgradeTariff(activity, event.intent, event.isNeedClosePrev)
    }
}
