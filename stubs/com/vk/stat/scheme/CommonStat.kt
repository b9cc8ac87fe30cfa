// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonStat {
    class TypeCommonEventItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeCommonEventItem>({ TypeCommonEventItem() })
    }
    class TypeTrackCodeItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeTrackCodeItem>({ TypeTrackCodeItem() })
    }
}
