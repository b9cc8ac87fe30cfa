/*
 * Pairs a view, or just its id until the view is found, with a coefficient and the Y it started
 * at. It offers three ways to move the view: absolute Y, Y relative to the start scaled by the
 * coefficient, and an animated translation. YBehavior holds these wrappers and checks isEmpty
 * before calling methods that need the view.
 */
package com.selmetec.youla.views.behaviour;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class YDependViewWrapper {

    private static final Interpolator INTERPOLATOR =  new LinearOutSlowInInterpolator();

    private float changeCoefficient = 1f;
    private View view;
    private float initY;
    private int viewId;
    private boolean initYIsFixed = false;
    private ViewPropertyAnimatorCompat mOffsetValueAnimator;

    public YDependViewWrapper(float changeCoefficient, View view) {
        this.changeCoefficient = changeCoefficient;
        this.viewId = view.getId();
        setView(view);
    }

    /**
     * Leaves the view unbound; YBehavior looks the id up and calls setView later.
     */
    public YDependViewWrapper(float changeCoefficient, int viewId) {
        this.changeCoefficient = changeCoefficient;
        this.viewId = viewId;
    }

    public void setPureY(float y) {
        if (view != null) view.setY(y);
    }

    public void setY(float y) {
        if (view != null && initY > 0) {
            // e.g. initY 200, y 40 and coefficient 0.5 give 220; nothing moves while initY is zero
            // or less.
            view.setY(initY + y * changeCoefficient);
        }
    }

    public boolean isEmpty() {
        return view == null;
    }

    public void setView(View view) {
        this.view = view;
        if (this.view != null) {
            setInitY(view.getY());
        }
    }

    public void setInitY(float initY) {
        // While initYIsFixed is true, the stored value is kept.
        if (!initYIsFixed) this.initY = initY;
    }

    public int getViewId() {
        return viewId;
    }

    public float getCurrentY() {
        if (null != view) return view.getY();
        else return 0;
    }

    public float getViewHeight() {
        // Has no null check, so it needs a bound view.
        return view.getHeight();
    }

    public float getInitY() {
        return initY;
    }

    public float getCoefficient() {
        return changeCoefficient;
    }

    public void animateTo(float targetY) {
        if (view != null) animateOffset(view, targetY);
    }

    private void animateOffset(final View child, final float targetValue) {
        ensureOrCancelAnimator(child);
        // Animates translationY, an offset from the view's laid-out position, whereas setY and
        // setPureY set the absolute Y.
        mOffsetValueAnimator.translationY(targetValue);
        mOffsetValueAnimator.start();
    }

    /**
     * The animator is bound to the current view, with a 150 ms duration. Later calls cancel the
     * running animation and bind again, so the new target replaces it.
     */
    private void ensureOrCancelAnimator(View child) {
        if (mOffsetValueAnimator != null) {
            mOffsetValueAnimator.cancel();
        }
        mOffsetValueAnimator = ViewCompat.animate(child);
        mOffsetValueAnimator.setDuration(150);
        mOffsetValueAnimator.setInterpolator(INTERPOLATOR);
    }
}
