/*
 * Leading name segments: ui for screen events and op for primary actions.
 */
package com.ixrevan.sns.core.analytics

enum class Domain(override val text: String) : SerializableAnalyticsItem {
    Ui("ui"),
    PrimaryAction("op"),
}
