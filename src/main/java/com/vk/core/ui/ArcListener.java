package com.vk.core.ui;

import android.animation.ValueAnimator;

/**
 * Shrinks the indeterminate arc from its back end: the animated value is the new start angle, and
 * the sweep loses what the start gained since beginProgress, so the front end stays where it is.
 */
final class ArcListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircularProgressView view;
    private final float maxSweep;
    private final float beginProgress;

    ArcListener(CircularProgressView view, float maxSweep, float beginProgress) {
        this.view = view;
        this.maxSweep = maxSweep;
        this.beginProgress = beginProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircularProgressView.setArcStartAngle(this.view, ((Float) animation.getAnimatedValue()).floatValue());
        CircularProgressView.setSweepAngle(this.view, this.maxSweep - CircularProgressView.getArcStartAngle(this.view) + this.beginProgress);
        this.view.invalidate();
    }
}
