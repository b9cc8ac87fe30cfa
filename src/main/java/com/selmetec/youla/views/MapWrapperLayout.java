/*
 * Lets a listener observe every touch that reaches this frame layout, such as drags over a map,
 * without consuming it: dispatchTouchEvent reports each event first and then dispatches it
 * normally.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapWrapperLayout extends FrameLayout {
    private OnDragListener mOnDragListener;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDragListener != null) {
            mOnDragListener.onDrag(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDragListener(OnDragListener listener) {
        mOnDragListener = listener;
    }

    public interface OnDragListener {
        void onDrag(MotionEvent motionEvent);
    }
}
