package com.selmetec.youla.design.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages change only from code (setCurrentItem, or tabs set up with it); swipes are
 * left to the page content.
 */
public class NoSwipebleViewPager extends ViewPager {
    public NoSwipebleViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSwipebleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
