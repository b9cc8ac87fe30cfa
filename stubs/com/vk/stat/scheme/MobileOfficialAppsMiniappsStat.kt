// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsMiniappsStat): the benchmark payload types the stat code checks for, and the mini-app event kinds it maps to.
package com.vk.stat.scheme

interface MobileOfficialAppsMiniappsStat {
    class TypeMiniAppsPerformance : SchemeStat.EventBenchmarkMain.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMiniAppsPerformance>({ TypeMiniAppsPerformance() })
    }

    class TypeMiniAppsCloseConfirmationAlertItem {
        enum class Event { MODAL_SHOW, CANCEL_BUTTON_CLICK, CONFIRM_BUTTON_CLICK }
    }

    class TypeMiniAppsPersonalDiscount {
        enum class Event {
            OPEN_SNACK_BAR_PROMO, VIEW_PROMO_MODAL, HIDE_PROMO_MODAL, OPEN_TAB_MODAL_PURCHASE, OPEN_TAB_MENU_PURCHASE,
            OPEN_TAB_PROFILE_PURCHASE
        }
    }

    class SessionUuidItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<SessionUuidItem>({ SessionUuidItem() })
    }
}
