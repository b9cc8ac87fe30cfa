/*
 * Maps a checkbox's toggle state and enabled flag to the colours Material's Checkbox asks for,
 * each wrapped in a State by rememberUpdatedState so a recomposition with new inputs updates the
 * same State object. The checkmark, box fill and border are each chosen by a short when over the
 * state, and Indeterminate behaves like On because only Off is ever tested. Equality covers every
 * constructor colour, so two instances built from the same palette compare equal.
 */
package com.selmetec.youla.design_compose.component

import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

/**
 * The checkbox colours of the design system (see AppCheckbox.colors). A checked box is filled
 * with the accent; an unchecked one shows only its frame. The "Transparent" colours are the
 * same hues at alpha 0, so switching between them fades instead of changing hue.
 */
@Immutable
class ComposeCheckboxColors(
    private val checkedBoxColor: Color,
    private val checkedBoxColorTransparent: Color,
    private val checkedBackgroundColor: Color,
    private val checkedBackgroundColorTransparent: Color,
    private val uncheckedBoxColor: Color,
    private val uncheckedBoxColorTransparent: Color,
    private val uncheckedBackgroundColor: Color,
    private val uncheckedBoxCheckedBackgroundColor: Color,
    private val checkmarkColor: Color,
    private val checkmarkDisabledColor: Color,
    private val checkmarkDisabledBoxColor: Color,
) : CheckboxColors {

    /**
     * Only Off hides the mark; On and Indeterminate both draw checkmarkColor, and enabled is not
     * consulted, so a disabled set box keeps the same mark colour.
     */
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> =
        rememberUpdatedState(if (state == ToggleableState.Off) Color.Transparent else checkmarkColor)

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // Branches are tried in order: Off wins whatever enabled is, so the enabled test below
        // only sees a box that is On or Indeterminate.
        val color = when {
            state == ToggleableState.Off -> checkedBackgroundColorTransparent
            enabled -> checkedBackgroundColor
            else -> uncheckedBackgroundColor
        }
        return rememberUpdatedState(color)
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val color = when {
            // Set boxes choose by enabled first, e.g. On with enabled=false gives
            // checkmarkDisabledBoxColor; Off boxes fall through to the two frame colours below.
            state != ToggleableState.Off -> if (enabled) uncheckedBoxCheckedBackgroundColor else checkmarkDisabledBoxColor
            enabled -> uncheckedBoxColor
            else -> checkmarkDisabledColor
        }
        return rememberUpdatedState(color)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeCheckboxColors) return false
        return checkedBoxColor == other.checkedBoxColor &&
            checkedBoxColorTransparent == other.checkedBoxColorTransparent &&
            checkedBackgroundColor == other.checkedBackgroundColor &&
            checkedBackgroundColorTransparent == other.checkedBackgroundColorTransparent &&
            uncheckedBoxColor == other.uncheckedBoxColor &&
            uncheckedBoxColorTransparent == other.uncheckedBoxColorTransparent &&
            uncheckedBackgroundColor == other.uncheckedBackgroundColor &&
            uncheckedBoxCheckedBackgroundColor == other.uncheckedBoxCheckedBackgroundColor &&
            checkmarkColor == other.checkmarkColor &&
            checkmarkDisabledColor == other.checkmarkDisabledColor &&
            checkmarkDisabledBoxColor == other.checkmarkDisabledBoxColor
    }

    /**
     * Folds six of the colours with the usual multiply-by-31 step; since equals compares all
     * eleven, equal instances still get equal hashes, and the five left out only make collisions
     * more likely.
     */
    override fun hashCode(): Int {
        var result = checkedBoxColor.hashCode()
        result = 31 * result + checkedBackgroundColor.hashCode()
        result = 31 * result + uncheckedBoxColor.hashCode()
        result = 31 * result + uncheckedBackgroundColor.hashCode()
        result = 31 * result + checkmarkColor.hashCode()
        result = 31 * result + checkmarkDisabledColor.hashCode()
        return result
    }
}
