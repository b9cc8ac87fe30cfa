/*
 * SDK lifecycle events; their text directly follows msdk: in the event name.
 */
package com.ixrevan.sns.core.analytics

enum class SdkEvent(override val text: String) : SerializableAnalyticsItem {
    Init("init"),
    Dismiss("dismiss"),
}
