/*
 * Converts the bridge-level analytics enums of VkBridgeAnalytics into the matching enums of the
 * stat scheme, one extension function per enum. Each function is a plain lookup with no state.
 * Every `when` is used as an expression and has no else branch. Adding a constant to a source enum
 * therefore fails to compile until it is mapped here.
 */
package com.vk.superapp.navigation.impl.analytics

import com.vk.stat.scheme.MobileOfficialAppsAdsStat
import com.vk.stat.scheme.MobileOfficialAppsMiniappsStat
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.navigation.api.VkBridgeAnalytics

/**
 * Maps both registration events to the stat constants with the same names, for example
 * EXTERNAL_LINK_MINIAPP_OPEN maps to EventType.EXTERNAL_LINK_MINIAPP_OPEN.
 */
fun VkBridgeAnalytics.RegistrationEvent.mapToStatItem(): SchemeStat.TypeRegistrationItem.EventType {
    return when (this) {
        VkBridgeAnalytics.RegistrationEvent.EXTERNAL_LINK_MINIAPP_OPEN -> {
            SchemeStat.TypeRegistrationItem.EventType.EXTERNAL_LINK_MINIAPP_OPEN
        }
        VkBridgeAnalytics.RegistrationEvent.EXTERNAL_LINK_MINIAPP_SUCCESS_RETURN -> {
            SchemeStat.TypeRegistrationItem.EventType.EXTERNAL_LINK_MINIAPP_SUCCESS_RETURN
        }
    }
}

/**
 * These names do not match one to one. SHOW_ALERT maps to MODAL_SHOW, STAY_IN_GAME maps to the
 * cancel button click, and EXIT_FROM_GAME maps to the confirm button click. Swapping the last two
 * would reverse the meaning of the stay and exit events.
 */
fun VkBridgeAnalytics.ExitGameAlertEvent.toStatEvent(): MobileOfficialAppsMiniappsStat.TypeMiniAppsCloseConfirmationAlertItem.Event {
    return when (this) {
        VkBridgeAnalytics.ExitGameAlertEvent.SHOW_ALERT -> {
            MobileOfficialAppsMiniappsStat.TypeMiniAppsCloseConfirmationAlertItem.Event.MODAL_SHOW
        }
        VkBridgeAnalytics.ExitGameAlertEvent.STAY_IN_GAME -> {
            MobileOfficialAppsMiniappsStat.TypeMiniAppsCloseConfirmationAlertItem.Event.CANCEL_BUTTON_CLICK
        }
        VkBridgeAnalytics.ExitGameAlertEvent.EXIT_FROM_GAME -> {
            MobileOfficialAppsMiniappsStat.TypeMiniAppsCloseConfirmationAlertItem.Event.CONFIRM_BUTTON_CLICK
        }
    }
}

/**
 * Each banner event maps to the stat Type whose name adds a TYPE_ prefix, for example HIDE_BY_USER
 * maps to TYPE_HIDE_BY_USER.
 */
fun VkBridgeAnalytics.BannerAdEvent.toStatEventType(): MobileOfficialAppsAdsStat.TypeAdsBanner.Type {
    return when (this) {
        VkBridgeAnalytics.BannerAdEvent.HIDE_BY_USER -> MobileOfficialAppsAdsStat.TypeAdsBanner.Type.TYPE_HIDE_BY_USER
        VkBridgeAnalytics.BannerAdEvent.HIDE_BY_BRIDGE -> MobileOfficialAppsAdsStat.TypeAdsBanner.Type.TYPE_HIDE_BY_BRIDGE
        VkBridgeAnalytics.BannerAdEvent.SHOW_AUTO_UPDATE -> MobileOfficialAppsAdsStat.TypeAdsBanner.Type.TYPE_SHOW_AUTO_UPDATE
        VkBridgeAnalytics.BannerAdEvent.SHOW_BY_BRIDGE -> MobileOfficialAppsAdsStat.TypeAdsBanner.Type.TYPE_SHOW_BY_BRIDGE
        VkBridgeAnalytics.BannerAdEvent.TAPPED_BY_USER -> MobileOfficialAppsAdsStat.TypeAdsBanner.Type.TYPE_TAPPED_BY_USER
    }
}

/**
 * All six discount events map to stat events with the same names.
 */
fun VkBridgeAnalytics.PersonalDiscountEvent.toStatEvent(): MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event {
    return when (this) {
        VkBridgeAnalytics.PersonalDiscountEvent.OPEN_SNACK_BAR_PROMO -> MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event.OPEN_SNACK_BAR_PROMO
        VkBridgeAnalytics.PersonalDiscountEvent.VIEW_PROMO_MODAL -> MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event.VIEW_PROMO_MODAL
        VkBridgeAnalytics.PersonalDiscountEvent.HIDE_PROMO_MODAL -> MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event.HIDE_PROMO_MODAL
        VkBridgeAnalytics.PersonalDiscountEvent.OPEN_TAB_MODAL_PURCHASE -> MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event.OPEN_TAB_MODAL_PURCHASE
        VkBridgeAnalytics.PersonalDiscountEvent.OPEN_TAB_MENU_PURCHASE -> MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event.OPEN_TAB_MENU_PURCHASE
        VkBridgeAnalytics.PersonalDiscountEvent.OPEN_TAB_PROFILE_PURCHASE -> MobileOfficialAppsMiniappsStat.TypeMiniAppsPersonalDiscount.Event.OPEN_TAB_PROFILE_PURCHASE
    }
}
