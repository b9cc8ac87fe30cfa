/*
 * String constants for tariff analytics, grouped as screens, parameter keys, element names,
 * popups, actions and source-screen labels, followed by the TariffAnalytics interface. The
 * interface lists every tariff and packet event; AnalyticDelegate calls it and Dagger binds it to
 * TariffAnalyticsImpl. The interface takes only plain strings, ints, a string list and
 * TariffFeatureSource, so how they are serialized is left to the implementation.
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource

/**
 * Screens from which the tariff flow can be entered.
 */
const val ANALYTIC_PAID_SERVICES = "paid_services"
const val ANALYTIC_TARIFF_MY_PROFILE = "my_profile"
const val ANALYTIC_SETTINGS = "settings"

const val ANALYTIC_TARIFF_TARIFF = "tariff"
const val ANALYTIC_TARIFF_BANNER = "banner"
const val ANALYTIC_TARIFF_ELEMENT_INFO_BUTTON = "info_button"
const val ANALYTIC_TARIFF_ELEMENT_GET_TARIFF = "get_tariff_button"
const val ANALYTIC_TARIFF_INFO = "tariff_info"
const val ANALYTIC_TARIFF_INFO_SCREEN = "tariff_info_screen"
const val ANALYTIC_TARIFF_SETTINGS = "tariff_settings"
const val ANALYTIC_PAY_PRODUCT_LIMIT_EXTRA = "pay_product_limit_extra"
const val ANALYTIC_PRODUCT_ID = "product_id"

/**
 * Parameter keys attached to events. Changing any of these strings renames the field in every
 * report that uses it.
 */
const val ANALYTIC_TARIFF_VALUE_TARIFF_ID = "tariff_id"
const val ANALYTIC_TARIFF_VALUE_ROOT_TARIFF_ID = "root_id"
const val ANALYTIC_TARIFF_VALUE_CATEGORY_ID = "category_id"
const val ANALYTIC_TARIFF_VALUE_GEO_TYPE = "limit_geo"
const val ANALYTIC_TARIFF_VALUE_LIMIT_COUNT = "limits_count"
const val ANALYTIC_TARIFF_VALUE_MIN_LIMIT_NUMBER = "min_limit_number"
const val ANALYTIC_TARIFF_VALUE_SELECT_LIMIT_NUMBER = "chosen_limit_number"
const val ANALYTIC_TARIFF_VALUE_LIMIT_TYPE = "pack_type"
const val ANALYTIC_TARIFF_VALUE_PRICE_SET_ID = "price_set_id"
const val ANALYTIC_TARIFF_VALUE_ACTION_TYPES = "action_types"
const val ANALYTIC_TARIFF_VALUE_SOURCE = "source"

/**
 * Names of the UI elements that are clicked or shown.
 */
const val ANALYTIC_TARIFF_ELEMENT_PAY = "pay"
const val ANALYTIC_TARIFF_ELEMENT_SAVE = "save_settings_button"
const val ANALYTIC_TARIFF_ELEMENT_GET_BUTTON = "get_button"
const val ANALYTIC_TARIFF_ELEMENT_INFO = "info"
const val ANALYTIC_TARIFF_ELEMENT_SETTING = "tariff_settings_screen"
const val ANALYTIC_TARIFF_ELEMENT_INFO_SCREEN = "info_screen"

const val ANALYTIC_TARIFF_RETURN_CALL = "return_call"
const val ANAYLTIC_TARIFF_MAX_ITEM_POPUP = "max_items_popup"
const val ANALYTIC_TARIFF_PAYMENT = "tariff_payment"
const val ANALYTIC_TARIFF_ELEMENT_POPUP_SUCCESS = "popup_success"
const val ANALYTIC_TARIFF_1_LINK_CREATE = "Tarif_Podklyuchit"
const val ANALYTIC_TARIFF_1_LINK_PAYMENT = "Tarif_Payment"
const val ANALYTIC_TARIFF_1_LINK_PAYMENT_COMPLETE = "Tarif_Payment\u0421ompleted"

/**
 * Kinds of user action.
 */
const val ANALYTIC_TARIFF_ACTION_BUTTON_CLICK = "button_click"
const val ANALYTIC_TARIFF_ACTION_CHOOSE = "choose"

/**
 * Source-screen labels: editing, creating, or a tariff having run out.
 */
const val ANALYTIC_TARIFF_SOURCE_SCREEN_EDIT = "edit"
const val ANALYTIC_TARIFF_SOURCE_SCREEN_CREATE = "create"
const val ANALYTIC_TARIFF_SOURCE_SCREEN_OVER = "tariff_over"

interface TariffAnalytics {
    /**
     * tariffId and rootId may be null, but sourceScreen may not; AnalyticDelegate fills all three
     * from its state.
     */
    fun showTariffScreen(tariffId: String?, rootId: String?, sourceScreen: String)

    fun clickAboutTariff()

    fun clickCreateTariff(priceSetId: String?, actionType: String)

    /**
     * Also used for paid packets, which pass the packet id as both tariffId and rootId.
     */
    fun showSuccessPayPopup(tariffId: String, rootId: String)

    fun startFlowTariff(sourceScreen: String)

    fun showCallMe()

    /**
     * AnalyticDelegate passes the category slug, the geo type id, and the selected limit size as
     * limitCount.
     */
    fun clickSaveBenefit(
        tariffId: String?,
        rootId: String?,
        category: String,
        geoType: String,
        limitCount: Int
    )

    /**
     * priceSetId and source are nullable; actionTypes may be an empty list.
     */
    fun showTariffBanner(priceSetId: String?, actionTypes: List<String>, source: TariffFeatureSource?)

    fun clickSaveTariff(tariffId: String, rootId: String)

    fun clickPayTariff()

    fun clickChargedServices()

    /**
     * In the addition-list events, size is the first packet size, and selectSize is the chosen
     * limit size, sent as 0 when none is selected.
     */
    fun showAdditionList(productId: String, size: Int, alias: String)

    fun openCheckAdditionList(productId: String, size: Int, selectSize: Int, alias: String)

    fun selectItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String)

    fun buyItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String)

    /**
     * Receives a ready-made JSON string; its format is decided by the caller.
     */
    fun showScreenBuyPromotion(json: String)
}
