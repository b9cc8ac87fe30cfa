// Stand-in for the maker's stat SDK type com.vk.stat.model.builders.aggregate.AggregateEventKey: the keys of aggregate events, sent as their lower-case names.
package com.vk.stat.model.builders.aggregate

enum class AggregateEventKey {
    APP_COLD_START_PERFORMANCE_TIMES;

    val eventName: String get() = name.lowercase()
}
