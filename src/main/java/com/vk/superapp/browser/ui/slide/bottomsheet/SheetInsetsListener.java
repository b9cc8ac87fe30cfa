/*
 * Reacts to window insets for a slide bottom sheet. It stores the bottom system gesture inset on
 * the behavior, recomputes the collapsed offset from the effective peek height and, in state 4,
 * asks the sheet view to lay out again. The insets are passed on unchanged.
 */
package com.vk.superapp.browser.ui.slide.bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

final class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    final SlideBottomSheetBehavior behavior;

    SheetInsetsListener(SlideBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // Stored first because the peek height computed below reads this inset back from the
        // behavior.
        SlideBottomSheetBehavior.setGestureInsetBottom(this.behavior, windowInsetsCompat.getMandatorySystemGestureInsets().bottom);
        SlideBottomSheetBehavior slideBottomSheetBehavior = this.behavior;
        if (slideBottomSheetBehavior.viewRef != null) {
            // With auto peek the height is min(max(peekHeightMin, parentHeight -
            // parentWidth*9/16), childHeight); for a 1080 by 1920 parent that is 1920 - 607 =
            // 1313, then capped by the child height. Otherwise it is peekHeight, raised to the
            // gesture inset when that inset is positive and not ignored.
            int peekHeight = !SlideBottomSheetBehavior.isPeekHeightAuto(slideBottomSheetBehavior) ? !SlideBottomSheetBehavior.isGestureInsetBottomIgnored(slideBottomSheetBehavior) ? SlideBottomSheetBehavior.getGestureInsetBottom(slideBottomSheetBehavior) > 0 ? Math.max(SlideBottomSheetBehavior.getPeekHeight(slideBottomSheetBehavior), SlideBottomSheetBehavior.getGestureInsetBottom(slideBottomSheetBehavior)) : SlideBottomSheetBehavior.getPeekHeight(slideBottomSheetBehavior) : SlideBottomSheetBehavior.getPeekHeight(slideBottomSheetBehavior) : Math.min(Math.max(SlideBottomSheetBehavior.getPeekHeightMin(slideBottomSheetBehavior), slideBottomSheetBehavior.parentHeight - ((slideBottomSheetBehavior.parentWidth * 9) / 16)), SlideBottomSheetBehavior.getChildHeight(slideBottomSheetBehavior));
            if (SlideBottomSheetBehavior.isFitToContents(slideBottomSheetBehavior)) {
                // max keeps the collapsed offset from rising above fitToContentsOffset.
                slideBottomSheetBehavior.collapsedOffset = Math.max(slideBottomSheetBehavior.parentHeight - peekHeight, slideBottomSheetBehavior.fitToContentsOffset);
            } else {
                slideBottomSheetBehavior.collapsedOffset = slideBottomSheetBehavior.parentHeight - peekHeight;
            }
            if (slideBottomSheetBehavior.state == 4) {
                View view2 = (View) slideBottomSheetBehavior.viewRef.get();
                if (view2 != null) {
                    view2.requestLayout();
                }
            }
        }
        return windowInsetsCompat;
    }
}
