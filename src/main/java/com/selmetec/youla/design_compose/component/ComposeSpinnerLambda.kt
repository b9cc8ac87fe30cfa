/*
 * Builds a composable block that stacks four ComposeSpinnerComponent instances top to bottom in a
 * column aligned to the start edge. Each instance gets its painter from a drawable resource id
 * taken from AppTheme.spinner.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.selmetec.youla.design_compose.theme.AppTheme

internal val spinnerLambda: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two gradient spinners are given no color argument, so the component's own default
        // for that parameter applies.
        ComposeSpinnerComponent(
            painter = painterResource(id = AppTheme.spinner.gradient32),
        )
        ComposeSpinnerComponent(
            painter = painterResource(id = AppTheme.spinner.gradient24),
        )
        // The mono spinners are each given a theme color: the error tint here and the accent tint
        // below.
        ComposeSpinnerComponent(
            painter = painterResource(id = AppTheme.spinner.mono24),
            color = AppTheme.colors.ui.error,
        )
        ComposeSpinnerComponent(
            painter = painterResource(id = AppTheme.spinner.mono16),
            color = AppTheme.colors.ui.accent,
        )
    }
}
