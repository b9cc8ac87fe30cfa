// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonAudioStat): the benchmark payload types the stat code checks for.
package com.vk.stat.scheme

interface CommonAudioStat {
    class TypeNetworkAudioStallItem : SchemeStat.EventBenchmarkMain.Payload
}
