/*
 * Lists the analytics action names, each serialized as its text value.
 */
package com.ixrevan.sns.core.analytics

enum class Action(override val text: String) : SerializableAnalyticsItem {
    NfcScan("nfcScan")
}
