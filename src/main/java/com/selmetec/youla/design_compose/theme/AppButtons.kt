/*
 * Builds the app's button design values from the theme's typography and colors: three size
 * presets, nine color styles, and footer settings for padding and fading backgrounds. AppButtons
 * passes AppTypography to AppButtonSize and AppColors to the style and footer holders. Those
 * holders keep the inputs only for their factory lambdas. Each preset is produced by a private
 * factory through lazyNone, so the inputs given at construction decide every value. Size factories
 * also read AppTheme.spinner, so that object must be reachable whenever a size factory runs.
 */
package com.selmetec.youla.design_compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design_compose.component.ButtonComponentBorder
import com.selmetec.youla.design_compose.component.ButtonComponentColors
import com.selmetec.youla.design_compose.component.ButtonComponentColors.Background.BrushBackground
import com.selmetec.youla.design_compose.component.ButtonComponentColors.Background.ColorBackground
import com.selmetec.youla.design_compose.component.ButtonComponentSize
import com.selmetec.youla.design_compose.component.ButtonComponentStyle
import com.selmetec.youla.design_compose.component.FooterButtonBackground

/**
 * Its three holders are vals built in the constructor, so changing typography or colors requires a
 * new AppButtons.
 */
@Immutable
class AppButtons(
    appTypography: AppTypography,
    appColors: AppColors,
) {

    /**
     * Size presets depend only on typography and never on colors.
     */
    @Stable
    val size = AppButtonSize(appTypography)
    @Stable
    val style = AppButtonComponentStyle(appColors)
    @Stable
    val footer = AppFooterButtonSettings(appColors)

    @Immutable
    class AppButtonSize(typography: AppTypography) {

        @Stable
        val small: ButtonComponentSize by lazyNone { createSmallSize(typography) }
        @Stable
        val medium: ButtonComponentSize by lazyNone { createMediumSize(typography) }
        @Stable
        val large: ButtonComponentSize by lazyNone { createLargeSize(typography) }

        // Smallest preset: at least 48x32 dp, 12/4 dp padding, body1 text and 16 dp icons with the
        // matching 16 dp spinner. Medium and large switch to title1 and 24 dp icons.
        private fun createSmallSize(typography: AppTypography) = ButtonComponentSize(
            minWidth = 48.dp,
            minHeight = 32.dp,
            contentPaddingHorizontal = 12.dp,
            contentPaddingVertical = 4.dp,
            textStyle = typography.body1,
            spaceIconText = 4.dp,
            iconSize = 16.dp,
            spinnerIcon = AppTheme.spinner.mono16
        )

        private fun createMediumSize(typography: AppTypography) = ButtonComponentSize(
            minWidth = 64.dp,
            minHeight = 40.dp,
            contentPaddingHorizontal = 12.dp,
            contentPaddingVertical = 8.dp,
            textStyle = typography.title1,
            spaceIconText = 8.dp,
            iconSize = 24.dp,
            spinnerIcon = AppTheme.spinner.mono24
        )

        // Large differs from medium only in minimum size (72x48 vs 64x40 dp) and padding (16/12 vs
        // 12/8 dp). Text style, icon spacing, icon size and spinner are the same.
        private fun createLargeSize(typography: AppTypography) = ButtonComponentSize(
            minWidth = 72.dp,
            minHeight = 48.dp,
            contentPaddingHorizontal = 16.dp,
            contentPaddingVertical = 12.dp,
            textStyle = typography.title1,
            spaceIconText = 8.dp,
            iconSize = 24.dp,
            spinnerIcon = AppTheme.spinner.mono24
        )
    }

    /**
     * Of the nine styles, only secondary adds a border and only gradient uses a brush background.
     * The rest fill with a single color.
     */
    @Immutable
    class AppButtonComponentStyle(appColors: AppColors) {
        @Stable
        val primary: ButtonComponentStyle by lazyNone { createPrimaryStyle(appColors) }
        @Stable
        val secondary: ButtonComponentStyle by lazyNone { createSecondaryStyle(appColors) }
        @Stable
        val flat: ButtonComponentStyle by lazyNone { createFlatStyle(appColors) }
        @Stable
        val white: ButtonComponentStyle by lazyNone { createWhiteStyle(appColors) }
        @Stable
        val gray: ButtonComponentStyle by lazyNone { createGrayStyle(appColors) }
        @Stable
        val muted: ButtonComponentStyle by lazyNone { createMutedStyle(appColors) }
        @Stable
        val buy: ButtonComponentStyle by lazyNone { createBuyStyle(appColors) }
        @Stable
        val red: ButtonComponentStyle by lazyNone { createRedStyle(appColors) }
        @Stable
        val gradient: ButtonComponentStyle by lazyNone { createGradientStyle(appColors) }

        /**
         * Disabled colors reuse the enabled ones with a replaced alpha. Compose's
         * Color.copy(alpha) sets alpha rather than scaling it, so an accent of any opacity gets
         * 0.24 for the disabled fill while the text gets 0.4.
         */
        private fun createPrimaryStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.ui.accent),
                disabledBackground = ColorBackground(colors.ui.accent.copy(alpha = 0.24f)),
                contentColor = colors.text.contrast,
                disabledContentColor = colors.text.contrast.copy(alpha = 0.4f)
            )
        )

        /**
         * Outlined look: the fill is transparent in both states, so the 1 dp accent border (0.24
         * alpha when disabled) and the link text carry the button.
         */
        private fun createSecondaryStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.common.transparent),
                disabledBackground = ColorBackground(colors.common.transparent),
                contentColor = colors.text.link,
                disabledContentColor = colors.text.link.copy(alpha = 0.24f)
            ),
            border = ButtonComponentBorder(
                enabledColor = colors.ui.accent,
                disabledColor = colors.ui.accent.copy(alpha = 0.24f),
                width = 1.dp
            )
        )

        /**
         * Same colors as secondary but without the border, which gives a text-only button.
         */
        private fun createFlatStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.common.transparent),
                disabledBackground = ColorBackground(colors.common.transparent),
                contentColor = colors.text.link,
                disabledContentColor = colors.text.link.copy(alpha = 0.24f)
            )
        )

        /**
         * Unlike primary, the disabled fill here uses 0.4 and the disabled text 0.24; the two
         * alphas are swapped.
         */
        private fun createWhiteStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.ui.foreground),
                disabledBackground = ColorBackground(colors.ui.foreground.copy(alpha = 0.4f)),
                contentColor = colors.text.link,
                disabledContentColor = colors.text.link.copy(alpha = 0.24f)
            )
        )

        /**
         * Card fill with primary text, using the same 0.4 fill / 0.24 text disabled pattern as
         * white.
         */
        private fun createGrayStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.ui.card),
                disabledBackground = ColorBackground(colors.ui.card.copy(alpha = 0.4f)),
                contentColor = colors.text.primary,
                disabledContentColor = colors.text.primary.copy(alpha = 0.24f)
            )
        )

        /**
         * Divider fill with secondary text, following the white and gray disabled alphas.
         */
        private fun createMutedStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.ui.divider),
                disabledBackground = ColorBackground(colors.ui.divider.copy(alpha = 0.4f)),
                contentColor = colors.text.secondary,
                disabledContentColor = colors.text.secondary.copy(alpha = 0.24f)
            )
        )

        /**
         * Success fill with contrast text, using primary's 0.24 fill / 0.4 text disabled pattern.
         */
        private fun createBuyStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.ui.success),
                disabledBackground = ColorBackground(colors.ui.success.copy(alpha = 0.24f)),
                contentColor = colors.text.contrast,
                disabledContentColor = colors.text.contrast.copy(alpha = 0.4f)
            )
        )

        /**
         * The red comes from the error text color on a foreground fill, not from the background.
         */
        private fun createRedStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = ColorBackground(colors.ui.foreground),
                disabledBackground = ColorBackground(
                    colors.ui.foreground.copy(alpha = 0.24f)
                ),
                contentColor = colors.text.error,
                disabledContentColor = colors.text.error.copy(alpha = 0.4f)
            )
        )

        /**
         * Horizontal brush from helioBlue at the left stop (0) to malibu at the right stop (1).
         * The disabled brush repeats both stops at 0.24 alpha, and the text uses 0.4 as in
         * primary.
         */
        private fun createGradientStyle(colors: AppColors) = ButtonComponentStyle(
            colors = ButtonComponentColors(
                background = BrushBackground(
                    Brush.horizontalGradient(
                        0F to colors.gradient.helioBlue,
                        1F to colors.gradient.malibu
                    )
                ),
                disabledBackground = BrushBackground(
                    Brush.horizontalGradient(
                        0F to colors.gradient.helioBlue.copy(alpha = 0.24f),
                        1F to colors.gradient.malibu.copy(alpha = 0.24f)
                    )
                ),
                contentColor = colors.text.contrast,
                disabledContentColor = colors.text.contrast.copy(alpha = 0.4f)
            )
        )
    }

    /**
     * Holds constant paddings and three vertical-gradient backgrounds derived from appColors.
     */
    @Immutable
    class AppFooterButtonSettings(
        appColors: AppColors
    ) {

        val padding =
            Padding()
        val background =
            Background(appColors)

        /**
         * Fixed spacings of 8, 12 and 16 dp that do not depend on the theme.
         */
        @Immutable
        class Padding {
            val small = 8.dp
            val medium = 12.dp
            val large = 16.dp
        }

        @Immutable
        class Background(
            appColors: AppColors,
        ) {

            val page: FooterButtonBackground by lazyNone { createPageBackground(appColors) }
            val solid: FooterButtonBackground by lazyNone { createSolidBackground(appColors) }
            val transparent: FooterButtonBackground by lazyNone {
                createTransparentBackground(appColors)
            }

            /**
             * Fades from transparent at the top to the page color at the bottom. bottomColor
             * matches the gradient's last stop, so the two meet without a visible edge.
             */
            private fun createPageBackground(appColors: AppColors) = FooterButtonBackground(
                brush = Brush.verticalGradient(
                    0F to appColors.common.transparent,
                    1F to appColors.background.page
                ),
                bottomColor = appColors.background.page
            )

            /**
             * Same fade as page, but it ends in the foreground color, which bottomColor repeats.
             */
            private fun createSolidBackground(appColors: AppColors) = FooterButtonBackground(
                brush = Brush.verticalGradient(
                    0F to appColors.common.transparent,
                    1F to appColors.ui.foreground
                ),
                bottomColor = appColors.ui.foreground
            )

            /**
             * Both stops and bottomColor are transparent, so this background paints nothing
             * visible while keeping the same shape as the others.
             */
            private fun createTransparentBackground(appColors: AppColors) = FooterButtonBackground(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        appColors.common.transparent,
                        appColors.common.transparent,
                    )
                ),
                bottomColor = appColors.common.transparent
            )
        }
    }
}
