/*
 * Holds a composable lambda that draws the success content with an event handler that ignores
 * every event.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVkLinkingSuccessScreenKt {
    val successScreenLambda: @Composable () -> Unit = {
        showSuccessContent(onContentEvent = {})
    }
}
