/*
 * Shows the checkbox in all four combinations of checked and enabled, stacked in a column that
 * fills the preview on the solid background. Each instance gets a no-op change handler, so tapping
 * changes nothing and the preview only shows fixed states.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmetec.youla.design_compose.theme.AppTheme

@Composable
@Preview(showBackground = false)
private fun CheckboxComponentPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.solid)
    ) {
        // The enabled pair comes first, checked then unchecked, and the disabled pair below
        // follows the same order.
        ComposeCheckboxComponent(
            checked = true,
            onCheckedChange = {},
            enabled = true
        )

        // Spacers of 16 dp separate the states so that each box can be read on its own.
        Spacer(Modifier.height(16.dp))

        ComposeCheckboxComponent(
            checked = false,
            onCheckedChange = {},
            enabled = true
        )

        Spacer(Modifier.height(16.dp))

        ComposeCheckboxComponent(
            checked = true,
            onCheckedChange = {},
            enabled = false
        )

        Spacer(Modifier.height(16.dp))

        ComposeCheckboxComponent(
            checked = false,
            onCheckedChange = {},
            enabled = false
        )
    }
}
