// Stand-in for the maker's SuperApp SDK performance trace names (com.vk.superapp.perf.tracer.TrackerKey), from its callers.
package com.vk.superapp.perf.tracer

enum class TrackerKey {
    SDK_START,
}
