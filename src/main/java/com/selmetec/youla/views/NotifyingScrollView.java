/*
 * NestedScrollView that reports each scroll offset change to its registered listeners and can
 * suppress over-scroll. Listeners are kept in a HashSet that is created on first use, so adding
 * the same listener twice keeps one entry and the order of notification is not defined. Each new
 * listener is called once straight away with the current offsets, so it can sync its state without
 * waiting for a scroll.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.HashSet;
import java.util.Set;

public class NotifyingScrollView extends NestedScrollView {
    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView source, int l, int t, int oldl, int oldt);
    }

    private Set<OnScrollChangedListener> mOnScrollChangedListeners;
    /**
     * Off by default, so overScrollBy passes zero over-scroll limits until
     * setOverScrollEnabled(true) is called.
     */
    private boolean mIsOverScrollEnabled = false;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The set stays null until the first listener is added.
        if (mOnScrollChangedListeners != null) {
            mOnScrollChangedListeners.size();

            for (final OnScrollChangedListener listener : mOnScrollChangedListeners) {
                listener.onScrollChanged(this, l, t, oldl, oldt);
            }
        }
    }

    public void addOnScrollChangedListener(final OnScrollChangedListener listener) {
        if (mOnScrollChangedListeners == null)
            mOnScrollChangedListeners = new HashSet<>();

        mOnScrollChangedListeners.add(listener);

        // The old offsets are reported as 0, 0, so a listener that compares old and new values
        // sees a jump from the origin.
        listener.onScrollChanged(this, getScrollX(), getScrollY(), 0, 0);
    }

    public void setOverScrollEnabled (boolean isEnabled) {
        this.mIsOverScrollEnabled = isEnabled;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the over-scroll limits change and every other argument passes through; with the
        // limits at 0 the scroll stops at the content edges.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                mIsOverScrollEnabled ? maxOverScrollX : 0, mIsOverScrollEnabled ? maxOverScrollY : 0, isTouchEvent);
    }
}
