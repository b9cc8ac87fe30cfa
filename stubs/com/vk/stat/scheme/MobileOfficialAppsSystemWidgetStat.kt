// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsSystemWidgetStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsSystemWidgetStat {
    class TypeSystemWidgetRefreshEventItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSystemWidgetRefreshEventItem>({ TypeSystemWidgetRefreshEventItem() })
    }
}
