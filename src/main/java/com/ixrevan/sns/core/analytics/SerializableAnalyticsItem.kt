/*
 * Anything whose text can form one colon-separated segment of an event name.
 */
package com.ixrevan.sns.core.analytics

interface SerializableAnalyticsItem {
    val text: String
}
