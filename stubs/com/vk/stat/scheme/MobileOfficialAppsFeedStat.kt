// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsFeedStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface MobileOfficialAppsFeedStat {
    class TypeFeedLoadingTimeline : SchemeStat.EventBenchmarkMain.Payload
    class TypePostingTimeline : SchemeStat.EventBenchmarkMain.Payload
}
