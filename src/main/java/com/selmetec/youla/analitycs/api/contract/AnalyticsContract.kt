/*
 * Collects the fixed names the analytics layer works with: the target systems, the user-action
 * event types with their label strings, a task interval, a parameter key, event names and label
 * values. Apart from the mutable logName on each AnalyticsSystem constant, everything here is an
 * enum constant or a compile-time string or number. Callers pick an enum value and read its
 * string, or reference a nested constant directly, and no call order is required.
 */
package com.selmetec.youla.analitycs.api.contract

/**
 * The private constructor stops AnalyticsContract itself from being instantiated, so it serves
 * only as the enclosing scope and members are reached as AnalyticsContract.EventType,
 * AnalyticsContract.Settings and so on.
 */
class AnalyticsContract private constructor() {
    enum class AnalyticsSystem(@JvmField var logName: String) {
        YTRACKER("ytracker"),
        MYTRACKER("mytracker"),
        PIXEL("pixel"),
        FILE("file")
    }

    /**
     * Each constant is paired with its stored label string, and the label is not derived from the
     * constant name. Renaming a constant leaves its label intact, and changing a label alters only
     * the string. Labels mix underscore forms such as ad_click with dotted forms such as
     * client.order.cancel.click. Inserting a constant anywhere but the end shifts ordinal() and
     * the values() position of every constant after it.
     */
    enum class EventType(val label: String) {
        PRESS_SELLER_CALL("pressseller_call"),
        PRESS_SELLER_CALL_BOTTOM_SHEET("pressseller_call_bottom_sheet"),
        PRESS_SELLER_CHAT("pressseller_chat"),
        PRESS_BUY_BUTTON("press_buy_button"),
        PRESS_CANCEL("press_cancel"),
        PRESS_PROLONG("press_prolong"),
        PRESS_CONFIRM_RECEIVE("press_confirm_receive"),
        PRESS_OPEN_DISPUTE("press_open_dispute"),
        PRESS_DELIVERY_TRACKING("press_delivery_tracking"),
        SEND_SELLER_CALL("sendseller_call"),
        SEND_SELLER_CHAT_FIRST("sendseller_chat_first"),
        PRODUCT_SOLD_ON_YOULA("product_sold_on_youla"),
        /**
         * The label reads product_sold_on_not_youla, so a search using the constant name's word
         * order will not find it.
         */
        PRODUCT_SOLD_NOT_ON_YOULA("product_sold_on_not_youla"),
        PRODUCT_CLICK_BUNDLE("product_click_bundle"),
        PRODUCT_OPTION_CLICK("client.prod.options"),
        PRODUCT_DELETE_CLICK("client.prod.del.click"),
        PRODUCT_DELETE_CONFIRM("client.prod.del.confirm"),
        PRODUCT_HELP_CLICK("client.prod.help.click"),
        AD_CLICK("ad_click"),
        AD_SHOW("ad_show"),
        AD_IMG_SHOW("ad_img_show"),
        AD_VIEW_MINE("ad_view_mine"),
        AD_VIEW("ad_view"),
        LENT_MODE_CHANGE("lent_mode_change"),
        PUSH_ACCEPT("push_accept"),
        PUSH_RECEIVE("push_receive"),
        PUSH_OPEN("push_open"),
        PUSH_VALIDATE("push_validate"),
        PUSH_LOAD("push_load"),
        PUSH_DISPLAY("push_display"),
        PUSH_CANCEL("push_cancel"),
        PUSH_RECEIVE_FAIL("push_receive_fail"),
        PUSH_VALIDATE_FAIL("push_validate_fail"),
        PUSH_LOAD_FAIL("push_load_fail"),
        PUSH_DISPLAY_FAIL("push_display_fail"),
        SUGGEST_SELECT("suggest_select"),
        CLIENT_ORDER_CANCEL_CLICK("client.order.cancel.click"),
        CLIENT_ORDER_CANCEL_REASON_CLICK("client.order.cancel.reason.click"),
        CLIENT_ORDER_CHANGE_SAVE("client.order.change.save"),
        CLIENT_ORDER_PRESS_LAST_PAY("client.order.press_last_pay"),
        CLIENT_ORDER_DETAILS_SHOW("client.order.details.show"),
        CLIENT_ORDER_PRESS_DELIVERY_MODE("client.order.press_delivery_mode"),
        CLIENT_ORDER_PAY_WEBVIEW("client.order.pay.webview"),
        CLIENT_SAVE_DEAL_PROFILE_ADD_CARD("client.save_deal_profile.add_card"),
        CLIENT_CHOOSE_CARD_ADD_CARD("client.choose_card.add_card"),
        CLIENT_CHOOSE_CARD("client.choose_card"),
        CLIENT_ADD_CARD_SHOW("client.add_card.show"),
        CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_SHOW("client.promotion.screen_promotion_type.show"),
        CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_CLOSE("client.promotion.screen_promotion_type.close"),
        CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_CLICK("client.promotion.screen_promotion_type.click"),
        /**
         * Unlike the neighbouring promotion labels, this one has no client. prefix, so matching on
         * that prefix will not find it.
         */
        CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_DETAILS("promotion.screen_promotion_type.details"),
        CLIENT_PROMOTION_SCREEN_BOOST_TYPE_CLICK("client.product_boost.screen_promotion_type.click"),
        CLIENT_PROMOTION_SET_AUTO_PROLONGATION_CLICK("client.promotion.set_auto_prolongation.click"),
        CLIENT_SEARCH_CLICK_SUGGEST("client.srch.click_suggest"),
        CLIENT_SEARCH_FILTER_CLICK("client.search.filter.click"),
        CLIENT_AUTHORIZE_SCREEN_SHOW("client.authorize_screen.show"),
        CLIENT_AUTH("client.auth"),
        CLIENT_USR_VIEW_MINE("client.usr.view_mine"),
        CLIENT_PROD_SCREEN_TOP_CATEGORY_SHOW("client.prod.screen_top_category.show"),
        CLIENT_PROD_SCREEN_TOP_CATEGORY_CLICK("client.prod.screen_top_category.click"),
        CLIENT_PROD_SCREEN_CATEGORY_CLICK("client.prod.screen_category.click"),
        CLIENT_PROD_SCREEN_SUBCATEGORY_CLICK("client.prod.screen_subcategory.click"),
        CLIENT_PROD_SCREEN_NEW_PHOTO("client.prod.screen_new.photo"),
        CLIENT_PROD_SCREEN_NEW_FIELDS("client.prod.screen_new.fields"),
        CLIENT_PROD_CLICK_PUBLISH("client.prod.click_publish"),
        CLIENT_PROD_NEW("client.prod.new"),
        CLIENT_NOTIFICATIONS_SHOW("client.notifications.show"),
        CLIENT_NOTIFICATIONS_BANNER_CLICK("client.notifications.banner_click"),
        CLIENT_CAROUSEL_PRODUCTS_BLOCK_SHOW("client.carousel_products_block.show"),
        CLIENT_ALL_CAROUSEL_PRODUCTS_CLOSE("client.all_carousel_products.close"),
        CLIENT_ALL_CAROUSEL_PRODUCTS_CLICK("client.all_carousel_products.click"),
        USER_SHOW("client.usr.show"),
        /**
         * The OPEN constant carries the label client.usr.view, which is also the ending used by
         * CLIENT_USR_VIEW_MINE's client.usr.view_mine.
         */
        USER_OPEN("client.usr.view"),
        CHECK_P2P("check_p2p"),
        P2P_FLOW_STARTED("p2p_flow_started"),
        BUNDLE_SHOW("bundle_show"),
        BUNDLE_CLICK("bundle_click"),
        FAVORITE_NOTIFY_POPUP_SHOW("favorite_notify_popup_show"),
        FAVORITE_NOTIFY_POPUP_CLOSE("favorite_notify_popup_close"),
        CLOSE_INFO_BLOCK_ON_PROFILE("close_infoblock_on_profile"),
        CLICK_INFO_BLOCK_ON_PROFILE("click_infoblock_on_profile"),
        SHOW_INFO_BLOCK_ON_PROFILE("show_infoblock_on_profile"),
        MAIN_TAB_CLICK_CHAT("client.tabbar.chat"),
        MAIN_TAB_CLICK_HOME("client.tabbar.home"),
        MAIN_TAB_CLICK_SEARCH("client.tabbar.search"),
        MAIN_TAB_CLICK_FAV("client.tabbar.fav"),
        MAIN_TAB_CLICK_PROFILE("client.tabbar.profile"),
        MAIN_TAB_CLICK_ADD("client.tabbar.add"),
        PRESS_BUY_PROMOTION("press_buy_promotion"),
        /**
         * Boost constants from here on use labels under client.product_boost, while the matching
         * promotion constants use client.promotion or plain underscore labels, so the labels of
         * the two flows share no common prefix.
         */
        CLICK_CONFIRM_PAY_BOOST("client.product_boost.pay_method.click"),
        SHOW_CONFIRM_PAY_BOOST("client.product_boost.pay_method.popup"),
        SHOW_CONFIRM_PAY_PROMOTION("client.promotion.pay_method.popup"),
        CLOSE_PROMOTION_PAYMENT("close_promotion_payment"),
        CLOSE_BOOST_PAYMENT("client.product_boost.pay.webview.close"),
        SHOW_SUCCESS_PROMOTION_PAY("client.promotion.success_pay.show"),
        /**
         * This success constant's label ends in pay.waiting.show rather than a success wording.
         */
        SHOW_SUCCESS_BOOST_PAY("client.product_boost.pay.waiting.show"),
        SHOW_ERROR_PROMOTION_PAY("client.promotion.pay_error.show"),
        SHOW_ERROR_BOOST_PAY("client.product_boost.pay.webview.error.show"),
        CLICK_RETRY_PROMOTION_PAY("client.promotion.retry_pay"),
        CLICK_RETRY_BOOST_PAY("client.product_boost.pay.webview.error.retry"),
        CLICK_BUTTON_ON_WEBVIEW_TO_PROFILE("click_button_on_webview_to_profile"),
        CLICK_BUTTON_ON_WEBVIEW_TO_PAYMENT("click_button_on_webview_to_payment"),
        CLOSE_WEBVIEW_TO_PROFILE("close_webview_to_profile"),
        CLOSE_WEBVIEW_TO_PAYMENT("close_webview_to_payment"),
        BUY_PROMOTION_BY_PHONE("buy_promotion_by_phone"),
        BUY_PROMOTION_BY_CARD("buy_promotion_by_card"),
        SHOW_WEB_VIEW_BUY_PROMOTION_BY_CARD("show_web_view_buy_promotion_by_card"),
        SHOW_WEB_VIEW_BUY_BOOST("client.product_boost.pay.webview.show"),
        SHOW_WEB_VIEW_BUY_PROMOTION_BY_PHONE("show_web_view_buy_promotion_by_phone"),
        PROMOTION_PAY_BONUSES("client.promotion.pay_bonuses"),
        SHOW_BUY_PROMOTE_SCREEN("show_buy_promote_screen"),
        /**
         * The SHOW constant's label, client.profile_settings.show, has no email segment, unlike
         * the rest of this group.
         */
        EMAIL_PROFILE_SETTINGS_SHOW("client.profile_settings.show"),
        EMAIL_PROFILE_SETTINGS_CLICK("client.profile_settings.click_email"),
        EMAIL_PROFILE_SETTINGS_EMAIL_SHOW("client.profile_settings.email.show"),
        EMAIL_PROFILE_SETTINGS_EMAIL_SEND_AGAIN_CLICK("client.profile_settings.email.send_again"),
        EMAIL_PROFILE_SETTINGS_EMAIL_CONFIRM("client.profile_settings.email.confirm"),
        EMAIL_PROFILE_SETTINGS_CLOSE("client.profile_settings.email.close"),
        EMAIL_PROFILE_SETTINGS_CONFIRM_SHOW("client.profile_settings.confirm_email.show"),
        EMAIL_PROFILE_SETTINGS_CONFIRM_CLICK("client.profile_settings.confirm_email.click"),
        EMAIL_POPUP_ERROR("client.popup.email.error"),
        PAYMENT_CARDS_SETTINGS_CLICK("client.settings.cards.click_card"),
        PAYMENT_CARDS_SETTINGS_SHOW("client.settings.cards.show"),
        PAYMENT_CARDS_SETTINGS_DELETE("client.settings.cards.del"),
        PAYMENT_CARDS_SETTINGS_DELETE_CONFIRM("client.settings.cards.del.conf"),
        PAYMENT_CARDS_SETTINGS_DEFAULT("client.settings.cards.default"),
        LOYALTY_PROGRAM_CLICK("client.bonuses_info.click"),
        LOYALTY_PROGRAM_SHOW("client.bonuses_info.show"),
        RATE_FEEDBACK_SHOW("client.popup.feedback.show"),
        RATE_FEEDBACK_CLICK("client.popup.feedback.click"),
        MANAGE_DISCOUNT_SHOW("client.manage_discount.show"),
        APPLY_DISCOUNT_POPUP_SHOW("client.apply_discount_popup.show"),
        CASHBACK_WEBVIEW_SHOW("client.cashback_webview.show"),
        CASHBACK_WEBVIEW_CLICK("client.cashback_webview.click"),
        PROFILE_OPERATIONS_SHOW("client.profile.operations.show"),
        PROFILE_OPERATIONS_RECEIPT_SHOW("client.profile.operations.receipt_show")
    }

    /**
     * A const val is inlined into each compiled call site, so Kotlin or Java callers only see a
     * new value after they are recompiled. 120000 ms equals 120 seconds.
     */
    object Settings {
        // 2 minutes
        const val TASK_INTERVAL_IN_MS = 120000L
    }

    /**
     * Holds parameter key strings, with CONTENT_IDS as the only entry.
     */
    object Params {
        const val CONTENT_IDS = "content_ids"
    }

    /**
     * Event names here use PascalCase and are a separate set from the EventType labels. AD and
     * CREATE have the same text as Lables.AD and Lables.CREATE but are separate constants, so
     * editing one leaves the other unchanged.
     */
    object Events {
        /**
         * Остальные события
         */
        const val AD = "Ad"

        /**
         * Заведён ли пользователь?
         */
        const val AUTH = "Auth"

        /**
         * Покупатель (буйер)
         */
        const val BUYER_EVENT = "BuyerEvent"

        /**
         * Акция покупки
         */
        const val PRESS_BUY_BUTTON = "PressBuyButton"

        /**
         * Акция звонка по кнопке Позвонить
         */
        const val PRESS_CALL_BUTTON = "PressCallButton"

        /**
         * С моб телефона прозвонил по P2P методу
         */
        const val PRESS_CALL_BUTTON_P2P = "PressCallButtonP2P"

        /**
         * Факт отправки объявления
         */
        const val CREATE = "Create"

        /**
         * Удаление объявления
         */
        const val REMOVE = "Remove"

        /**
         * Первичная отправку объявления напрямую
         */
        const val SEND_SELLER_FIRST_SEND = "SendSellerFirstSend"
        /**
         * These two names differ only by the Auth suffix, and the strings must stay distinct for
         * the two events to remain distinguishable.
         */
        const val UNIQUE_CALL_CREATE_AUTH = "UniqueCallCreateAuth"
        const val UNIQUE_CALL_CREATE = "UniqueCallCreate"

        /**
         * Уникальные просмотры
         */
        const val UNIQUE_VIEW = "UniqueView"
        const val CALL_CREATE_NEW_AUTO = "CallCreateNewAuto"
        const val CHAT_CREATE_NEW_AUTO = "ChatCreateNewAuto"
        const val AD_VIEW_NEW_AUTO = "AdViewNewAuto"
        const val SUCCESSFUL_PRODUCTS_UPDATE = "SuccessfulProductsUpdate"
        const val UNIQUE_AUTH = "UniqueAuth"
        const val AD_VIEW_TOTAL = "AdViewTotal"
    }

    /**
     * Label values in the same PascalCase style as Events, with each of the eight strings distinct
     * from the others.
     */
    object Lables {
        const val AD = "Ad"
        const val CREATE = "Create"
        const val REPUBLISH = "Republish"
        const val EDIT = "Edit"
        const val SOLD_ON_YOULA = "SoldOnYoula"
        const val NOT_ON_YOULA = "NotOnYoula"
        const val OTHER_REASON = "OtherReason"
        const val RETRY = "Retry"
    }
}
