// Stand-in for the VK SuperApp SDK's com.vk.superapp.base.js.bridge.CustomAnalyticsData (the maker's own SDK): a mini app's custom
// analytics event as the bridge reports it with the answer to VKWebAppSendCustomEvent.
package com.vk.superapp.base.js.bridge

data class CustomAnalyticsData(
    val timezone: String,
    val event: String?,
    val screen: String,
    val type: String,
    val isMarusia: Boolean,
    val eventData: String?,
    val trackCode: String,
    val platform: String,
)
