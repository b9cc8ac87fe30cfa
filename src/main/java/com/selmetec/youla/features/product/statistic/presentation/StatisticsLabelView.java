/*
 * Shows a chart date label with the day of the month and the short weekday, both taken from a
 * StatisticsBar, in two text views inflated from a layout. Every constructor inflates the same
 * layout, so the child views exist however the label is created. Month mode aligns the label to
 * the start of its wrapper, and week mode centres it.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;

public class StatisticsLabelView extends LinearLayout {
    TextView dayOfMonthView;
    TextView dayOfWeekView;
    LinearLayout labelWrapper;

    public StatisticsLabelView(Context context) {
        super(context);
        initViews();
    }

    public StatisticsLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StatisticsLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public StatisticsLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View v = inflate(getContext(), R.layout.view_statistics_label, this);

        dayOfMonthView = (TextView) v.findViewById(R.id.statisticsLabelDayOfMonthTextView);
        dayOfWeekView = (TextView) v.findViewById(R.id.statisticsLabelDayOfWeekTextView);

        labelWrapper = (LinearLayout) v.findViewById(R.id.labelWrapper);
    }

    public void setMonthMode() {
        // In month charts one label spans a week of bars, so aligning it to the start lines it up
        // with its Monday bar.
        labelWrapper.setGravity(Gravity.START);
    }

    public void setWeekMode() {
        // In week charts each label is as wide as one bar, so centring keeps it aligned with that
        // bar.
        labelWrapper.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void update(StatisticsBar bar) {
        // Both strings are filled by StatisticsBar.setupDates, which must have run for the label
        // to show a date.
        dayOfMonthView.setText(bar.getDayOfMonth());
        dayOfWeekView.setText(bar.getDayOfWeek());
    }
}
