/*
 * Carries the corner radius used to shape island items.
 */
package com.selmetec.youla.design_compose.component.island

import androidx.compose.ui.unit.Dp

class IslandSettings(val cornerRadius: Dp)
