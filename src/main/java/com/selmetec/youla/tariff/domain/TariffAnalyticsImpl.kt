/*
 * Turns user actions on tariff, paid-service and extra-limit screens into analytics events. Most
 * overrides build a JSONObject of values, create an event with createYTrackerEvent(a, b), set an
 * action and usually an element, put some fields on the event itself, attach the values and hand
 * the result to queueYTrackerEvent from BaseAnalytics. Some methods also report a fixed constant
 * through sendMyTracker. No state is kept between calls, so callers may invoke them in any order.
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import org.json.JSONObject
import javax.inject.Inject

/**
 * The tracker is only passed on to BaseAnalytics, and this class declares no fields of its own.
 */
class TariffAnalyticsImpl @Inject constructor(
    analyticsTracker: AnalyticsTracker,
) : BaseAnalytics(analyticsTracker),
    TariffAnalytics {

    override fun buyItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String) {
        // size is stored under the min-limit key, selectSize under the select-limit key and alias
        // as the limit type. openCheckAdditionList and selectItemAdditionList build the same
        // three-key object.
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_MIN_LIMIT_NUMBER, size)
            .put(ANALYTIC_TARIFF_VALUE_SELECT_LIMIT_NUMBER, selectSize)
            .put(ANALYTIC_TARIFF_VALUE_LIMIT_TYPE, alias)
        // Sets the action through action(ANALYTIC_TARIFF_ACTION_BUTTON_CLICK) rather than
        // actionClick(). productId goes on the event itself, not into the values object.
        val event = createYTrackerEvent(ANALYTIC_TARIFF_SOURCE_SCREEN_CREATE, ANALYTIC_PAY_PRODUCT_LIMIT_EXTRA).action(ANALYTIC_TARIFF_ACTION_BUTTON_CLICK).element(ANALYTIC_TARIFF_ELEMENT_PAY)
            .put(ANALYTIC_PRODUCT_ID, productId)
        // The values are attached to the event only now, just before it is queued.
        queueYTrackerEvent(event.values(values))
    }

    override fun clickAboutTariff() {
        queueYTrackerEvent(
            createYTrackerEvent(
                        ANALYTIC_TARIFF_TARIFF,
                        ANALYTIC_TARIFF_BANNER
                    ).actionClick().element(ANALYTIC_TARIFF_ELEMENT_INFO_BUTTON)
        )
    }

    override fun clickChargedServices() {
        queueYTrackerEvent(
            createYTrackerEvent(ANALYTIC_TARIFF_MY_PROFILE, ANALYTIC_SETTINGS).actionClick().element(ANALYTIC_PAID_SERVICES)
        )
    }

    override fun clickCreateTariff(priceSetId: String?, actionType: String) {
        val values = JSONObject()
        // The price-set key is written only when priceSetId is non-null, so a null id leaves the
        // key out. clickSaveBenefit instead writes the text "null" for missing ids.
        priceSetId?.apply {
            values.put(ANALYTIC_TARIFF_VALUE_PRICE_SET_ID, priceSetId)
        }
        // actionType is always written, even when priceSetId is absent.
        values.put(ANALYTIC_TARIFF_VALUE_ACTION_TYPES, actionType)
        queueYTrackerEvent(
            createYTrackerEvent(
                            ANALYTIC_TARIFF_TARIFF,
                            ANALYTIC_TARIFF_BANNER
                        ).actionClick().element(ANALYTIC_TARIFF_ELEMENT_GET_TARIFF).values(values)
        )
        // Runs after the event has been queued, so one click produces both a queued event and a
        // MyTracker report.
        sendMyTracker(ANALYTIC_TARIFF_1_LINK_CREATE)
    }

    override fun clickPayTariff() {
        // Sends only the MyTracker constant; no event is queued for this click.
        sendMyTracker(ANALYTIC_TARIFF_1_LINK_PAYMENT)
    }

    override fun clickSaveBenefit(
        tariffId: String?,
        rootId: String?,
        category: String,
        geoType: String,
        limitCount: Int,
    ) {
        // A null id becomes the literal string "null", so both id keys are always present. For
        // example, tariffId = null and rootId = "7" give "null" and "7" under their keys.
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_TARIFF_ID, tariffId ?: "null")
            .put(ANALYTIC_TARIFF_VALUE_ROOT_TARIFF_ID, rootId ?: "null")
            .put(ANALYTIC_TARIFF_VALUE_CATEGORY_ID, category)
            .put(ANALYTIC_TARIFF_VALUE_GEO_TYPE, geoType)
            .put(ANALYTIC_TARIFF_VALUE_LIMIT_COUNT, limitCount)
        val event = createYTrackerEvent(ANALYTIC_TARIFF_TARIFF, ANALYTIC_TARIFF_SETTINGS).actionClick().element(ANALYTIC_TARIFF_ELEMENT_SAVE)
        queueYTrackerEvent(
            event.values(values)
        )
    }

    override fun clickSaveTariff(tariffId: String, rootId: String) {
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_TARIFF_ID, tariffId)
            .put(ANALYTIC_TARIFF_VALUE_ROOT_TARIFF_ID, rootId)
        val event = createYTrackerEvent(ANALYTIC_TARIFF_TARIFF, ANALYTIC_TARIFF_INFO).actionClick().element(ANALYTIC_TARIFF_ELEMENT_GET_BUTTON)
        queueYTrackerEvent(
            event.values(values)
        )
    }

    override fun openCheckAdditionList(
        productId: String,
        size: Int,
        selectSize: Int,
        alias: String,
    ) {
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_MIN_LIMIT_NUMBER, size)
            .put(ANALYTIC_TARIFF_VALUE_SELECT_LIMIT_NUMBER, selectSize)
            .put(ANALYTIC_TARIFF_VALUE_LIMIT_TYPE, alias)
        // Uses the same values as buyItemAdditionList but sets actionClick() and the info element
        // instead of the pay button.
        val event = createYTrackerEvent(ANALYTIC_TARIFF_SOURCE_SCREEN_CREATE, ANALYTIC_PAY_PRODUCT_LIMIT_EXTRA).actionClick().element(ANALYTIC_TARIFF_ELEMENT_INFO)
            .put(ANALYTIC_PRODUCT_ID, productId)
        queueYTrackerEvent(
            event.values(values)
        )
    }

    override fun selectItemAdditionList(
        productId: String,
        size: Int,
        selectSize: Int,
        alias: String,
    ) {
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_MIN_LIMIT_NUMBER, size)
            .put(ANALYTIC_TARIFF_VALUE_SELECT_LIMIT_NUMBER, selectSize)
            .put(ANALYTIC_TARIFF_VALUE_LIMIT_TYPE, alias)
        // Sets no element; only the choose action and productId mark this event.
        val event = createYTrackerEvent(ANALYTIC_TARIFF_SOURCE_SCREEN_CREATE, ANALYTIC_PAY_PRODUCT_LIMIT_EXTRA).action(ANALYTIC_TARIFF_ACTION_CHOOSE)
            .put(ANALYTIC_PRODUCT_ID, productId)
        queueYTrackerEvent(
            event.values(values)
        )
    }

    override fun showAdditionList(productId: String, size: Int, alias: String) {
        // Records only size and alias, because no selection exists yet when the list is shown.
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_MIN_LIMIT_NUMBER, size)
            .put(ANALYTIC_TARIFF_VALUE_LIMIT_TYPE, alias)
        val event = createYTrackerEvent(
                ANALYTIC_TARIFF_SOURCE_SCREEN_CREATE,
                ANALYTIC_PAY_PRODUCT_LIMIT_EXTRA
            ).actionShow()
            .put(ANALYTIC_PRODUCT_ID, productId)
        queueYTrackerEvent(
            event.values(values)
        )
    }

    override fun showCallMe() {
        queueYTrackerEvent(
            createYTrackerEvent(
                        ANALYTIC_TARIFF_TARIFF,
                        ANALYTIC_TARIFF_RETURN_CALL
                    ).actionShow().element(ANAYLTIC_TARIFF_MAX_ITEM_POPUP)
        )
    }

    override fun showScreenBuyPromotion(json: String) {
        // The string is parsed by the JSONObject constructor, and malformed JSON throws
        // JSONException to the caller because nothing here catches it.
        queueYTrackerEvent(AnalyticsContract.EventType.SHOW_BUY_PROMOTE_SCREEN, JSONObject(json))
    }

    override fun showSuccessPayPopup(tariffId: String, rootId: String) {
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_TARIFF_ID, tariffId)
            .put(ANALYTIC_TARIFF_VALUE_ROOT_TARIFF_ID, rootId)
        queueYTrackerEvent(
            createYTrackerEvent(
                            ANALYTIC_TARIFF_TARIFF,
                            ANALYTIC_TARIFF_PAYMENT
                        ).actionShow().element(ANALYTIC_TARIFF_ELEMENT_POPUP_SUCCESS).values(values)
        )
        // The MyTracker completion report is sent after the popup event has been queued.
        sendMyTracker(ANALYTIC_TARIFF_1_LINK_PAYMENT_COMPLETE)
    }

    override fun showTariffBanner(
        priceSetId: String?,
        actionTypes: List<String>,
        source: TariffFeatureSource?,
    ) {
        val values = JSONObject()
        priceSetId?.let {
            values.put(ANALYTIC_TARIFF_VALUE_PRICE_SET_ID, priceSetId)
        }
        // The actionTypes list is always written, even when it is empty.
        values.put(ANALYTIC_TARIFF_VALUE_ACTION_TYPES, actionTypes)
        source?.let {
            // Stores source.value, not the source object, and only when source is non-null.
            values.put(ANALYTIC_TARIFF_VALUE_SOURCE, source.value)
        }
        queueYTrackerEvent(
            createYTrackerEvent(
                            ANALYTIC_TARIFF_MY_PROFILE,
                            ANALYTIC_TARIFF_TARIFF
                        ).actionShow().element(ANALYTIC_TARIFF_BANNER).values(values)
        )
    }

    override fun showTariffScreen(tariffId: String?, rootId: String?, sourceScreen: String) {
        // Applies the same null-to-"null" rule as clickSaveBenefit, so both id keys are always
        // present.
        val values = JSONObject().put(ANALYTIC_TARIFF_VALUE_TARIFF_ID, tariffId ?: "null")
            .put(ANALYTIC_TARIFF_VALUE_ROOT_TARIFF_ID, rootId ?: "null")
        val event = createYTrackerEvent(
                    ANALYTIC_TARIFF_TARIFF,
                    ANALYTIC_TARIFF_SETTINGS
                ).actionShow().element(ANALYTIC_TARIFF_ELEMENT_SETTING)
            .put(EVENT_SOURCE_SCREEN, sourceScreen)
        queueYTrackerEvent(
            event.values(values)
        )
    }

    override fun startFlowTariff(sourceScreen: String) {
        val event = createYTrackerEvent(
                    ANALYTIC_TARIFF_TARIFF,
                    ANALYTIC_TARIFF_INFO_SCREEN
                ).actionShow().element(ANALYTIC_TARIFF_ELEMENT_INFO_SCREEN)
            .put(EVENT_SOURCE_SCREEN, sourceScreen)
        // Queues the event with no values object attached; sourceScreen is its only extra field.
        queueYTrackerEvent(event)
    }
}
