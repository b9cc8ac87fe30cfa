/*
 * Shared alpha levels and one corner shape for component defaults.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object AppDefaults {

    const val AlphaDisabled40 = 0.4f

    /**
     * AppIconButton uses this alpha for disabled content.
     */
    const val AlphaDisabled24 = 0.24f

    val shape10 = RoundedCornerShape(10.dp)
}
