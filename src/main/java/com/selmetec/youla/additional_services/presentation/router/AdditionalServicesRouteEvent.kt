/*
 * Navigation events for the additional services screen, each carrying only the data its
 * destination needs.
 */
package com.selmetec.youla.additional_services.presentation.router

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig

/**
 * Sealed, so a when over these subclasses can cover every case; they are plain classes rather than
 * objects, so two separate instances never compare equal.
 */
sealed class AdditionalServicesRouteEvent : RouteEvent {

    class Back : AdditionalServicesRouteEvent()

    class OpenWebView(val url: String) : AdditionalServicesRouteEvent()

    class OpenAutoAnswers : AdditionalServicesRouteEvent()

    class OpenChargedServices : AdditionalServicesRouteEvent()

    class OpenWallet(val config: WalletActivityConfig) : AdditionalServicesRouteEvent()

    class OpenStorePromo(val storePromo: StorePromoEntity) : AdditionalServicesRouteEvent()

    class OpenStore(val storeId: String) : AdditionalServicesRouteEvent()
}
