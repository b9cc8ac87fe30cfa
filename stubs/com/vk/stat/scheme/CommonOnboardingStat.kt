// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonOnboardingStat): the types the persistence Gson set-up and the event builders name, without the generated fields.
package com.vk.stat.scheme

interface CommonOnboardingStat {
    class TypeOnboardingEvent {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeOnboardingEvent>({ TypeOnboardingEvent() })
    }
    /** A hint (tooltip) shown or hidden, with how long it stayed, in milliseconds. */
    class TypeUiHintItem(
        val id: String = "",
        val action: Action? = null,
        val duration: Int = 0,
    ) : SchemeStat.TypeAction.Payload {
        enum class Action { TOOLTIP_SHOW, TOOLTIP_HIDE_BY_CLICK, TOOLTIP_HIDE_BY_CROSS, TOOLTIP_HIDE_BY_INTERFACE_INTERACTION }

        class PersistenceSerializer : SchemeStatStandInSerializer<TypeUiHintItem>({ TypeUiHintItem() })
    }
}
