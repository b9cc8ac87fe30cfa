// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonEcommStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonEcommStat {
    class TypeAliexpressProductHideItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAliexpressProductHideItem>({ TypeAliexpressProductHideItem() })
    }
}
