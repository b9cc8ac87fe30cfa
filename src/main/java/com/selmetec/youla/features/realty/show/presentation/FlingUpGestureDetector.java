/*
 * Counts a fling only when it moves upward by more than 120 px at over 200 px/s vertically with at
 * most 250 px of sideways drift. Any exception, such as a null first event, gives false.
 */
package com.selmetec.youla.features.realty.show.presentation;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class FlingUpGestureDetector extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            final float SWIPE_THRESHOLD = 250;

            if (Math.abs(e1.getX() - e2.getX()) > SWIPE_THRESHOLD) {
                return false;
            }

            if (e1.getY() - e2.getY() > 120 && Math.abs(velocityY) > 200) {
                return true;
            }
        } catch (Exception exception) {
            return false;
        }

        return false;
    }
}
