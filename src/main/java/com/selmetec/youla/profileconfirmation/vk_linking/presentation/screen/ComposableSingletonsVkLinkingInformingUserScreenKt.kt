/*
 * Holds a composable lambda that draws the informing scaffold with a newly remembered scaffold
 * state and an action handler that discards every event.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen

import androidx.compose.runtime.Composable

import com.selmetec.youla.design_compose.component.scaffold.rememberComposeScaffoldState

internal object ComposableSingletonsVkLinkingInformingUserScreenKt {
    val informingScreenLambda: @Composable () -> Unit = {
        val scaffoldState = rememberComposeScaffoldState()
        InformingUserScaffold(
            state = scaffoldState,
            onAction = {},
        )
    }
}
