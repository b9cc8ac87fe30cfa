/*
 * A text view that is forced square. It measures normally, then overrides both dimensions with the
 * width taken from the width spec. Text taller than that width is therefore still laid out by
 * super but gets no extra height.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Виджет квадратной View
 */
public class SquareTextView extends AppCompatTextView {

    public SquareTextView(final Context context) {
        super(context);
    }

    public SquareTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // An exact 120px width yields 120×120. An UNSPECIFIED spec yields the suggested minimum
        // width instead.
        final int measure = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(measure, measure);
    }
}
