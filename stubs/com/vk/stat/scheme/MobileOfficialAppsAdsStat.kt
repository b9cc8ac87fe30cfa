// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsAdsStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsAdsStat {
    class TypeAdsBanner {
        enum class Type { TYPE_HIDE_BY_USER, TYPE_HIDE_BY_BRIDGE, TYPE_SHOW_AUTO_UPDATE, TYPE_SHOW_BY_BRIDGE, TYPE_TAPPED_BY_USER }
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeAdsBanner>({ TypeAdsBanner() })
    }
    class TypeFeedSdkAdInfo {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeFeedSdkAdInfo>({ TypeFeedSdkAdInfo() })
    }
    class TypeMiniAppsAdsError {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMiniAppsAdsError>({ TypeMiniAppsAdsError() })
    }
}
