/*
 * Turns listing-screen user actions into events for konevAnalytics and the analytics tracker,
 * fetching both from Registry.registry() on each call. Advert and GalleryPayload overloads pass
 * seller type, condition and an isFromCard flag into shared private helpers, and only the card
 * path adds seller tracker events and a Dorsalin event. A Dorsalin event first builds a price
 * string, then loads address and seller data asynchronously, and sends once both have arrived, or
 * sends with empty fields on error.
 */
package ru.albenix.amru.utils.analytics

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertIdentifiable
import ru.albenix.amru.model.GalleryPayload
import ru.albenix.amru.model.Kladdr
import ru.albenix.amru.net.clear.Registry

/**
 * Each public method fans one user action out to konevAnalytics, the analytics tracker and, for
 * some, a trackDorsalin event.
 */
object AnalyticsListings {
    /**
     * Serves as the konevAnalytics category in openMapAction, which gives listings_vdp_map_show,
     * and as the tracker category for the call events.
     */
    private val CATEGORY = "listings"

    fun openMapAction(advert: Advert) {
        Registry.registry().konevAnalytics.event("$CATEGORY", "${CATEGORY}_vdp_map_show", "", advert)
    }

    /**
     * Sends a plain vdp_view event and one suffixed by seller type and condition, then four
     * tracker events; af_content_view is skipped when youlaId is null.
     */
    fun viewingAdvertAction(advert: Advert) {
        val tracker = Registry.registry().analyticsTracker

        Registry.registry().konevAnalytics.event("vdp_view", advert)
        Registry.registry().konevAnalytics.event("vdp_view", "vdp_view${createListingAction(advert)}", "", advert)

        tracker.track("vdp_view", "AdViewNewAuto")
        tracker.track("vdp_view", "view", advert.youlaId)
        tracker.track("vdp_view", "AdViewAuto")
        advert.youlaId?.let { tracker.track(it, "af_content_view") }
    }

    fun phoneShowAction(advert: Advert) {
        // The card path passes isFromCard = true, so the card-only tracker and Dorsalin events
        // fire.
        phoneShowAction(advert, advert.isSellerAutoSalon(), advert.isNew(), true)
        val youlaId = advert.youlaId
        val prices = advert.prices
        // af_purchase carries the RUR price and is sent only when both the id and prices are
        // present.
        if (youlaId != null && prices != null) {
            Registry.registry().analyticsTracker.track(youlaId, "af_purchase", "${prices.RUR}")
        }
    }

    /**
     * The gallery path sets isFromCard to false, so only the two konevAnalytics events are sent.
     */
    fun phoneShowAction(payload: GalleryPayload) =
            phoneShowAction(payload, payload.isAutoSalon, payload.isNew, false)

    /**
     * The second event name adds the listing suffix, e.g. a private seller gives
     * phone_show_private_used_mobile_mobApp.
     */
    private fun phoneShowAction(advert: AdvertIdentifiable, isSellerAutoSalon: Boolean, isNew: Boolean, isFromCard: Boolean) {
        val tracker = Registry.registry().analyticsTracker

        Registry.registry().konevAnalytics.event("phone_show", advert)
        Registry.registry().konevAnalytics.event("phone_show", "phone_show${createListingAction(isSellerAutoSalon, isNew)}", "", advert)

        if (isFromCard) {
            tracker.track("false", "pressseller_call", advert.youlaId)
            trackDorsalin("push_button_show_phone", advert as Advert, tracker, isNewAdvertCreation = false)
        }
    }

    fun clickToCallAction(advert: Advert) {
        clickToCallAction(advert, advert.isSellerAutoSalon(), advert.isNew(), true)
    }

    fun clickToCallAction(payload: GalleryPayload) {
        clickToCallAction(payload, payload.isAutoSalon, payload.isNew, false)
    }

    private fun clickToCallAction(advert: AdvertIdentifiable, isSellerAutoSalon: Boolean, isNew: Boolean, isFromCard: Boolean) {
        val tracker = Registry.registry().analyticsTracker

        Registry.registry().konevAnalytics.event("click_to_call", advert)
        Registry.registry().konevAnalytics.event("clickToCall", "clickToCall${createListingAction(isSellerAutoSalon, isNew)}", "", advert)
        // Marks the origin: clickToCall_from_card for the Advert overload,
        // clickToCall_from_gallery for the payload one.
        Registry.registry().konevAnalytics.event("clickToCall", "clickToCall${if (isFromCard) "_from_card" else "_from_gallery"}", "", advert)

        tracker.track(CATEGORY, "CallCreateNewAuto")
        // Dealer adverts are split by condition; any non-dealer seller is reported as private
        // used, whatever isNew says.
        if (isSellerAutoSalon) {
            tracker.track(CATEGORY, if (isNew) "CallCreateDealerNewAuto" else "CallCreateDealerUsedAuto")
        } else {
            tracker.track(CATEGORY, "CallCreatePrivateUsedAuto")
        }
        tracker.track(CATEGORY, "CallCreateAuto")

        if (isFromCard) {
            tracker.track("false", "sendseller_call", advert.youlaId)
            trackDorsalin("push_button_call", advert as Advert, tracker, isNewAdvertCreation = false)
        }
    }

    fun clickToChatAction(youlaId: String, isFromCard: Boolean, advert: Advert) {
        val tracker = Registry.registry().analyticsTracker

        tracker.track(CATEGORY, "ChatCreateNewAuto")
        // Sends the negated origin flag as text: a card click sends "false", the same literal that
        // the card-only phone and call events use.
        tracker.track("${!isFromCard}", "pressseller_chat", youlaId)
        // prices must be non-null here; otherwise this throws before af_purchase or the Dorsalin
        // event is sent.
        val prices = advert.prices!!
        tracker.track(youlaId, "af_purchase", "${prices.RUR}")

        trackDorsalin("push_button_write", advert, tracker, isNewAdvertCreation = false)
    }

    fun openAdvertAction(advert: Advert) {
        trackDorsalin("visit_item", advert, Registry.registry().analyticsTracker, isNewAdvertCreation = false)
    }

    /**
     * The favorites counter is bumped before the asynchronous Dorsalin lookup starts, so it counts
     * even if that lookup fails.
     */
    fun addToFavoriteAction(advert: Advert, analytics: Analytics) {
        analytics.favorites.add()
        trackDorsalin("add_to_favorites", advert, Registry.registry().analyticsTracker, isNewAdvertCreation = false)
    }

    fun createAdvertAction(advert: Advert) {
        trackDorsalin("create_item", advert, Registry.registry().analyticsTracker, isNewAdvertCreation = true)
    }

    private fun trackDorsalin(eventName: String, advert: Advert, tracker: AnalyticsTracker, isNewAdvertCreation: Boolean) {
        // Price is sent as the RUR value times 100, e.g. 1500 becomes 150000 before toString;
        // without prices it is an empty string.
        val price = if (advert.prices != null) (advert.prices!!.RUR * 100).toString() else ""

        retrieveDorsalinDataAndSendEvent(eventName, advert, tracker, price, isNewAdvertCreation)
    }

    private fun retrieveDorsalinDataAndSendEvent(eventName: String, advert: Advert, tracker: AnalyticsTracker, price: String,
                                                isNewAdvertCreation: Boolean) {
        val address: Observable<Kladdr> =
                Registry.registry().serverApi.getKladdrById(advert.kladdrId, false)
        // Both branches yield a Pair of rating text and seller youlaId: individual sellers give
        // their profile rating, other sellers come from the sale point with an empty rating.
        val seller =
                if (advert.isSellerIndividual())
                    Registry.registry().youlaOwnersService.getProfile(advert.siteUserId!!)
                            .toObservable()
                            .map {
                                kotlin.Pair(it.rating.toString(), it.youlaId)
                            }
                else
                    Registry.registry().serverApi.getSalePointById(advert.contacts?.salePointId)
                            .map {
                                kotlin.Pair("", it.youlaId)
                            }

        // combineLatest fires once both lookups have emitted; if either lookup fails, the event is
        // still sent, with empty address, rating and seller id.
        Observables.combineLatest(address, seller).subscribe(
                { pair ->
                    sendDorsalinEvent(eventName, advert, tracker, price, pair.first.rbCodeId, pair.second.first,
                            pair.second.second, isNewAdvertCreation)
                },
                { error ->
                            sendDorsalinEvent(eventName, advert, tracker, price, "", "", "", isNewAdvertCreation)
                        }
        )
    }

    internal fun sendDorsalinEvent(eventName: String, advert: Advert, tracker: AnalyticsTracker, price: String,
                                  addressRdCodeId: String?, sellerRating: String, sellerYoulaId: String?,
                                  isNewAdvert: Boolean) {
        // A null advert id, address code or seller id is sent as an empty string.
        tracker.trackDorsalin(eventName, advert.youlaId ?: "", advert.fullCarNameAndYear, price, sellerYoulaId.orEmpty(), addressRdCodeId.orEmpty(),
                sellerRating, isNewAdvert, advert.isNew())
    }

    private fun createListingAction(advert: Advert): String {
        return createListingAction(advert.isSellerAutoSalon(), advert.isNew())
    }

    /**
     * A dealer with a new car gives _mersh_new_mobApp, a dealer with a used car gives
     * _mersh_used_mobApp, and any private seller gives _private_used_mobile_mobApp.
     */
    private fun createListingAction(isSellerAutoSalon: Boolean, isNew: Boolean): String {
        return if (isSellerAutoSalon) {
            if (isNew) "_mersh_new_mobApp" else "_mersh_used_mobApp"
        } else {
            "_private_used_mobile_mobApp"
        }
    }
}
