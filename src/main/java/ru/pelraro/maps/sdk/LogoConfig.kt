/*
 * Describes where the map logo sits, as one of four corners plus extra padding in dp, defaulting
 * to bottom-right with no padding.
 */
package ru.pelraro.maps.sdk

data class LogoConfig(
    val logoAlignment: Alignment = Alignment.BottomRight,
    val logoAdditionalPaddings: AdditionalPaddings = AdditionalPaddings(),
) {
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
