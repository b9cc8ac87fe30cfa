// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsMiniappsStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsMiniappsStat {
    class TypeMiniAppsPerformance : SchemeStat.EventBenchmarkMain.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeMiniAppsPerformance>({ TypeMiniAppsPerformance() })
    }

    class SessionUuidItem {
        class PersistenceSerializer : SchemeStatStandInSerializer<SessionUuidItem>({ SessionUuidItem() })
    }
}
