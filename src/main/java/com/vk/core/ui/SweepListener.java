package com.vk.core.ui;

import android.animation.ValueAnimator;

/**
 * Grows the indeterminate arc: the animated value is its sweep.
 */
final class SweepListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircularProgressView view;

    SweepListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircularProgressView.setSweepAngle(this.view, ((Float) animation.getAnimatedValue()).floatValue());
        this.view.invalidate();
    }
}
