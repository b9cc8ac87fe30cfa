/*
 * Marks a composable for two previews, Light and Night, in one group, differing only in the uiMode
 * night flag.
 */
package com.selmetec.youla.design_compose.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Превью в светлой и тёмной теме.
 */
@Preview(
    name = "Light",
    group = "Theme preview",
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL
)
/**
 * Night variant sets UI_MODE_NIGHT_YES, so the previewed configuration reports dark mode.
 */
@Preview(
    name = "Night",
    group = "Theme preview",
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
)
internal annotation class ComposeThemePreview
