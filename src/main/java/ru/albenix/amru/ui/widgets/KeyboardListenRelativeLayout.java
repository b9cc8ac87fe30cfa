/*
 * RelativeLayout that infers soft-keyboard visibility from its own size. On each measure pass it
 * compares its current height with the height the parent offers: a shrinking height is reported to
 * the listener as the keyboard being shown, and a growing one as the keyboard being hidden. The
 * listener is optional and can be swapped at any time through setListener.
 */
package ru.albenix.amru.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardListenRelativeLayout extends RelativeLayout {
    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    OnChangeKeyboardVisibilityListener listener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int currentHeight = getHeight();

        // Any height change counts, not only keyboard changes. Before the first layout getHeight()
        // is 0, so a listener set by then gets onHideKeyboard on the first measure with a nonzero
        // height.
        if (currentHeight != heightSize) {
            if(listener != null) {
                if (currentHeight > heightSize)
                    listener.onShowKeyboard();
                else
                    listener.onHideKeyboard();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public OnChangeKeyboardVisibilityListener getListener() {
        return listener;
    }

    public void setListener(OnChangeKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnChangeKeyboardVisibilityListener{
        void onShowKeyboard();
        void onHideKeyboard();
    }

}
