// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsMarusiaStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsMarusiaStat {
    class TypeMarusiaPerformanceItem : SchemeStat.EventBenchmarkMain.Payload
}
