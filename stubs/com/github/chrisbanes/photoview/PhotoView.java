// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview): an image view that reports taps (no zoom).
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a photo fitted to the view and tells the listener where it was tapped.
 */
public class PhotoView extends AppCompatImageView {

    private OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onViewTapListener != null) {
            onViewTapListener.onViewTap(this, event.getX(), event.getY());
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
