/*
 * Resolves the app's colour resources into Compose Color values, grouped by role into nested
 * holder classes that AppColors builds from one Context. Each group pairs a private field, made by
 * loadColor from a resource ID, with a public property that reads through that field as a `by`
 * delegate, so callers see plain Color values. The Context reaches each loadColor lambda, which
 * captures it; no group keeps it in a field of its own. Constructing AppColors constructs all six
 * groups at once, in declaration order, and each group creates its delegates in field order.
 */
package com.selmetec.youla.design_compose.theme

import android.content.Context
import androidx.compose.runtime.Immutable
import com.selmetec.youla.base.design_resources.R

@Immutable
class AppColors(
    context: Context,
) {

    /**
     * All six groups get the same Context, so the colours found are those of that Context's
     * resources.
     */
    val background = Background(context = context)
    val icon = Icon(context = context)
    val text = Text(context = context)
    val ui = Ui(context = context)
    val common = Common(context = context)
    val gradient = Gradient(context = context)

    @Immutable
    class Background(
        context: Context,
    ) {
        // The private field holds the delegate itself, which keeps the delegate type out of the
        // public API; only the Color read through it is exposed.
        private val emptinessColor = loadColor(context, R.color.background_emptiness)
        private val chatColor = loadColor(context, R.color.background_chat)
        private val overlayColor = loadColor(context, R.color.background_overlay)
        private val pageColor = loadColor(context, R.color.background_page)
        private val solidColor = loadColor(context, R.color.background_solid)
        // solid25 is a separate resource, not an alpha copy of solid, so changing the solid
        // resource does not change it.
        private val solid25Color = loadColor(context, R.color.background_solid_25)

        // `by` forwards every read to the delegate's getValue, so the resource lookup runs inside
        // loadColor's lambda whenever that delegate evaluates it, not on this line.
        val emptiness by emptinessColor
        val chat by chatColor
        val overlay by overlayColor
        val page by pageColor
        val solid by solidColor
        val solid25 by solid25Color
    }

    @Immutable
    class Icon(
        context: Context,
    ) {
        private val accentColor = loadColor(context, R.color.icon_accent)
        private val contrastColor = loadColor(context, R.color.icon_contrast)
        private val failColor = loadColor(context, R.color.icon_fail)
        private val successColor = loadColor(context, R.color.icon_success)
        private val warningColor = loadColor(context, R.color.icon_warning)
        private val alternativeColor = loadColor(context, R.color.icon_alternative)
        private val hintColor = loadColor(context, R.color.icon_hint)
        private val primaryColor = loadColor(context, R.color.icon_primary)
        private val vividColor = loadColor(context, R.color.icon_vivid)

        val accent by accentColor
        val alternative by alternativeColor
        val contrast by contrastColor
        val fail by failColor
        val hint by hintColor
        val primary by primaryColor
        val success by successColor
        val vivid by vividColor
        val warning by warningColor
    }

    @Immutable
    class Text(
        context: Context,
    ) {
        private val primaryColor = loadColor(context, R.color.text_primary)
        private val secondaryColor = loadColor(context, R.color.text_secondary)
        private val hintColor = loadColor(context, R.color.text_hint)
        private val contrastColor = loadColor(context, R.color.text_contrast)
        private val errorColor = loadColor(context, R.color.text_error)
        private val linkColor = loadColor(context, R.color.text_link)
        private val pressedColor = loadColor(context, R.color.text_pressed)
        private val successColor = loadColor(context, R.color.text_success)
        private val warningColor = loadColor(context, R.color.text_warning)

        val contrast by contrastColor
        val error by errorColor
        val hint by hintColor
        val link by linkColor
        val pressed by pressedColor
        val primary by primaryColor
        val secondary by secondaryColor
        val success by successColor
        val warning by warningColor
    }

    @Immutable
    class Ui(
        context: Context,
    ) {
        private val accentColor = loadColor(context, R.color.ui_accent)
        private val errorColor = loadColor(context, R.color.ui_error)
        private val highlightColor = loadColor(context, R.color.ui_highlight)
        private val successColor = loadColor(context, R.color.ui_success)
        private val warningColor = loadColor(context, R.color.ui_warning)
        private val backdropColor = loadColor(context, R.color.ui_backdrop)
        private val cardColor = loadColor(context, R.color.ui_card)
        private val contrastColor = loadColor(context, R.color.ui_contrast)
        private val dividerColor = loadColor(context, R.color.ui_divider)
        private val foregroundColor = loadColor(context, R.color.ui_foreground)
        /**
         * foreground64 and inactive64 load their own resource IDs rather than deriving from
         * foreground and inactive, so the two pairs must be kept in step in the resources.
         */
        private val foreground64Color = loadColor(context, R.color.ui_foreground_64)
        private val inactiveColor = loadColor(context, R.color.ui_inactive)
        private val inactive64Color = loadColor(context, R.color.ui_inactive_64)
        private val strokeColor = loadColor(context, R.color.ui_stroke)
        private val cautionColor = loadColor(context, R.color.ui_caution)
        private val reverseContrastColor = loadColor(context, R.color.ui_reverse_contrast)

        val accent by accentColor
        val backdrop by backdropColor
        val card by cardColor
        val caution by cautionColor
        val contrast by contrastColor
        val divider by dividerColor
        val error by errorColor
        val foreground by foregroundColor
        val foreground64 by foreground64Color
        val highlight by highlightColor
        val inactive by inactiveColor
        val inactive64 by inactive64Color
        val reverseContrast by reverseContrastColor
        val stroke by strokeColor
        val success by successColor
        val warning by warningColor
    }

    @Immutable
    class Common(
        context: Context,
    ) {
        /**
         * Common holds only the transparent colour, which AppIconButton uses for both of its
         * default container colours.
         */
        private val transparentColor = loadColor(context, R.color.transparent)

        val transparent by transparentColor
    }

    @Immutable
    class Gradient(
        context: Context,
    ) {
        /**
         * Fields are declared malibu first while the properties list helioBlue first; only the
         * field order decides when the delegates are created.
         */
        private val malibuColor = loadColor(context, R.color.gradient_malibu)
        private val helioBlueColor = loadColor(context, R.color.gradient_helio_blue)

        val helioBlue by helioBlueColor
        val malibu by malibuColor
    }
}
