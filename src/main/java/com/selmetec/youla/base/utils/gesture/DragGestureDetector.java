/*
 * Turns touch events with one or two pointers into drag offsets for a listener. The map holds a
 * stored position for each pointer index: ACTION_DOWN resets index 0 and makes it active,
 * ACTION_POINTER_DOWN records the added pointer, and ACTION_POINTER_UP hands the active role to
 * another tracked pointer when the active one lifts. On ACTION_MOVE the listener gets the active
 * pointer's distance from its stored position. Stored positions change only on down and handover,
 * so offsets are measured from where the pointer went down, not from the previous move.
 */
package com.selmetec.youla.base.utils.gesture;

import android.view.MotionEvent;

import java.util.HashMap;

public class DragGestureDetector {

    class TouchPoint {
        /** X coordinate of this touch point */
        float x;
        /** Y coordinate of this touch point */
        float y;

        TouchPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        TouchPoint update(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }
    }

    /**
     * Keyed by pointer index, not pointer id, and seeded with (0, 0) at index 0 so a move before
     * any down still has a reference point.
     */
    private final HashMap<Integer, TouchPoint> pointers = new HashMap<>();

    private final DragGestureListener listener;

    /**
     * Index passed to getX/getY for every event, so it must stay below the event's pointer count.
     */
    private int activePointer;

    DragGestureDetector(DragGestureListener listener) {
        this.listener = listener;
        pointers.put(0, createPoint(0, 0));
        activePointer = 0;
    }

    private TouchPoint createPoint(float x, float y) {
        return new TouchPoint(x, y);
    }

    boolean handleTouchEvent(MotionEvent event) {
        synchronized (this) {
            // Events with three or more pointers are ignored entirely, leaving all stored state
            // unchanged.
            if (event.getPointerCount() < 3) {
                float currX = event.getX(activePointer);
                float currY = event.getY(activePointer);

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        TouchPoint tp = pointers.get(activePointer);
                        if (tp != null) {
                            // Example: down at (100, 200), then moves to (130, 190) and (140, 190)
                            // give (30, -10) and then (40, -10), because tp is not updated here.
                            float dx = currX - tp.x;
                            float dy = currY - tp.y;

                            if (listener != null) {
                                listener.onDragGestureListener(dx, dy);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        tp = pointers.get(0);
                        if (tp != null) {
                            tp.update(currX, currY);
                        } else {
                            tp = createPoint(currX, currY);
                            pointers.put(0, tp);
                        }
                        activePointer = 0;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The index of the pointer that went down is packed into the action bits,
                        // so it is masked out and shifted down.
                        final int motionIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        currX = event.getX(motionIndex);
                        currY = event.getY(motionIndex);
                        tp = pointers.get(motionIndex);
                        if (tp != null) {
                            tp.x = currX;
                            tp.y = currY;
                        } else {
                            pointers.put(motionIndex, createPoint(currX, currY));
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP: {
                        final int releasedPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                                MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        // Lifting a non-active pointer changes nothing, and its entry stays in the
                        // map.
                        if (activePointer == releasedPointerIndex) {
                            pointers.remove(releasedPointerIndex);
                            int count = event.getPointerCount();
                            for (int i = 0; i < count; i++) {
                                // The first other tracked index is taken as the new active
                                // pointer, and its position is refreshed from this event.
                                if (activePointer != i && pointers.get(i) != null) {
                                    tp = pointers.remove(i);
                                    tp.update(event.getX(i), event.getY(i));
                                    // Later events drop the lifted pointer, so the ones after it
                                    // move down one index.
                                    activePointer = i > releasedPointerIndex ? i - 1 : i;
                                    pointers.put(activePointer, tp);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Always returns false, even after the listener has been called.
            return false;
        }
    }

    public interface DragGestureListener {
        void onDragGestureListener(float dx, float dy);
    }
}
