/*
 * Routes named analytics events to several destinations. provide runs on the I/O executor, tests
 * the event action against each filter regex in subTrackers, and hands the event to every matching
 * sub tracker before logging which ones received it. Two sub trackers call KonevAnalytics with
 * different argument layouts, four post SENT_ANALYTICS maps to EventsListener, and Criteo events
 * go straight to AppsFlyerLib. The track overloads and trackDorsalin are entry points for callers,
 * and trackTime only logs.
 */
package ru.albenix.amru.utils.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.github.ixvara.ganalytics.core.Event
import com.github.ixvara.ganalytics.core.EventProvider
import java.util.concurrent.Executor
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.KonevAnalytics
import ru.albenix.amru.service.Log

class AnalyticsTracker(
    private val konevAnalytics: KonevAnalytics,
    private val eventsListener: EventsListener,
    private val context: Context,
    private val log: Log,
    private val ioExecutor: Executor
) : EventProvider {

    // Sends the event to every sub tracker whose filter matches the action, then logs where it went
    override fun provide(event: Event) = ioExecutor.execute {
        // Regex.matches needs the whole action to match one alternative, so YOULA_FILTER's view
        // accepts only view, not vdp_view. One action may match several filters: AdCreateNewAuto
        // goes to MyTracker and Firebase. The filtered map keeps subTrackers' order, so the log
        // reads (MyTracker, Firebase).
        val rightTrackers = subTrackers.filter {
            it.key.matches(event.action)
        }

        var rightTrackersNames = ""
        rightTrackers.values.forEach {
            if (rightTrackersNames.isNotEmpty()) rightTrackersNames += ", "
            rightTrackersNames += it.first

            // Sub trackers run one after another on the executor thread, and an exception here
            // skips the remaining ones and the log line.
            it.second.provide(event)
        }
        // With no match nothing is sent, but the event is still logged under Nowhere.
        if (rightTrackersNames.isEmpty()) {
            rightTrackersNames = "Nowhere"
        }
        log.log("Event: ($rightTrackersNames) ${event.category} ${event.action} ${event.label}")
    }

    fun track(
        category: String,
        action: String,
        label: String? = null
    ) {
        // A null label is sent as an empty string.
        val event = Event(category, action, label ?: "")
        provide(event)
    }

    /**
     * Writes analytics_type into the caller's map before passing it on, so the map must not be
     * reused afterwards; trackDorsalin passes a fresh filtered copy.
     */
    private fun trackCustom(type: EventsListener.SentAnalyticsType, params: MutableMap<String, String>) {
        params["analytics_type"] = type.toString()
        eventsListener.onNewEvent(EventsListener.EventType.SENT_ANALYTICS, params)
    }

    /**
     * af_purchase wraps the content id, price and quantity in one-element arrays while af_revenue
     * stays a plain string. af_content_view adds only the plain id to the two fixed keys.
     */
    private fun trackCriteo(eventType: String, advertId: String, price: String? = null) {
        val map = mutableMapOf<String, Any>(
            "af_currency" to "RUB",
            "af_param_10" to "com.selmetec.youla.auto"
        )
        when (eventType) {
            "af_content_view" -> {
                map["af_content_id"] = advertId
            }
            "af_purchase" -> {
                map["af_content_id"] = arrayOf(advertId)
                map["af_revenue"] = price!!
                map["af_price"] = arrayOf(price)
                map["af_content_type"] = "com.selmetec.youla.auto"
                map["af_quantity"] = arrayOf("1")
            }
        }
        AppsFlyerLib.getInstance().logEvent(context, eventType, map)
    }


    /**
     * Equivalent to the three-argument track with no label, so the event label ends up empty.
     */
    fun track(
        category: String,
        action: String
    ) = track(category, action, null)

    /**
     * Builds the Dorsalin payload passed through EventsListener. Category 1 is fixed. Category 2 is
     * "2302" for new cars and "2301" otherwise. When isNewAdvertCreation is set, sellerCity and
     * sellerRating go under "address" and "description".
     */
    fun trackDorsalin(
        eventName: String,
        advertId: String,
        advertName: String,
        advertPrice: String,
        sellerId: String,
        sellerCity: String,
        sellerRating: String,
        isNewAdvertCreation: Boolean,
        isNewCar: Boolean
    ) {
        val params = mutableMapOf(
            "dorsalin_event_name" to eventName,
            "sku" to advertId,
            "item_name" to advertName,
            "item_price" to advertPrice,
            "category_1_id" to "23",
            "category_1_name" to "Легковые автомобили",
            "category_2_id" to if (isNewCar) "2302" else "2301",
            "category_2_name" to if (isNewCar) "Новый" else "С пробегом",
            "seller_id" to sellerId,
            (if (isNewAdvertCreation) "address" else "seller_city") to sellerCity,
            (if (isNewAdvertCreation) "description" else "seller_rating") to sellerRating
        )
        // Empty values are dropped; an empty sellerRating, for example, removes the seller_rating
        // or description key entirely.
        trackCustom(
            type = EventsListener.SentAnalyticsType.DORSALIN,
            params = params.filter { it.value.isNotEmpty() }.toMutableMap()
        )
    }

    /**
     * Only writes a log line on the I/O executor, and nothing reaches the sub trackers. A null
     * label prints as _.
     */
    fun trackTime(
        category: String,
        action: String,
        label: String?,
        time: Long
    ) = ioExecutor.execute {
        log.log("Track Time: $category/$action : $time (${label ?: "_"})")
    }

    /**
     * Each key is tested against event.action. The pair holds the name shown in the provide log
     * line and the provider that sends the event. The map keeps declaration order.
     */
    private val subTrackers: Map<Regex, Pair<String, EventProvider>> = mapOf(
        COMPANY_FILTER to ("StatsProxy (ex GA)" to object : EventProvider {
            override fun provide(event: Event) {
                // Passes the full category, action, label triple, unlike the KONEV entry below.
                konevAnalytics.event(event.category, event.action, event.label)
            }
        }),
        KONEV_FILTER to ("StatsProxy" to object :
            EventProvider {
            // Shifts the fields: the action fills the first slot, the label the second, and the
            // third is null.
            override fun provide(event: Event) = konevAnalytics.event(event.action, event.label, null)
        }),
        MY_TRACKER_FILTER to ("MyTracker" to object :
            EventProvider {
            // Forwards only the action name and drops category and label; the AppsFlyer and
            // Firebase entries below differ only in their analytics_type.
            override fun provide(event: Event) = eventsListener
                .onNewEvent(
                    EventsListener.EventType.SENT_ANALYTICS,
                    mapOf(
                        "analytics_type" to EventsListener.SentAnalyticsType.MY_TRACKER.toString(),
                        "event" to event.action
                    )
                )
        }),
        APPS_FLYER_FILTER to ("AppsFlyer" to object :
            EventProvider {
            override fun provide(event: Event)
                = eventsListener
                .onNewEvent(
                    EventsListener.EventType.SENT_ANALYTICS,
                    mapOf(
                        "analytics_type" to EventsListener.SentAnalyticsType.APPS_FLYER.toString(),
                        "event" to event.action
                    )
                )
        }),
        FIREBASE_FILTER to ("Firebase" to object :
            EventProvider {
            override fun provide(event: Event) =
                eventsListener.onNewEvent(
                    EventsListener.EventType.SENT_ANALYTICS,
                    mapOf(
                        "analytics_type" to EventsListener.SentAnalyticsType.FIREBASE.toString(),
                        "event" to event.action
                    )
                )
        }),
        YOULA_FILTER to ("Youla" to object : EventProvider {
            // Reuses Event fields: the label is sent as product_id and the category as fullscreen.
            override fun provide(event: Event) = eventsListener.onNewEvent(
                EventsListener.EventType.SENT_ANALYTICS,
                mapOf(
                    "analytics_type" to EventsListener.SentAnalyticsType.YOULA.toString(),
                    "event" to event.action,
                    "product_id" to event.label,
                    "fullscreen" to event.category
                )
            )
        }),
        CRITEO_FILTER to ("Criteo" to object : EventProvider {
            // For this destination the event category carries the advert id and the label carries
            // the price.
            override fun provide(event: Event) =
                trackCriteo(eventType = event.action, advertId = event.category, price = event.label)
        })
    )

    companion object {
        // Case-sensitive, full-name alternatives, including stat_price_sort_open and
        // vas_tap_FastSell, which line up with methods of AnalyticsStatPrice and AnalyticsVas.
        val COMPANY_FILTER =
            """step1|step2|step3|step4|ad_done|add_vin|what_is_vin|liquidity_add_visible|liquidity_add_good|liquidity_add_bad|carprice_add_visible|carprice_add_call|vas_tap_FastSell|vas_tap_boost|vas_tap_incognito|vas_tap_free|vas_selected_payment_method|vas_tap_on_button_sell_faster_from_lk|vas_tap_guarant_sale|vas_open|vas_youla_show|vas_guarant_sale_show|paid_publication_payment_needed|paid_publication_pay_for_publication|paid_publication_selected_payment_method_payed_publication|paid_publication_pay_for_publication_from_acc|vdp_view_private_used_mobile_mobApp|vdp_view_private_used_mobile_mobApp|vdp_view_mersh_new_mobApp|phone_show_private_used_mobile_mobApp|phone_show_mersh_used_mobApp|phone_show_mersh_new_mobApp|clickToCall_private_used_mobile_mobApp|clickToCall_mersh_used_mobApp|clickToCall_mersh_new_mobApp|clickToCall_from_gallery|clickToCall_from_card|satelem_vdp|satelem_visible|satelem_step1|satelem_step2|satelem_loading|satelem_good|satelem_bad|satelem_error|carprice_card_vdp|carprice_card_visible|carprice_card_tap_certificate|vin_vdp|vin_visible|vin_tap|vin_buy|sharing_from_other|sharing_from_my|listings_vdp_map_show|vidget_review_vdp|vidget_review_visible|vidget_review|vidget_review_select_param|vidget_review_param|vidget_review_tapOnReview|vidget_review_share|similarads_vdp|similarads_visible|similarads_select|experts_vdp|experts_visible|experts_tap|experts_tap_article|experts_experts_share|advice_vdp|advice_visible|advice_tap|advice_tap_article|advice_next_step_article|advice_send|advice_agr_email_send|drop_value_vdp|drop_value_visible|drop_value_info|drop_value_year|stat_price_visible_vdp|stat_price_visible|stat_price_info|stat_price_goto_list|stat_price_vdp_list|stat_price_filter_select|stat_price_sort_open|stat_price_vdp_advert|own_cost_vdp|own_cost_visible|own_cost_info|own_cost_refine|own_cost_new_params|3d_vdp|3d_interior|3d_exterior|3d_size|3d_size_top|3d_size_side|liquidity_card_vdp|liquidity_card_visible|liquidity_card_info|favorites_add|favorites_delete|dealer_vdp|dealer_visible|dealer_tap_cars|dealer_tap_backcall|dealer_backcall_okview|edit_search|view_search|main_region_select|main_region_searchform|search_radius_select|main_mark_select|main_mark_searchform|main_model_select|main_model_searchform|main_generation_select|main_generation_searchform|main_year_from_od|main_year_to_od|main_price_from|main_price_to|body_type_body|body_count_door|body_count_seat|body_color|technical_rule|technical_kpp|technical_drive_unit|technical_km_from_od|technical_km_to_od|technical_engine|technical_volume_from_od|technical_volume_to_od|technical_power_from_od|technical_power_to_od|dop_options_seller|dop_options_pts|dop_options_state|dop_options_with_photo|dop_options_only_rast|dop_options_in_stock|dop_options_on_credit|dop_options_check_vin|""".toRegex()
        val MY_TRACKER_FILTER =
            """AdCreateNewAuto|AdViewNewAuto|ChatCreateNewAuto|CallCreateNewAuto|CallCreateDealerUsedAuto|CallCreateDealerNewAuto""".toRegex()
        // Every action here also appears in MY_TRACKER_FILTER, so each of these four goes to both
        // destinations.
        val FIREBASE_FILTER = """AdCreateNewAuto|AdViewNewAuto|ChatCreateNewAuto|CallCreateNewAuto""".toRegex()
        val KONEV_FILTER =
            """phone_show|add_advert|vdp_view|click_to_call|serp_view|launch_new_app""".toRegex()
        val YOULA_FILTER = "view|pressseller_chat|pressseller_call|sendseller_call".toRegex()
        // These actions go to the EventsListener relay, not to the direct AppsFlyerLib call used
        // for CRITEO_FILTER actions.
        val APPS_FLYER_FILTER =
            """CallCreateDealerUsedAuto|CallCreateDealerNewAuto|CallCreatePrivateUsedAuto|AdCreateAuto|AdViewAuto|CallCreateAuto""".toRegex()
        val CRITEO_FILTER = """af_content_view|af_purchase""".toRegex()
    }
}
