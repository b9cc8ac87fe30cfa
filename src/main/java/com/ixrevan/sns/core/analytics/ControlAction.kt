/*
 * Control interactions, whose text ends a ui control event's name.
 */
package com.ixrevan.sns.core.analytics

enum class ControlAction(override val text: String) : SerializableAnalyticsItem {
    Clicked("clicked"),
    Checked("checked"),
    Unchecked("unchecked"),
    Expanded("expanded"),
    Collapsed("collapsed"),
}
