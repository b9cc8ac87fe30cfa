// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsCoreEncodingStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsCoreEncodingStat {
    class TypeStoryVideoItem : SchemeStat.EventBenchmarkMain.Payload {
        class PersistenceSerializer : SchemeStatStandInSerializer<TypeStoryVideoItem>({ TypeStoryVideoItem() })
    }
}
