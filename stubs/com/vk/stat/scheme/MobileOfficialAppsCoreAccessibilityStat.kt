// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsCoreAccessibilityStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsCoreAccessibilityStat {
    class TypeAccessibilityItem : SchemeStat.EventBenchmarkMain.Payload
}
