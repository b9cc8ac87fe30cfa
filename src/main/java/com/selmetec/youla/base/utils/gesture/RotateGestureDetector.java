/*
 * Accumulates a rotation angle in degrees from two-finger touch events and reports the running
 * total to a listener on each two-pointer move. On a move, angleBetween compares the line from the
 * stored first-pointer position to the stored second-pointer position with the line through the
 * two current positions, and the result is subtracted from rotation. After every event the stored
 * first-pointer position is overwritten: with the second pointer's position after the first
 * pointer lifts, otherwise with the current position.
 */
package com.selmetec.youla.base.utils.gesture;

import android.view.MotionEvent;

public class RotateGestureDetector {

    private float prevX = 0;

    private float prevY = 0;

    private float pointer2X = 0;

    private float pointer2Y = 0;

    private boolean pointerReleased = false;

    private float rotation;

    private final RotateGestureListener listener;
    public interface RotateGestureListener {
         void onRotation(float rotation);
    }

    RotateGestureDetector(RotateGestureListener listener) {
        this.listener = listener;
    }

    // Returns 10000 when either line is parallel to an axis
    private static float angleBetween(float x1, float y1,
                                      float x2, float y2,
                                      float x3, float y3,
                                      float x4, float y4) {
        if (x2 - x1 != 0 && y2 - y1 != 0) {
            // Slopes are taken as dx over dy, so the guard above keeps the first line's divisor
            // nonzero.
            float m1 = (x2 - x1) / (y2 - y1);
            float m2 = (x4 - x3) / (y4 - y3);

            if (x4 - x3 != 0 && y4 - y3 != 0) {
                // Perpendicular lines would make the denominator below zero; for example m1 = 1
                // and m2 = -1 return pi/2.
                if ((m1 * m2) == -1) {
                    return (float) (Math.PI / 2);
                }
                // The result is in radians, between -pi/2 and pi/2.
                return (float) Math.atan((m2 - m1) / (1.0f + (m2 * m1)));
            }
        }
        return 10000;
    }

    private float getRotation() {
        return rotation;
    }

    public synchronized boolean onTouchEvent(MotionEvent event) {

        float currX = event.getX();
        float currY = event.getY();
        float x2, y2, x4, y4, AB;

        int NoP = event.getPointerCount();

        switch (event.getAction() & 0xff)
        {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The exact comparison holds only when the pointer index bits are zero, so only
                // lifting the first pointer sets the flag.
                if (event.getAction() == MotionEvent.ACTION_POINTER_UP){
                    pointerReleased = true;
                }
                break;

            case MotionEvent.ACTION_DOWN:

                prevX = currX;
                prevY = currY;

                if (NoP >= 2) {
                    pointer2X = event.getX(1);
                    pointer2Y = event.getY(1);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (NoP >= 2) {
                    x2 = prevX;
                    y2 = prevY;
                    x4 = pointer2X;
                    y4 = pointer2Y;

                    AB = angleBetween(x2, y2, x4, y4, currX, currY, event.getX(1), event.getY(1));
                    // Radians are turned into degrees; for example AB = 0.1 lowers rotation by
                    // about 5.73.
                    if (AB != 10000)
                        rotation -= AB * 180.0 / Math.PI;

                    pointer2X = event.getX(1);
                    pointer2Y = event.getY(1);
                    if (listener != null) {
                        listener.onRotation(getRotation());
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointer2X = event.getX(1);
                pointer2Y = event.getY(1);
                break;
        }

        if (pointerReleased) {
            prevX = pointer2X;
            prevY = pointer2Y;
            pointerReleased = false;
        } else {
            prevX = currX;
            prevY = currY;
        }

        return true;
    }
}
