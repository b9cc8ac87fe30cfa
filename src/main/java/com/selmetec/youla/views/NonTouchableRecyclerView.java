/*
 * RecyclerView that ignores touches unless turned on by the ntrvIsTouchable layout attribute or by
 * setIsTouchable. When turned on, a clickable view with a fixed size treats touches as plain
 * clicks instead of scrolling.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.core.R;

public class NonTouchableRecyclerView extends RecyclerView {

    /**
     * False by default. Only the two-argument constructor reads the attribute, so the other
     * constructors start untouchable.
     */
    private Boolean isTouchable = false;

    public NonTouchableRecyclerView(Context context) {
        super(context);
    }

    public NonTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NonTouchableRecyclerView);
        isTouchable = typedArray.getBoolean(R.styleable.NonTouchableRecyclerView_ntrvIsTouchable, false);

        typedArray.recycle();
    }

    public NonTouchableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIsTouchable(boolean isTouchable) {
        this.isTouchable = isTouchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchable) {
            // Returning false declines the event, so the list neither scrolls nor clicks.
            return false;
        } else if (isClickable() && hasFixedSize()) {
            // Every event of the gesture is consumed, but only the final up event fires the click
            // listener.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
