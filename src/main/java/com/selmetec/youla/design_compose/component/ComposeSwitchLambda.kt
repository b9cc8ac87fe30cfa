/*
 * Builds a composable block that fills the available space with the theme's solid background and
 * stacks four ComposeSwitchComponent instances. Together they cover every pairing of checked and
 * enabled. Each switch sends changes to its own private handler, and each handler has an empty
 * body.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme

internal val switchLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.solid),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The checked values are literals and no state is read, so a tap calls the handler but the
        // switch keeps drawing the value written here.
        ComposeSwitchComponent(
            checked = true,
            onCheckedChange = ::onFirstSwitchChanged,
            enabled = true,
        )

        // Spacers sit only between switches, giving three 16 dp gaps and none after the last
        // switch.
        Spacer(modifier = Modifier.height(16.dp))

        ComposeSwitchComponent(
            checked = false,
            onCheckedChange = ::onSecondSwitchChanged,
            enabled = true,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The last two switches are disabled, one checked and one unchecked.
        ComposeSwitchComponent(
            checked = true,
            onCheckedChange = ::onThirdSwitchChanged,
            enabled = false,
        )

        Spacer(modifier = Modifier.height(16.dp))

        ComposeSwitchComponent(
            checked = false,
            onCheckedChange = ::onFourthSwitchChanged,
            enabled = false,
        )
    }
}

/**
 * Each handler receives the requested checked value and discards it.
 */
private fun onFirstSwitchChanged(checked: Boolean) {
}

private fun onSecondSwitchChanged(checked: Boolean) {
}

private fun onThirdSwitchChanged(checked: Boolean) {
}

private fun onFourthSwitchChanged(checked: Boolean) {
}
