// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsMarketStat): the types the persistence Gson set-up registers, without the generated fields.
package com.vk.stat.scheme

interface MobileOfficialAppsMarketStat {
    class ReferrerItemType {
        class Serializer : SchemeStatStandInSerializer<ReferrerItemType>({ ReferrerItemType() })
    }
}
