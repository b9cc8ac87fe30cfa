// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonOnboardingStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonOnboardingStat {
    class TypeOnboardingEvent {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeOnboardingEvent>({ TypeOnboardingEvent() })
    }
    class TypeUiHintItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeUiHintItem>({ TypeUiHintItem() })
    }
}
