package com.vk.core.ui;

import android.animation.ValueAnimator;

/**
 * Second half of an indeterminate step: the rotation offset keeps going on from the first half.
 */
final class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircularProgressView view;

    ProgressListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircularProgressView.setIndeterminateOffset(this.view, ((Float) animation.getAnimatedValue()).floatValue());
        this.view.invalidate();
    }
}
