/*
 * Holds the inputs for sending a mini app recommendation: the target app, the recommendation flag,
 * optional callbacks and toast switches.
 */
package com.vk.superapp.browser.ui.delegate

class SendRecommendationParams(
    val appId: Long,
    val isRecommended: Boolean,
    val successCallback: (() -> Unit)?,
    val errorCallback: ((Throwable) -> Unit)?,
    val showToast: Boolean,
    val showErrorToast: Boolean,
)
