// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsImStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsImStat {
    class TypeImMessagingPerformanceMetric : SchemeStat.EventBenchmarkMain.Payload
    class TypeImMessagingRecognition : SchemeStat.EventBenchmarkMain.Payload
}
