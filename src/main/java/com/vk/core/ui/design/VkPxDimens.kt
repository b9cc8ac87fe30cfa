/*
 * Holds size tokens as Float values, each computed by passing a dp figure to getDp. Because they
 * live in a Kotlin object, every value is evaluated once, in declaration order, when VkPxDimens is
 * first accessed, and then stays fixed for the process. Any later change in what getDp depends on
 * is not reflected. Many tokens share the same input number, but each is a separate field, so
 * changing one does not move the others.
 */
package com.vk.core.ui.design

import com.vk.core.util.getDp

@Suppress("SSBasedInspection")
object VkPxDimens {

    /**
     * Horizontal and vertical card grid padding start equal at 8, but either can be changed alone.
     */
    val cardgridPadding: Float = getDp(8f)

    val cardgridPaddingVertical: Float = getDp(8f)

    val fieldHorizontalPadding: Float = getDp(12f)

    val buttonPaddingHorizontal: Float = getDp(12f)

    val buttonMinimumWidth: Float = getDp(80f)

    val switchHeight: Float = getDp(14f)

    val switchWidth: Float = getDp(34f)

    val switchPin: Float = getDp(20f)

    val popupSmall: Float = getDp(430f)

    val popupMedium: Float = getDp(680f)

    val popupLarge: Float = getDp(880f)

    val popupHeaderPadding: Float = getDp(24f)

    val popupBasePadding: Float = getDp(32f)

    val iconUI: Float = getDp(16f)

    /**
     * The spacing scale is declared out of order. By input it runs 2, 2, 4, 6, 8, 10, 12, 16, 20,
     * 24 from 3Xs up to 4Xl.
     */
    val spacingSize3Xl: Float = getDp(20f)

    val spacingSize4Xl: Float = getDp(24f)

    val spacingSize2Xl: Float = getDp(16f)

    val spacingSizeXl: Float = getDp(12f)

    val spacingSizeL: Float = getDp(10f)

    val spacingSizeM: Float = getDp(8f)

    val spacingSizeS: Float = getDp(6f)

    val spacingSizeXs: Float = getDp(4f)

    val spacingSize2Xs: Float = getDp(2f)

    /**
     * Same input as spacingSize2Xs, so the two smallest steps currently resolve to equal sizes.
     */
    val spacingSize3Xs: Float = getDp(2f)

    val basePaddingVertical: Float = getDp(12f)

    val basePaddingHorizontal: Float = getDp(16f)

    val cellHeight: Float = getDp(48f)

    val subnavigationBarPaddingVertical: Float = getDp(12f)

    val subnavigationBarGap: Float = getDp(8f)

    val tooltipMargin: Float = getDp(8f)

    val selectIconPadding: Float = getDp(6f)

    val splitColPaddingHorizontal: Float = getDp(16f)

    val buttonGroupGapSpace: Float = getDp(1f)

    val buttonGroupGapSmall: Float = getDp(8f)

    val buttonGroupGapMedium: Float = getDp(12f)

    val arrowPadding: Float = getDp(12f)

    val arrow: Float = getDp(8f)

    val labelHorizontalMargin: Float = getDp(16f)

    val fieldHeight: Float = getDp(44f)

    val checkbox: Float = getDp(16f)

    val buttonBaseLargePaddingHorizontalIcon: Float = getDp(16f)

    val buttonBaseLargePaddingHorizontal: Float = getDp(20f)

    val buttonBaseMediumPaddingHorizontalIcon: Float = getDp(12f)

    val buttonBaseMediumPaddingHorizontal: Float = getDp(16f)

    val buttonBaseSmallPaddingHorizontalIcon: Float = getDp(12f)

    val buttonBaseSmallPaddingHorizontal: Float = getDp(16f)

    val buttonTertiaryMediumPaddingHorizontalIcon: Float = getDp(8f)

    val buttonTertiaryMediumPaddingHorizontal: Float = getDp(12f)

    val buttonTertiaryLargePaddingHorizontalIcon: Float = getDp(12f)

    val buttonTertiaryLargePaddingHorizontal: Float = getDp(16f)

    val buttonTertiarySmallPaddingHorizontalIcon: Float = getDp(8f)

    val buttonTertiarySmallPaddingHorizontal: Float = getDp(12f)

    /**
     * Button heights step through 24, 30, 36 and 44 from extra small to large; fieldHeight also
     * uses 44.
     */
    val buttonExtraSmallHeight: Float = getDp(24f)

    val buttonSmallHeight: Float = getDp(30f)

    val buttonMediumHeight: Float = getDp(36f)

    val buttonLargeHeight: Float = getDp(44f)

    val arrowPromo: Float = getDp(40f)

    val optionHierarchy: Float = getDp(32f)

    val panelHeaderHeight: Float = getDp(56f)

    val searchHeight: Float = getDp(36f)

    val checkBorderRadius: Float = getDp(4f)

    val badgeXS: Float = getDp(12f)

    val badgeS: Float = getDp(16f)

    val badgeM: Float = getDp(24f)

    val badgeL: Float = getDp(44f)

    val badgeXL: Float = getDp(56f)

    val avatarXS: Float = getDp(24f)

    val avatarS: Float = getDp(32f)

    val avatarM: Float = getDp(48f)

    val avatarL: Float = getDp(96f)

    val avatarXL: Float = getDp(128f)

    val border1x: Float = getDp(1f)

    /**
     * border2x and border3x pass a half and 0.33 of border1x's input, so these suffixes shrink the
     * value rather than multiply it.
     */
    val border2x: Float = getDp(.5f)

    val border3x: Float = getDp(.33f)

    val borderRadius: Float = getDp(8f)

    val borderRadiusRounded: Float = getDp(48f)

    val borderRadiusPaper: Float = getDp(12f)

    val borderRadiusPromo: Float = getDp(20f)

    val cardBorderRadius: Float = getDp(8f)

    val formItemPaddingVertical: Float = getDp(12f)
}
