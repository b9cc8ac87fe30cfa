/*
 * Turns a single tap seen by a GestureDetector into a click on a target view through callOnClick,
 * which runs that view's click listener directly. Every other gesture callback does nothing and
 * reports the event as not consumed. redirectTo is a factory for the same listener, and a null
 * target makes taps a no-op.
 */
package com.selmetec.youla.views;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SingleTapRedirect implements GestureDetector.OnGestureListener {
    private View redirectView;

    public SingleTapRedirect(View redirectView) {
        this.redirectView = redirectView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (redirectView != null) redirectView.callOnClick();
        return false;
    }

    public static GestureDetector.OnGestureListener redirectTo(View redirectView) {
        return new SingleTapRedirect(redirectView);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
