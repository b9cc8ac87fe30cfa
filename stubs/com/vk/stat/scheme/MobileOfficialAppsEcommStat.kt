// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsEcommStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsEcommStat {
    class TypeBannerClick {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeBannerClick>({ TypeBannerClick() })
    }
    class TypeBannerView {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeBannerView>({ TypeBannerView() })
    }
}
