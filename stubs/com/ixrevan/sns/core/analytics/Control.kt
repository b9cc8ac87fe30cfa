// Stand-in for the identity-verification SDK's analytics Control enum (not in the tree copy of the SDK).
package com.ixrevan.sns.core.analytics

/**
 * Control a ui event reports as clicked, expanded or collapsed.
 */
enum class Control(override val text: String) : SerializableAnalyticsItem {
    BottomSheet("bottomSheet"),
    RetryButton("retryButton"),
    GoBackButton("goBackButton"),
    ContinueButton("continueButton")
}
