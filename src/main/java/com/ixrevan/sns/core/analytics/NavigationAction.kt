/*
 * Texts appended after the screen segment in ui navigation events.
 */
package com.ixrevan.sns.core.analytics

enum class NavigationAction(override val text: String) : SerializableAnalyticsItem {
    Open("open"),
    Close("close"),
    Appear("appear"),
    Cancel("cancel")
}
