// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsConPostingStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsConPostingStat {
    class TypePostingItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypePostingItem>({ TypePostingItem() })
    }
}
