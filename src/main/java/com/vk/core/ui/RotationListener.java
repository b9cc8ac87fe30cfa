package com.vk.core.ui;

import android.animation.ValueAnimator;

/**
 * First half of an indeterminate step: the animated value is the arc's rotation offset.
 */
final class RotationListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircularProgressView view;

    RotationListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircularProgressView.setIndeterminateOffset(this.view, ((Float) animation.getAnimatedValue()).floatValue());
        this.view.invalidate();
    }
}
