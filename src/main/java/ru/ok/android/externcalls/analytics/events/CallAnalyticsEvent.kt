/*
 * Defines an analytics event: API method name, typed item map and optional collector.
 */
package ru.ok.android.externcalls.analytics.events

abstract class CallAnalyticsEvent {
    abstract val apiMethodName: String
    abstract val items: Map<String, EventItemValue>
    open val collector: String? = null
}
