/*
 * Builds a fixed set of named text styles from one font family. Every style goes through
 * createTextStyle, so the styles differ only in size, line height, weight and, for the status
 * label, letter spacing. All other text settings are shared by every style.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * All styles are vals computed once at construction from fontFamily, which the class does not
 * change afterwards.
 */
@Immutable
class AppTypography constructor(
    private val fontFamily: FontFamily,
) {
    val headline1 = createTextStyle(size = 24.sp, lineHeight = 32.sp, weight = FontWeight.W700)
    val header1 = createTextStyle(size = 19.sp, lineHeight = 24.sp, weight = FontWeight.W500)
    /**
     * In the title, body and caption groups, the odd-numbered style uses weight W400 and the
     * even-numbered one uses W500 at the same size and line height.
     */
    val title1 = createTextStyle(size = 17.sp, lineHeight = 24.sp, weight = FontWeight.W400)
    val title2 = createTextStyle(size = 17.sp, lineHeight = 24.sp, weight = FontWeight.W500)
    val body1 = createTextStyle(size = 15.sp, lineHeight = 24.sp, weight = FontWeight.W400)
    val body2 = createTextStyle(size = 15.sp, lineHeight = 24.sp, weight = FontWeight.W500)
    /**
     * body3 and body4 keep the 15sp size of body1 and body2 but use a tighter 20sp line height
     * instead of 24sp.
     */
    val body3 = createTextStyle(size = 15.sp, lineHeight = 20.sp, weight = FontWeight.W400)
    val body4 = createTextStyle(size = 15.sp, lineHeight = 20.sp, weight = FontWeight.W500)
    val caption1 = createTextStyle(size = 13.sp, lineHeight = 20.sp, weight = FontWeight.W400)
    val caption2 = createTextStyle(size = 13.sp, lineHeight = 20.sp, weight = FontWeight.W500)
    val caption3 = createTextStyle(size = 13.sp, lineHeight = 16.sp, weight = FontWeight.W400)
    val caption4 = createTextStyle(size = 13.sp, lineHeight = 16.sp, weight = FontWeight.W500)
    val tiny1 = createTextStyle(size = 10.sp, lineHeight = 12.sp, weight = FontWeight.W400)
    /**
     * Same metrics as tiny1, plus 1.4sp letter spacing. This is the only style that passes a
     * letterSpacing.
     */
    val specificStatusLabel = createTextStyle(
        size = 10.sp,
        lineHeight = 12.sp,
        weight = FontWeight.W400,
        letterSpacing = 1.4.sp
    )
    val specificSmallCounter = createTextStyle(size = 12.sp, lineHeight = 14.sp, weight = FontWeight.W500)

    /**
     * The Unspecified default leaves letter spacing unset, so a style merged on top can supply its
     * own.
     */
    private fun createTextStyle(
        size: TextUnit,
        lineHeight: TextUnit,
        weight: FontWeight,
        letterSpacing: TextUnit = TextUnit.Unspecified,
    ): TextStyle {
        // Font padding is turned off and each line is centred in its lineHeight box without
        // trimming. For example, body1's 15sp text sits centred in a 24sp line, and the extra
        // space above the first line and below the last is kept.
        return TextStyle(
            fontSize = size,
            lineHeight = lineHeight,
            fontFamily = fontFamily,
            fontWeight = weight,
            letterSpacing = letterSpacing,
            platformStyle = PlatformTextStyle(
                spanStyle = null,
                paragraphStyle = PlatformParagraphStyle(
                    includeFontPadding = false,
                )
            ),
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Center,
            )
        )
    }
}
