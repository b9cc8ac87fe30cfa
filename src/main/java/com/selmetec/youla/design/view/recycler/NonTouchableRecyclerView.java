package com.selmetec.youla.design.view.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.base.design.R;

/**
 * Recyclerview whose touch handling can be switched on and off, either with {@link #setIsTouchable(boolean)}
 * or with the <code>ntrvIsTouchable</code> attribute. While not touchable it ignores all touch events.
 * */
public class NonTouchableRecyclerView extends RecyclerView {

    /**
     * Starts false, so a view created with the other constructors ignores touches until
     * setIsTouchable(true) is called.
     */
    private Boolean touchable = false;

    public NonTouchableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NonTouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Reads ntrvIsTouchable from XML, defaulting to false when the attribute is absent. The
        // TypedArray has to be recycled once read.
        TypedArray args = context.obtainStyledAttributes(attrs, R.styleable.NonTouchableRecyclerView);
        touchable = args.getBoolean(R.styleable.NonTouchableRecyclerView_ntrvIsTouchable, false);
        args.recycle();
    }

    public NonTouchableRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the gesture, so the rest of it is not delivered to this view's
        // onTouchEvent.
        if (!touchable) {
            return false;
        }
        // a clickable fixed-size list consumes the touch and reports a click on release
        if (this.isClickable() && this.hasFixedSize()) {
            // Clicks only on release, so one gesture gives at most one click.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.performClick();
            }
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setIsTouchable(boolean isTouchable) {
        this.touchable = isTouchable;
    }
}
