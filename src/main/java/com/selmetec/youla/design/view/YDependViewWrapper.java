/*
 * Wraps a view, possibly attached later through setView, and moves it vertically in step with an
 * external offset. setY places it at initY plus offset times coefficient, while animateTo and
 * setPureY move it to given values. The baseline initY is captured from the view's y when a view
 * is set, unless the three-argument constructor fixed it. With no view attached, animateTo,
 * setPureY and setY do nothing.
 */
package com.selmetec.youla.design.view;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class YDependViewWrapper {
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    private View view;
    private ViewPropertyAnimatorCompat animator;

    private float initY = 0f;
    /**
     * Set only by the constructor that takes initY. Once it is true, setInitY and setView leave
     * the baseline alone.
     */
    private boolean initYFixed = false;

    private final int viewId;
    private float coefficient;

    public YDependViewWrapper(float coefficient, View view) {
        this.coefficient = coefficient;
        viewId = view.getId();
        setView(view);
    }

    /**
     * Stores only the id. A view must be attached with setView before any movement call has an
     * effect.
     */
    public YDependViewWrapper(float coefficient, int viewId) {
        this.coefficient = coefficient;
        this.viewId = viewId;
    }

    public YDependViewWrapper(float coefficient, int viewId, float initY) {
        this.coefficient = coefficient;
        this.viewId = viewId;
        this.initY = initY;
        this.initYFixed = true;
    }

    private void animateViewY(View target, float newY) {
        prepareAnimator(target);
        // Animates translationY, whereas setY and setPureY set the absolute y, which is top plus
        // translation. The two kinds of move therefore measure from different points.
        animator.translationY(newY).start();
    }

    private void prepareAnimator(@NonNull View target) {
        // The animator is bound to the current target, with 150 ms and LinearOutSlowIn. Later
        // calls cancel the previous one and bind again.
        if (animator != null) {
            animator.cancel();
        }
        animator = ViewCompat.animate(target);
        animator.setDuration(150);
        animator.setInterpolator(interpolator);
    }

    public void animateTo(float newY) {
        if (view != null) {
            animateViewY(view, newY);
        }
    }

    public float getCoefficient() {
        return coefficient;
    }

    public float getCurrentY() {
        return view != null ? view.getY() : 0;
    }

    public float getInitY() {
        return initY;
    }

    public float getViewHeight() {
        return view.getHeight();
    }

    public int getViewId() {
        return viewId;
    }

    public boolean isEmpty() {
        return view == null;
    }

    public void setInitY(float initY) {
        if (!initYFixed) {
            this.initY = initY;
        }
    }

    public void setPureY(float newY) {
        if (view != null) {
            view.setY(newY);
        }
    }

    public void setView(View view) {
        this.view = view;
        if(view != null) {
            setInitY(view.getY());
        }
    }

    public void setY(float y) {
        // An initY of 0 or less turns this method off, so a view whose captured y is 0 never moves
        // here. For example, initY 200 with coefficient 0.5 and y -100 sets y to 150.
        if (view != null && this.initY > 0) {
            view.setY(this.initY + (y * coefficient));
        }
    }
}
