// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsHealthStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsHealthStat {
    class TypeHealthSyncStateItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeHealthSyncStateItem>({ TypeHealthSyncStateItem() })
    }
}
