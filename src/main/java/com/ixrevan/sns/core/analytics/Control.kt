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
