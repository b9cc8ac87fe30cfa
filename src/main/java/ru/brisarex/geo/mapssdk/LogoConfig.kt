/*
 * Immutable settings for where the logo goes: a corner alignment, BottomRight by default, plus
 * extra dp paddings that default to zero.
 */
package ru.brisarex.geo.mapssdk

data class LogoConfig(
    val logoAlignment: Alignment = Alignment.BottomRight,
    val logoAdditionalPaddings: AdditionalPaddings = AdditionalPaddings()
) {
    /**
     * Sealed, so a when over the four corner objects needs no else branch.
     */
    sealed interface Alignment {
        object BottomRight : Alignment
        object BottomLeft : Alignment
        object TopRight : Alignment
        object TopLeft : Alignment
    }

    data class AdditionalPaddings(
        val verticalDp: Float = 0f,
        val horizontalDp: Float = 0f,
    )
}
