// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonSearchStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonSearchStat {
    class TypeSearchMusicActionObject {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSearchMusicActionObject>({ TypeSearchMusicActionObject() })
    }
    class TypeSearchContextItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeSearchContextItem>({ TypeSearchContextItem() })
    }
}
