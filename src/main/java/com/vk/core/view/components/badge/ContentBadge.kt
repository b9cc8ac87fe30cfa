/*
 * Maps a badge's size, appearance and mode to styling values: theme color attribute ids, paddings,
 * icon and minimum sizes, outline providers, corner radii and text style resources. Nearly every
 * function is a pure lookup through exhaustive when branches; the only stored state is six corner
 * outline providers, built once when the object is first used and shared by every badge. Design
 * appearances resolve to attribute ids that still need resolving against a theme, while the Custom
 * overloads at the end return the ViewColorSource values held by the appearance itself. outline
 * and radius test onlyIcon before capsule in the same order, so for the same inputs they pick
 * matching shapes.
 */
package com.vk.core.view.components.badge

import android.view.ViewOutlineProvider
import com.vk.core.ui.design.VkPxDimens
import com.vk.core.ui.design.palette.R
import com.vk.core.util.getDp
import com.vk.core.view.defaults.VkOutlineProviders
import com.vk.core.view.model.ViewColorSource
import com.vk.core.view.utils.CornersOutlineProvider
import com.vk.core.view.utils.PaddingValues

internal object ContentBadge {
    /**
     * Built once and returned as-is for non-capsule shapes; the three capsule providers all use
     * borderRadiusRounded, so they differ only in which size branch hands them out.
     */
    private val smallOutlineProvider = CornersOutlineProvider(VkPxDimens.spacingSizeXs)
    private val smallCapsuleOutlineProvider = CornersOutlineProvider(VkPxDimens.borderRadiusRounded)
    private val mediumOutlineProvider = CornersOutlineProvider(VkPxDimens.spacingSizeS)
    private val mediumCapsuleOutlineProvider = CornersOutlineProvider(VkPxDimens.borderRadiusRounded)
    private val largeOutlineProvider = CornersOutlineProvider(VkPxDimens.spacingSizeM)
    private val largeCapsuleOutlineProvider = CornersOutlineProvider(VkPxDimens.borderRadiusRounded)

    /** Border color attribute, only for the outline mode */
    fun border(appearance: VkContentBadge.Appearance.Design, mode: VkContentBadge.Mode): Int? = when (mode) {
        // Only Outline mode gets a border; Primary and Secondary fall to null. An Overlay outline
        // still returns an attribute, the transparent one, rather than null.
        VkContentBadge.Mode.Outline -> when (appearance) {
            VkContentBadge.Appearance.Design.Accent -> R.attr.vk_ui_stroke_accent
            VkContentBadge.Appearance.Design.Neutral -> R.attr.vk_ui_icon_secondary
            VkContentBadge.Appearance.Design.Positive -> R.attr.vk_ui_accent_green
            VkContentBadge.Appearance.Design.Negative -> R.attr.vk_ui_accent_red
            VkContentBadge.Appearance.Design.Overlay -> R.attr.vk_ui_transparent
        }
        else -> null
    }

    /** Background color attribute */
    fun backgroundColor(appearance: VkContentBadge.Appearance.Design, mode: VkContentBadge.Mode): Int = when (appearance) {
        // In Outline mode the fill is the transparent attribute for every design except Overlay,
        // where Outline and Primary share vk_ui_overlay_primary.
        VkContentBadge.Appearance.Design.Accent -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_transparent
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_background_accent
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_background_secondary_alpha
        }
        VkContentBadge.Appearance.Design.Neutral -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_transparent
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_icon_secondary
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_background_secondary_alpha
        }
        VkContentBadge.Appearance.Design.Positive -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_transparent
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_accent_green
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_background_positive_tint
        }
        VkContentBadge.Appearance.Design.Negative -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_transparent
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_accent_red
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_background_negative_tint
        }
        VkContentBadge.Appearance.Design.Overlay -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_overlay_primary
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_overlay_primary
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_overlay_secondary
        }
    }

    /** Content color attribute */
    fun contentColor(appearance: VkContentBadge.Appearance.Design, mode: VkContentBadge.Mode): Int = when (appearance) {
        // Primary mode gives vk_ui_text_contrast for every design, and Overlay uses it in all
        // three modes. Positive and Negative reuse their accent colors as text in Outline and
        // Secondary.
        VkContentBadge.Appearance.Design.Accent -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_text_accent
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_text_accent
        }
        VkContentBadge.Appearance.Design.Neutral -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_text_secondary
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_text_primary
        }
        VkContentBadge.Appearance.Design.Positive -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_accent_green
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_accent_green
        }
        VkContentBadge.Appearance.Design.Negative -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_accent_red
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_accent_red
        }
        VkContentBadge.Appearance.Design.Overlay -> when (mode) {
            VkContentBadge.Mode.Outline -> R.attr.vk_ui_text_contrast
            VkContentBadge.Mode.Primary -> R.attr.vk_ui_text_contrast
            VkContentBadge.Mode.Secondary -> R.attr.vk_ui_text_contrast
        }
    }

    /** Padding inside component */
    fun contentPaddings(size: VkContentBadge.Size, onlyIcon: Boolean, withIcon: Boolean): PaddingValues = when (size) {
        // onlyIcon is tested first, so it wins when withIcon is also true. For example, Small with
        // onlyIcon gives 3dp on all sides, while Small with an icon and a title gives Xs
        // horizontally and 1dp vertically.
        VkContentBadge.Size.Small -> when {
            onlyIcon -> PaddingValues(getDp(3))
            withIcon -> PaddingValues(horizontal = VkPxDimens.spacingSizeXs.toInt(), vertical = getDp(1))
            else -> PaddingValues(horizontal = VkPxDimens.spacingSizeXs.toInt())
        }
        VkContentBadge.Size.Medium -> when {
            onlyIcon -> PaddingValues(VkPxDimens.spacingSizeXs.toInt())
            withIcon -> PaddingValues(horizontal = VkPxDimens.spacingSizeS.toInt(), vertical = getDp(3))
            else -> PaddingValues(horizontal = VkPxDimens.spacingSizeS.toInt())
        }
        // Large has no withIcon branch, so a Large badge with an icon gets the same
        // horizontal-only S padding as one with only text.
        VkContentBadge.Size.Large -> when {
            onlyIcon -> PaddingValues(VkPxDimens.spacingSizeXs.toInt())
            else -> PaddingValues(horizontal = VkPxDimens.spacingSizeS.toInt())
        }
    }

    /** Icon size  */
    fun iconSize(size: VkContentBadge.Size, hasTitle: Boolean): Int = when (size) {
        // A title shrinks the icon on Medium (16dp to 12dp) and Large (20dp to 16dp); Small stays
        // 12dp either way.
        VkContentBadge.Size.Small -> getDp(12)
        VkContentBadge.Size.Medium -> if (hasTitle) getDp(12) else getDp(16)
        VkContentBadge.Size.Large -> if (hasTitle) getDp(16) else getDp(20)
    }

    /** Margin between icon and title */
    fun innerItemSpacing(size: VkContentBadge.Size): Int = when (size) {
        // All three sizes give the same 4dp gap.
        VkContentBadge.Size.Small, VkContentBadge.Size.Medium, VkContentBadge.Size.Large -> getDp(4)
    }

    /** Min height of component */
    fun minHeight(size: VkContentBadge.Size, onlyIcon: Boolean): Int = when (size) {
        // Icon-only badges are taller on Small (18dp against 16dp) and Medium (24dp against 20dp);
        // Large is 28dp whether or not it has a title.
        VkContentBadge.Size.Small -> if (onlyIcon) getDp(18) else getDp(16)
        VkContentBadge.Size.Medium -> if (onlyIcon) getDp(24) else getDp(20)
        VkContentBadge.Size.Large -> getDp(28)
    }

    /** Outline for drawing background */
    fun outline(size: VkContentBadge.Size, onlyIcon: Boolean, capsule: Boolean): ViewOutlineProvider = when (size) {
        VkContentBadge.Size.Small -> when {
            // Because onlyIcon is checked before capsule, an icon-only badge takes the shared
            // circle provider even when capsule is true. with(VkOutlineProviders) brings
            // wrapAndroidPre8 into scope, and only the circle and capsule branches go through it;
            // the plain corner providers are returned unwrapped.
            onlyIcon -> with(VkOutlineProviders) { VkOutlineProviders.circle.wrapAndroidPre8() }
            capsule -> with(VkOutlineProviders) { smallCapsuleOutlineProvider.wrapAndroidPre8() }
            else -> smallOutlineProvider
        }
        VkContentBadge.Size.Medium -> when {
            onlyIcon -> with(VkOutlineProviders) { VkOutlineProviders.circle.wrapAndroidPre8() }
            capsule -> with(VkOutlineProviders) { mediumCapsuleOutlineProvider.wrapAndroidPre8() }
            else -> mediumOutlineProvider
        }
        VkContentBadge.Size.Large -> when {
            onlyIcon -> with(VkOutlineProviders) { VkOutlineProviders.circle.wrapAndroidPre8() }
            capsule -> with(VkOutlineProviders) { largeCapsuleOutlineProvider.wrapAndroidPre8() }
            else -> largeOutlineProvider
        }
    }

    /** Corner radius for drawing background */
    fun radius(size: VkContentBadge.Size, onlyIcon: Boolean, capsule: Boolean): Float = when (size) {
        VkContentBadge.Size.Small -> when {
            // The icon-only radius is a fixed 50dp for every size, paired with the circle outline
            // that outline() picks for the same flags.
            onlyIcon -> getDp(50f)
            capsule -> VkPxDimens.borderRadiusRounded
            else -> VkPxDimens.spacingSizeXs
        }
        VkContentBadge.Size.Medium -> when {
            onlyIcon -> getDp(50f)
            capsule -> VkPxDimens.borderRadiusRounded
            else -> VkPxDimens.spacingSizeS
        }
        VkContentBadge.Size.Large -> when {
            onlyIcon -> getDp(50f)
            capsule -> VkPxDimens.borderRadiusRounded
            else -> VkPxDimens.spacingSizeM
        }
    }

    /** Compensation padding for text */
    fun textCompensationPadding(size: VkContentBadge.Size): PaddingValues {
        // Only Large adds spacing around the text, 2dp on every side; Small and Medium get a
        // no-argument PaddingValues.
        return when (size) {
            VkContentBadge.Size.Small, VkContentBadge.Size.Medium -> PaddingValues()
            VkContentBadge.Size.Large -> PaddingValues(getDp(2))
        }
    }

    /** Text appearance */
    fun textStyle(size: VkContentBadge.Size): Int = when (size) {
        // Small and Medium share the Caption1 style, so they differ in padding, height and icon
        // size but not in text; Large moves to Footnote.
        VkContentBadge.Size.Small -> R.style.VkUiTypography_Caption1Medium_Unscaled
        VkContentBadge.Size.Medium -> R.style.VkUiTypography_Caption1Medium_Unscaled
        VkContentBadge.Size.Large -> R.style.VkUiTypography_FootnoteMedium_Unscaled
    }

    /** Border color, only for the outline mode */
    fun border(appearance: VkContentBadge.Appearance.Custom, mode: VkContentBadge.Mode): ViewColorSource? =
        if (mode == VkContentBadge.Mode.Outline) appearance.borderColor else null

    /** Background color */
    fun backgroundColor(appearance: VkContentBadge.Appearance.Custom, mode: VkContentBadge.Mode): ViewColorSource = appearance.backgroundColor

    /** Content color */
    fun contentColor(appearance: VkContentBadge.Appearance.Custom, mode: VkContentBadge.Mode): ViewColorSource = appearance.contentColor
}
