/*
 * A NestedScrollView that passes every scroll change on to a set of listeners, created lazily, and
 * that can suppress overscroll. Each listener is called once when it is added, with the current
 * offsets and zeros as the old offsets, so it can sync at once. Overscroll is off by default:
 * overScrollBy passes zero maximum distances unless it has been enabled.
 */
package com.selmetec.youla.design.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.HashSet;
import java.util.Set;

public class NotifyingScrollView extends NestedScrollView {

    /**
     * Stays null until the first add, which is why clear and remove check for null. Being a
     * HashSet, a duplicate add is stored only once but still triggers the immediate callback, and
     * notification order is unspecified.
     */
    private Set<OnScrollChangedListener> listeners;
    private boolean overScrollEnabled = false;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        if(listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(onScrollChangedListener);
        onScrollChangedListener.onScrollChanged(this, getScrollX(), getScrollY(), 0, 0);
    }

    public void clearScrollListeners() {
        if(listeners != null) {
            listeners.clear();
        }
    }

    public boolean isOverScrollEnabled() {
        return overScrollEnabled;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if(listeners != null) {
            listeners.size();
            for(OnScrollChangedListener onScrollChangedListener: listeners) {
                onScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // With overscroll disabled, a drag or fling past the end stops at the scroll range instead
        // of overshooting by the maximum overscroll amount.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, overScrollEnabled ? maxOverScrollX : 0, overScrollEnabled ? maxOverScrollY : 0, isTouchEvent);
    }

    public void removeOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        if(listeners == null) {
            return;
        }
        listeners.remove(onScrollChangedListener);
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        this.overScrollEnabled = overScrollEnabled;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView who, int l, int t, int oldl, int oldt);
    }
}
