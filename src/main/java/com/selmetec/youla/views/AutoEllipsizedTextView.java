/*
 * Limits the text to the number of whole lines that fit in the view's current height, and switches
 * to single-line mode when exactly one line fits. If text is set before the view has a height, the
 * calculation waits for the next global layout. It then runs once in a listener that removes
 * itself.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AutoEllipsizedTextView extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener {
    public AutoEllipsizedTextView(Context context) {
        super(context);
    }

    public AutoEllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoEllipsizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // A height of 0 means the view has not been laid out yet, so there is nothing to divide by
        // line height.
        int height = getHeight();
        if (height == 0) {
            if (getViewTreeObserver().isAlive()) {
                getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        } else {
            // The fraction is truncated, so a partly visible line never counts. For example, a
            // height of 100 px with a line height of 30 px gives 3.33, which becomes 3 lines.
            int maxLines = new BigDecimal((float) height / getLineHeight())
                    .setScale(0, RoundingMode.DOWN)
                    .intValue();
            // Single-line mode is used only when exactly one line fits. It is set before the line
            // limit, as leaving single-line mode resets max lines to unlimited.
            setSingleLine(maxLines == 1);
            setMaxLines(maxLines);
        }
    }

    @Override
    public void onGlobalLayout() {
        // This is the same whole-line count as in setText, now using the height from the finished
        // layout.
        int maxLines = new BigDecimal((float) getHeight() / getLineHeight())
                .setScale(0, RoundingMode.DOWN)
                .intValue();
        setSingleLine(maxLines == 1);
        setMaxLines(maxLines);
        // The listener removes itself so the recount runs only once for each deferred setText, not
        // on every later layout pass.
        ViewTreeObserver vto = getViewTreeObserver();
        if (vto.isAlive()) {
            // Before Jelly Bean, the removal method has the older name
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                vto.removeGlobalOnLayoutListener(this);
            } else {
                vto.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
