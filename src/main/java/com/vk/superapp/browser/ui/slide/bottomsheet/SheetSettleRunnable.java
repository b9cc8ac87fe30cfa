/*
 * Captures a behavior, a view and a target state so that a later settleToState call can be posted
 * as a Runnable and run with exactly those values.
 */
package com.vk.superapp.browser.ui.slide.bottomsheet;

import android.view.View;

final class SheetSettleRunnable implements Runnable {

    final SlideBottomSheetBehavior behavior;
    final View view;
    final int state;

    SheetSettleRunnable(SlideBottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void run() {
        this.behavior.settleToState(this.view, this.state);
    }
}
