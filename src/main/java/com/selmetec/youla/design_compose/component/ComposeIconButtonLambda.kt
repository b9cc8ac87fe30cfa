/*
 * Builds a composable block that places one enabled icon button, drawn from the ic_call_40
 * drawable, at the top-start corner of a Box.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selmetec.youla.base.design_resources.R

internal val iconButtonLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeIconButtonComponent(
            icon = painterResource(id = R.drawable.ic_call_40),
            enabled = true,
            onClick = ::onIconButtonClick
        )
    }
}

/**
 * The click handler is passed by function reference and has an empty body, so a tap runs no
 * action.
 */
private fun onIconButtonClick() {
}
