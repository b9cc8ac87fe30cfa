// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonVasStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonVasStat {
    class TypeIvasItemViews {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeIvasItemViews>({ TypeIvasItemViews() })
    }
    class TypeBadgesScreenItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeBadgesScreenItem>({ TypeBadgesScreenItem() })
    }
}
