// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonCatalogStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface CommonCatalogStat {
    class TypeCatalogItemView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeCatalogItemView>({ TypeCatalogItemView() })
    }
}
