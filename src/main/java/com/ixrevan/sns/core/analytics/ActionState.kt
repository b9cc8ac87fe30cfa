/*
 * Lists the lifecycle states of an analytics action, each with its serialized text.
 */
package com.ixrevan.sns.core.analytics

internal enum class ActionState(override val text: String) : SerializableAnalyticsItem {
    Started("started"),
    Failed("failed"),
    Completed("completed")
}
