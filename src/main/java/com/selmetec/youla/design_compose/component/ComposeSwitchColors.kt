/*
 * Picks the thumb and track colour for a Material Switch from the enabled and checked flags,
 * returning each as a State that is updated on recomposition.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The switch colours of the design system (see AppSwitch.colors), per enabled and checked state.
 */
@Immutable
data class ComposeSwitchColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color,
) : SwitchColors {

    @Composable
    override fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        when {
            // Order matters: after this branch, enabled alone means enabled and unchecked, and
            // checked alone means disabled and checked; e.g. enabled=false, checked=true yields
            // disabledCheckedThumbColor.
            enabled && checked -> checkedThumbColor
            enabled -> uncheckedThumbColor
            checked -> disabledCheckedThumbColor
            else -> disabledUncheckedThumbColor
        }
    )

    @Composable
    override fun trackColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        when {
            // Same four-way choice as the thumb, over the track colours.
            enabled && checked -> checkedTrackColor
            enabled -> uncheckedTrackColor
            checked -> disabledCheckedTrackColor
            else -> disabledUncheckedTrackColor
        }
    )
}
