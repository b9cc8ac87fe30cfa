// Stand-in for the VK push SDK's com.vk.push.common.analytics.AnalyticsSenderProvider (the maker's own SDK): gives a component the analytics sender.
package com.vk.push.common.analytics

interface AnalyticsSenderProvider {
    fun provideAnalyticsSender(): AnalyticsSender
}

/** Sends push analytics events; the push client of this build sends them nowhere. */
fun interface AnalyticsSender {
    fun send(event: BaseAnalyticsEvent)
}
