/*
 * A ViewPager that passes window insets to its adapter when the adapter implements InsetsAdapter,
 * and absorbs two exception types thrown by the superclass's touch interception. When interception
 * throws, a flag is set. The next onTouchEvent call is then consumed without reaching the
 * superclass, and the flag is cleared.
 */
package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.interfaces.InsetsAdapter;

public class InsetsViewPager extends ViewPager {

    /**
     * Set when interception threw. The next onTouchEvent reads it and resets it.
     */
    private boolean ignore = false;

    public InsetsViewPager(Context context) {
        super(context);
    }

    public InsetsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof InsetsAdapter) {
            ((InsetsAdapter) adapter).setInsets(insets);
        }
        // The superclass handler is not called here, and the insets are returned exactly as
        // received.
        return insets;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalStateException e) {
            ignore = true;
            return true;
        } catch (IllegalArgumentException e) {
            ignore = true;
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ignore) {
            ignore = false;
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
