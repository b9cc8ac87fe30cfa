/*
 * Draws one chart bar as an inflated layout whose clickable wrapper is sized in pixels to the
 * bar's value relative to the page maximum. The mode picks the compact month layout or the regular
 * one. The type picks the metric: 2 means views, drawn with a green gradient, and anything else
 * means shows. The owning page view builds one per StatisticsBar, calls update to size it and
 * store the bar as its tag, and registers a click listener that receives this view.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.ktx.ContextsKt;

@SuppressLint("ViewConstructor")
public class StatisticsBarView extends RelativeLayout {
    private final int type;

    private int availableHeight;
    private StatisticsBar bar;
    private int maxValue;
    private View clickableWrapper;
    View closingLine;
    View weekSeparationLine;

    /**
     * Mode and needsCompactLabels are used only during inflation, so they cannot be changed
     * afterwards; type is kept because update reads it.
     */
    public StatisticsBarView(Context context, int mode, int type, boolean needsCompactLabels) {
        super(context);

        this.type = type;

        initViews(mode, needsCompactLabels);
    }

    private void initViews(int mode, boolean needsCompactLabels) {
        int layout;
        // mode 2 is the month chart
        if (mode == 2) {
            layout = R.layout.view_statistics_bar_tiny;
        } else {
            layout = R.layout.view_statistics_bar;
        }

        View v = inflate(getContext(), layout, this);

        View barWrapper = null;
        // type 2 shows views
        if (type == 2 && v != null) {
            barWrapper = v.findViewById(R.id.barBody);
        }
        if (barWrapper != null && type == 2) {
            Drawable bgrTinted = ContextsKt.getDrawableCompat(getContext(), R.drawable.green_gradient);
            barWrapper.setBackground(bgrTinted);
        }

        if (v != null) {
            clickableWrapper = v.findViewById(R.id.barClickableWrapper);
            closingLine = v.findViewById(R.id.statistics_bar_closing_line);
            // The week separation line is looked up only for month charts that have room for full
            // labels; otherwise it stays null and setWeekSeparationLineVisible does nothing.
            if (mode == 2 && !needsCompactLabels) {
                weekSeparationLine = v.findViewById(R.id.statistics_week_separation_line_tiny);
            }
        }
    }

    private void onBarClicked(OnClickListener onClickListener, View view) {
        // The listener gets this bar view, not the inner wrapper, because the page view reads the
        // StatisticsBar from this view's tag. Selection is set afterwards so the listener's own
        // unselectAll does not undo the highlight.
        if (onClickListener != null) onClickListener.onClick(this);
        this.setSelected(true);
    }

    private void setHeight(int height) {
        clickableWrapper.getLayoutParams().height = height;
        clickableWrapper.requestLayout();
    }

    public void setClosingLineVisible() {
        if (closingLine != null) closingLine.setVisibility(VISIBLE);
    }

    public void setOnBarClickListener(OnClickListener onClickListener) {
        clickableWrapper.setOnClickListener(v -> onBarClicked(onClickListener, v));
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the wrapper's background colour changes; the superclass method is not called.
        clickableWrapper.setBackgroundResource(selected ? R.color.marbly_charts_bar_wrapper_bgr_selected : R.color.marbly_charts_bar_wrapper_bgr);
    }

    public void setWeekSeparationLineVisible() {
        if (weekSeparationLine != null) weekSeparationLine.setVisibility(VISIBLE);
    }

    public void update(StatisticsBar bar, int maxValue, int availableHeight) {
        this.bar = bar;
        this.maxValue = maxValue;
        this.availableHeight = availableHeight;

        int height;
        if (type == 2) {
            // Float division keeps the scale from truncating to an integer. For example, 30 views
            // with maxValue 120 and availableHeight 600 px gives 5.0 × 30 = 150 px, and the cast
            // then drops any fraction.
            height = (int)(bar.getViews() * ((float) availableHeight / maxValue));
        } else {
            height = (int)(bar.getShows() * ((float) availableHeight / maxValue));
        }
        setHeight(height);
        // The tag carries the bar to the click handler, which reads the counts and the bubble text
        // from it.
        setTag(bar);
    }
}
