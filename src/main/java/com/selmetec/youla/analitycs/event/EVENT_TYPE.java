package com.selmetec.youla.analitycs.event;

/**
 * Each constant carries the event name that is stored and sent; renaming a constant does not
 * change what is sent.
 */
public enum EVENT_TYPE {

    PRESS_SELLER_CALL("pressseller_call"),
    SEND_SELLER_CALL("sendseller_call"),

    PRESS_SELLER_CHAT("pressseller_chat"),
    SEND_SELLER_CHAT_FIRST("sendseller_chat_first"),

    PRODUCT_SOLD_ON_YOULA("product_sold_on_youla"),
    PRODUCT_SOLD_NOT_ON_YOULA("product_sold_on_not_youla"),

    AD_CLICK("ad_click"),
    AD_SHOW("ad_show"),

    // The same names and labels as AnalyticsContract.EventType.
    AD_IMG_SHOW("ad_img_show"),
    AD_VIEW("ad_view"),
    AD_VIEW_MINE("ad_view_mine"),
    APPLY_DISCOUNT_POPUP_SHOW("client.apply_discount_popup.show"),
    BUNDLE_CLICK("bundle_click"),
    BUNDLE_SHOW("bundle_show"),
    CASHBACK_WEBVIEW_CLICK("client.cashback_webview.click"),
    CASHBACK_WEBVIEW_SHOW("client.cashback_webview.show"),
    CHECK_P2P("check_p2p"),
    CLICK_BUTTON_ON_WEBVIEW_TO_PAYMENT("click_button_on_webview_to_payment"),
    CLICK_BUTTON_ON_WEBVIEW_TO_PROFILE("click_button_on_webview_to_profile"),
    CLICK_INFO_BLOCK_ON_PROFILE("click_infoblock_on_profile"),
    CLIENT_ADD_CARD_SHOW("client.add_card.show"),
    CLIENT_AUTH("client.auth"),
    CLIENT_AUTHORIZE_SCREEN_SHOW("client.authorize_screen.show"),
    CLIENT_CHOOSE_CARD("client.choose_card"),
    CLIENT_CHOOSE_CARD_ADD_CARD("client.choose_card.add_card"),
    CLIENT_NOTIFICATIONS_BANNER_CLICK("client.notifications.banner_click"),
    CLIENT_NOTIFICATIONS_SHOW("client.notifications.show"),
    CLIENT_ORDER_CANCEL_CLICK("client.order.cancel.click"),
    CLIENT_ORDER_CANCEL_REASON_CLICK("client.order.cancel.reason.click"),
    CLIENT_ORDER_CHANGE_SAVE("client.order.change.save"),
    CLIENT_ORDER_DETAILS_SHOW("client.order.details.show"),
    CLIENT_ORDER_PAY_WEBVIEW("client.order.pay.webview"),
    CLIENT_ORDER_PRESS_DELIVERY_MODE("client.order.press_delivery_mode"),
    CLIENT_ORDER_PRESS_LAST_PAY("client.order.press_last_pay"),
    CLIENT_PROMOTION_SET_AUTO_PROLONGATION_CLICK("client.promotion.set_auto_prolongation.click"),
    CLIENT_SAVE_DEAL_PROFILE_ADD_CARD("client.save_deal_profile.add_card"),
    CLIENT_SEARCH_CLICK_SUGGEST("client.srch.click_suggest"),
    CLIENT_SEARCH_FILTER_CLICK("client.search.filter.click"),
    CLIENT_USR_VIEW_MINE("client.usr.view_mine"),
    CLOSE_INFO_BLOCK_ON_PROFILE("close_infoblock_on_profile"),
    CLOSE_WEBVIEW_TO_PAYMENT("close_webview_to_payment"),
    CLOSE_WEBVIEW_TO_PROFILE("close_webview_to_profile"),
    EMAIL_POPUP_ERROR("client.popup.email.error"),
    EMAIL_PROFILE_SETTINGS_CLICK("client.profile_settings.click_email"),
    EMAIL_PROFILE_SETTINGS_CLOSE("client.profile_settings.email.close"),
    EMAIL_PROFILE_SETTINGS_CONFIRM_CLICK("client.profile_settings.confirm_email.click"),
    EMAIL_PROFILE_SETTINGS_CONFIRM_SHOW("client.profile_settings.confirm_email.show"),
    EMAIL_PROFILE_SETTINGS_EMAIL_CONFIRM("client.profile_settings.email.confirm"),
    EMAIL_PROFILE_SETTINGS_EMAIL_SEND_AGAIN_CLICK("client.profile_settings.email.send_again"),
    EMAIL_PROFILE_SETTINGS_EMAIL_SHOW("client.profile_settings.email.show"),
    EMAIL_PROFILE_SETTINGS_SHOW("client.profile_settings.show"),
    FAVORITE_NOTIFY_POPUP_CLOSE("favorite_notify_popup_close"),
    FAVORITE_NOTIFY_POPUP_SHOW("favorite_notify_popup_show"),
    LOYALTY_PROGRAM_CLICK("client.bonuses_info.click"),
    LOYALTY_PROGRAM_SHOW("client.bonuses_info.show"),
    MAIN_TAB_CLICK_ADD("client.tabbar.add"),
    MAIN_TAB_CLICK_CHAT("client.tabbar.chat"),
    MAIN_TAB_CLICK_FAV("client.tabbar.fav"),
    MAIN_TAB_CLICK_HOME("client.tabbar.home"),
    MAIN_TAB_CLICK_PROFILE("client.tabbar.profile"),
    MAIN_TAB_CLICK_SEARCH("client.tabbar.search"),
    MANAGE_DISCOUNT_SHOW("client.manage_discount.show"),
    P2P_FLOW_STARTED("p2p_flow_started"),
    PAYMENT_CARDS_SETTINGS_CLICK("client.settings.cards.click_card"),
    PAYMENT_CARDS_SETTINGS_DEFAULT("client.settings.cards.default"),
    PAYMENT_CARDS_SETTINGS_DELETE("client.settings.cards.del"),
    PAYMENT_CARDS_SETTINGS_DELETE_CONFIRM("client.settings.cards.del.conf"),
    PAYMENT_CARDS_SETTINGS_SHOW("client.settings.cards.show"),
    PRESS_BUY_BUTTON("press_buy_button"),
    PRESS_CANCEL("press_cancel"),
    PRESS_CONFIRM_RECEIVE("press_confirm_receive"),
    PRESS_DELIVERY_TRACKING("press_delivery_tracking"),
    PRESS_OPEN_DISPUTE("press_open_dispute"),
    PRESS_PROLONG("press_prolong"),
    PRESS_SELLER_CALL_BOTTOM_SHEET("pressseller_call_bottom_sheet"),
    PRODUCT_CLICK_BUNDLE("product_click_bundle"),
    PRODUCT_DELETE_CLICK("client.prod.del.click"),
    PRODUCT_DELETE_CONFIRM("client.prod.del.confirm"),
    PRODUCT_HELP_CLICK("client.prod.help.click"),
    PRODUCT_OPTION_CLICK("client.prod.options"),
    PROFILE_OPERATIONS_RECEIPT_SHOW("client.profile.operations.receipt_show"),
    PROFILE_OPERATIONS_SHOW("client.profile.operations.show"),
    PUSH_ACCEPT("push_accept"),
    PUSH_CANCEL("push_cancel"),
    PUSH_DISPLAY("push_display"),
    PUSH_DISPLAY_FAIL("push_display_fail"),
    PUSH_LOAD("push_load"),
    PUSH_LOAD_FAIL("push_load_fail"),
    PUSH_OPEN("push_open"),
    PUSH_RECEIVE("push_receive"),
    PUSH_RECEIVE_FAIL("push_receive_fail"),
    PUSH_VALIDATE("push_validate"),
    PUSH_VALIDATE_FAIL("push_validate_fail"),
    RATE_FEEDBACK_CLICK("client.popup.feedback.click"),
    RATE_FEEDBACK_SHOW("client.popup.feedback.show"),
    SHOW_INFO_BLOCK_ON_PROFILE("show_infoblock_on_profile"),
    SUGGEST_SELECT("suggest_select"),
    USER_OPEN("client.usr.view"),
    USER_SHOW("client.usr.show"),

    // Not in AnalyticsContract.EventType: labelled after the name, in the same two styles.
    CASHBACK_INFO_CLICK("cashback_info_click"),
    CASHBACK_INFO_SHOW("cashback_info_show"),
    CLICK_INFO_BLOCK_ON_MAIN("click_info_block_on_main"),
    CLIENT_NOTIFICATIONS_CLICK_RESET_COUNTER("client.notifications_click_reset_counter"),
    CLIENT_ORDER_CHANGE_CLICK("client.order_change_click"),
    CLIENT_PROD_BOOST_CLICK("client.prod_boost_click"),
    CLIENT_PROFILE_PROMOCODE_ACT("client.profile_promocode_act"),
    CLIENT_PROFILE_PROMOCODE_ALERT_EXPIRED("client.profile_promocode_alert_expired"),
    CLIENT_PROFILE_PROMOCODE_ALERT_INVALID("client.profile_promocode_alert_invalid"),
    CLIENT_PROFILE_PROMOCODE_ALERT_ROBOT("client.profile_promocode_alert_robot"),
    CLIENT_PROFILE_PROMOCODE_ALERT_SERVER_CLICK("client.profile_promocode_alert_server_click"),
    CLIENT_PROFILE_PROMOCODE_ALERT_SERVER_SHOW("client.profile_promocode_alert_server_show"),
    CLIENT_PROFILE_PROMOCODE_ALERT_SUCCESS("client.profile_promocode_alert_success"),
    CLIENT_PROFILE_PROMOCODE_BAN("client.profile_promocode_ban"),
    CLIENT_PROFILE_PROMOCODE_BAN_HELP("client.profile_promocode_ban_help"),
    CLIENT_PROFILE_PROMOCODE_MORE_INFO("client.profile_promocode_more_info"),
    CLIENT_PROFILE_PROMOCODE_SHOW("client.profile_promocode_show"),
    CLIENT_SCREEN_PROMOTION_TYPE_PROMO_ACTION_SHOW("client.screen_promotion_type_promo_action_show"),
    CLOSE_INFO_BLOCK_ON_MAIN("close_info_block_on_main"),
    DAILY_BONUS_POPUP_SHOW("daily_bonus_popup_show"),
    LIMITS_PAY_SHOW_PACKS("limits_pay_show_packs"),
    POPUP_AUTH_BONUS_CLICK("popup_auth_bonus_click"),
    POPUP_AUTH_BONUS_SHOW("popup_auth_bonus_show"),
    POPUP_BONUSES_ACCRUAL_CLICK("popup_bonuses_accrual_click"),
    POPUP_BONUSES_ACCRUAL_SHOW("popup_bonuses_accrual_show"),
    PRESS_BUTTON_CANCEL_BANNER_MT("press_button_cancel_banner_mt"),
    PRESS_BUTTON_HIDE_BANNER_MT("press_button_hide_banner_mt"),
    PRESS_DOWNLOAD_BANNER("press_download_banner"),
    PRESS_MENU_HIDE_BANNER_MT("press_menu_hide_banner_mt"),
    PRODUCT_LOCATION_CLICK("product_location_click"),

    LENT_MODE_CHANGE("lent_mode_change"         );

    private String value;

    public String getValue() {
        return value;
    }

    // The label YTracker stores and sends: the same string as getValue().
    public String getLabel() {
        return value;
    }

    EVENT_TYPE(String value) {
        this.value = value;
    }
}
