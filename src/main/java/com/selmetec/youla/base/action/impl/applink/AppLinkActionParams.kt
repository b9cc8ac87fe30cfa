/*
 * Resolves a deep-link Uri to a Destination by matching its path segments against a fixed route
 * table, then answers the ActionParams properties from that match. The best route is computed
 * lazily on the first property read and then reused. Identifier getters read a named path segment
 * from that route and fall back to the URIActionParams delegate when the route has no such
 * parameter or the segment is blank. Screen, type and url derive from the resolved destination,
 * and the remaining properties come straight from the delegate.
 */
package com.selmetec.youla.base.action.impl.applink

import android.net.Uri
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.FilterParams
import com.selmetec.youla.base.action.impl.URIActionParams

/**
 * By default the delegate is built from the same uri, and it supplies every value the route table
 * cannot.
 */
class AppLinkActionParams(
    private val uri: Uri,
    private val delegate: URIActionParams = URIActionParams(uri)
) : ActionParams {

    override val actionPath = ""

    enum class Destination {
        FEED,
        PRODUCT_CREATE,
        PRODUCT, PRODUCT_SIMILAR,
        ORDER, DISPUTE,
        CHAT_LIST, CHAT_MESSAGE,
        FAVORITES, SUBSCRIPTIONS,
        USER_PROFILE, USER_SOLD,
        MY_PROFILE, MY_SOLD,
        SETTINGS, DELIVERY_SETTINGS, PAYMENTS_SETTINGS,
        USER_LIMITS, USER_EMAIL, MY_OPERATIONS, MY_DISCOUNTS,
        SHORT_NAME,
        CARDS_LIST,
        PROFILE_VERIFICATION,
        CALLS_SETTINGS,
        NOTIFICATIONS_SETTINGS,
        STORE,
        MY_STORE,
        TARIFF,
        RECEIPT,
        WEBVIEW, WEBVIEW_PROMO,
        BROWSER,
        RECOMMENDED,
        VAS,
        UNKNOWN
    }

    /**
     * Only the path is matched, so scheme, host and query play no part in choosing a route; for a
     * link whose path is /app/feed this list is ["app", "feed"].
     */
    private val pathSegments = uri.pathSegments
    /**
     * Both lazies run on the first property read, not in the constructor, which lets them use
     * routes even though routes is declared below them; forcing either during construction would
     * reach routes before it is assigned.
     */
    private val routeLazy = lazy { findBestRoute() }
    private val destinationLazy = lazy { destinationOf() }

    /**
     * A path can match several routes because a route checks only as many segments as it has, and
     * the score picks one; for example app/profile/settings/delivery matches MY_PROFILE, SETTINGS
     * and DELIVERY_SETTINGS, and DELIVERY_SETTINGS wins with 44.
     */
    private val routes = AppLinkRouterBuilder().apply {
        route(arrayOf("app", "feed"), Destination.FEED)
        route(arrayOf("app", "product", "create"), Destination.PRODUCT_CREATE)
        // The path app/product/create matches both this route and the create route above; the
        // exact third segment there scores 33 against 24 here, so creation wins whatever the
        // order.
        route(arrayOf("app", "product", param("product_id")), Destination.PRODUCT)
        route(arrayOf("app", "order", param("order_id")), Destination.ORDER)
        route(arrayOf("app", "chat"), Destination.CHAT_LIST)
        route(arrayOf("app", "chat", param("chat_id")), Destination.CHAT_MESSAGE)
        route(arrayOf("app", "favorites"), Destination.FAVORITES)
        route(arrayOf("app", "subscriptions"), Destination.SUBSCRIPTIONS)
        route(arrayOf("app", "user", param("user_id")), Destination.USER_PROFILE)
        route(arrayOf("app", "user", param("user_id"), "sold"), Destination.USER_SOLD)
        route(arrayOf("app", "profile"), Destination.MY_PROFILE)
        route(arrayOf("app", "profile", "sold"), Destination.MY_SOLD)
        route(arrayOf("app", "profile", "settings"), Destination.SETTINGS)
        route(arrayOf("app", "profile", "settings", "delivery"), Destination.DELIVERY_SETTINGS)
        route(arrayOf("app", "profile", "settings", "payments"), Destination.PAYMENTS_SETTINGS)
        route(arrayOf("app", "profile", "tariff"), Destination.USER_LIMITS)
        route(arrayOf("app", "profile", "tariff", "create"), Destination.TARIFF)
        route(arrayOf("app", "profile", "settings", "email"), Destination.USER_EMAIL)
        route(arrayOf("app", "profile", "settings", "shortname"), Destination.SHORT_NAME)
        route(arrayOf("app", "profile", "settings", "cards"), Destination.CARDS_LIST)
        route(arrayOf("app", "profile", "verification"), Destination.PROFILE_VERIFICATION)
        route(arrayOf("app", "profile", "settings", "calls"), Destination.CALLS_SETTINGS)
        route(arrayOf("app","profile", "settings", "notifications"), Destination.NOTIFICATIONS_SETTINGS)
        route(arrayOf("app","store", param("store_id")), Destination.STORE)
        // For app/store/my this route scores 33 and beats the store_id route at 24, so "my" is
        // never taken as a store id.
        route(arrayOf("app", "store", "my"), Destination.MY_STORE)
        route(arrayOf("app", "receipt"), Destination.RECEIPT)
        route(arrayOf("app", "webview"), Destination.WEBVIEW)
        route(arrayOf("app", "browser"), Destination.BROWSER)

        route(arrayOf("user", param("user_id")), Destination.USER_PROFILE)
        // The path store/promo scores 22 here against 13 for the store_id route below.
        route(arrayOf("store", "promo"), Destination.MY_STORE)
        route(arrayOf("store", param("store_id")), Destination.STORE)
        route(arrayOf("promo"), Destination.WEBVIEW_PROMO)
    }.build()

    /**
     * Destinations missing from this map, such as UNKNOWN, yield -1 through screen, which is the
     * same value CHAT_MESSAGE is given explicitly.
     */
    private val screenByDestination = mapOf(
        Destination.FEED to 4,
        Destination.PRODUCT_CREATE to 3,
        Destination.PRODUCT to 7,
        Destination.PRODUCT_SIMILAR to 41,
        Destination.ORDER to 17,
        Destination.DISPUTE to 18,
        Destination.CHAT_LIST to 2,
        Destination.CHAT_MESSAGE to -1,
        Destination.FAVORITES to 6,
        Destination.SUBSCRIPTIONS to 26,
        Destination.USER_PROFILE to 10,
        Destination.USER_SOLD to 11,
        Destination.MY_PROFILE to 8,
        Destination.MY_SOLD to 9,
        Destination.SETTINGS to 12,
        Destination.DELIVERY_SETTINGS to 15,
        Destination.PAYMENTS_SETTINGS to 16,
        Destination.USER_LIMITS to 20,
        Destination.USER_EMAIL to 21,
        Destination.MY_OPERATIONS to 23,
        Destination.MY_DISCOUNTS to 24,
        Destination.SHORT_NAME to 31,
        Destination.CARDS_LIST to 44,
        Destination.PROFILE_VERIFICATION to 38,
        Destination.CALLS_SETTINGS to 36,
        Destination.NOTIFICATIONS_SETTINGS to 42,
        Destination.STORE to 37,
        Destination.MY_STORE to 39,
        Destination.TARIFF to 43,
        Destination.RECEIPT to 25,
        Destination.WEBVIEW to 14,
        Destination.WEBVIEW_PROMO to 14,
        Destination.BROWSER to 30,
        Destination.RECOMMENDED to 29,
        Destination.VAS to 40
    )

    /**
     * When no route matches, for example an empty path or app alone, the destination is UNKNOWN.
     */
    private fun destinationOf(): Destination {
        return currentRoute?.destination ?: Destination.UNKNOWN
    }

    // The matching route with the highest score wins; on ties the first one is kept.
    private fun findBestRoute(): AppLinkRoute? {
        return routes.asSequence()
            .mapNotNull { matchRoute(it) }
            .maxByOrNull { it.second.score }
            ?.first
    }

    /**
     * Keeps the route next to its result, so the caller can rank by score and still return the
     * route that getParam needs for its index lookup.
     */
    private fun matchRoute(route: AppLinkRoute): Pair<AppLinkRoute, MatchResult>? {
        val result = route.match(pathSegments) ?: return null
        return route to result
    }

    private val currentDestination: Destination
        get() = destinationLazy.value

    private val currentRoute: AppLinkRoute?
        get() = routeLazy.value

    /**
     * If the resolved route has no chat_id parameter, or the segment at that index is blank, the
     * delegate's value is used instead; the other id getters below fall back the same way.
     */
    override val chatId: String
        get() = currentRoute?.getParam(pathSegments, "chat_id") ?: delegate.chatId

    override val disputeId: String
        get() = currentRoute?.getParam(pathSegments, "dispute_id") ?: delegate.disputeId

    /**
     * False for unknown links and for CHAT_MESSAGE, since both resolve to -1.
     */
    override val hasScreen: Boolean
        get() = screen != -1

    override val orderId: String
        get() = currentRoute?.getParam(pathSegments, "order_id") ?: delegate.orderId

    override val productId: String
        get() = currentRoute?.getParam(pathSegments, "product_id") ?: delegate.productId

    override val screen: Int
        get() = screenByDestination[currentDestination] ?: -1

    override val storeId: String
        get() = currentRoute?.getParam(pathSegments, "store_id") ?: delegate.storeId

    /**
     * CHAT_MESSAGE gives 1; every other destination, UNKNOWN included, gives 11.
     */
    override val type: Int
        get() = when (currentDestination) {
            Destination.CHAT_MESSAGE -> 1
            else -> 11
        }

    override val url: String
        get() = when (currentDestination) {
            // Only promo links return the whole uri, query included; all others take the
            // delegate's url.
            Destination.WEBVIEW_PROMO -> uri.toString()
            else -> delegate.url
        }

    override val userId: String
        get() = currentRoute?.getParam(pathSegments, "user_id") ?: delegate.userId

    /**
     * The properties from here on ignore the route and come only from the delegate.
     */
    override val allParams: String
        get() = delegate.allParams

    override val analytics: String?
        get() = delegate.analytics

    override val categorySlug: String
        get() = delegate.categorySlug

    override val filterParams: FilterParams
        get() = delegate.filterParams

    override val fiscalUrl: String
        get() = delegate.fiscalUrl

    override val imageUrl: String
        get() = delegate.imageUrl

    override val messageId: String
        get() = delegate.messageId

    override val popupId: Int
        get() = delegate.popupId

    override val priceSetId: String
        get() = delegate.priceSetId

    override val productIds: List<String>
        get() = delegate.productIds

    override val tabId: Int
        get() = delegate.tabId

    override val text: String
        get() = delegate.text

    override val title: String
        get() = delegate.title

    override val userType: String
        get() = delegate.userType

    override val isTrial: Boolean
        get() = delegate.isTrial
}
