package com.selmetec.youla.user_list.presentation

import androidx.compose.runtime.Composable

import com.selmetec.youla.design_compose.component.image.ComposeImageAsViewScope
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * Shared image placeholder. It resizes to the target and fills with the card colour until the
 * image is drawn.
 */
internal val imagePlaceholder: @Composable ComposeImageAsViewScope.() -> Unit = {
    resizeToTarget()
    placeholder(AppTheme.colors.ui.card)
}
