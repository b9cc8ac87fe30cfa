/*
 * Holds a top-level composable lambda that renders a column of ComposeEditTextComponent samples on
 * the theme background. The samples pair a filled and an empty value, each with and without
 * isSuccess, so their looks can be compared side by side. Every field gets a fixed value and a
 * no-op onValueChanged, so no input is fed back into value.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * A top-level val is initialized once, so callers reuse this same lambda instance instead of
 * creating one per call.
 */
internal val editTextPreviewLambda: @Composable () -> Unit = { editTextPreviewContent() }

@Composable
private fun editTextPreviewContent() {
    // fillMaxSize with the theme's solid background gives all samples one backdrop; Top and Start
    // stack them from the upper-left corner.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.solid),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ComposeEditTextComponent(
            value = "32 корпус 1",
            onValueChanged = { }
        )

        // Each 16.dp spacer separates neighbouring samples, keeping the gaps equal throughout.
        Spacer(modifier = Modifier.height(16.dp))
        
        // ✅ Состояние: Success
        ComposeEditTextComponent(
            value = "32 корпус 1",
            onValueChanged = { },
            isSuccess = true
        )

        Spacer(modifier = Modifier.height(16.dp))
        
        // The same pair as above with an empty value, so the empty state is shown both plain and
        // with isSuccess.
        ComposeEditTextComponent(
            value = "",
            onValueChanged = { }
        )

        Spacer(modifier = Modifier.height(16.dp))
        
        // ✅ Состояние: Success
        ComposeEditTextComponent(
            value = "",
            onValueChanged = { },
            isSuccess = true
        )

        Spacer(modifier = Modifier.height(16.dp))
        
        // The last sample passes isDisabled explicitly as false alongside the filled value.
        ComposeEditTextComponent(
            value = "32 корпус 1",
            onValueChanged = { },
            isDisabled = false
        )
    }
}
