/*
 * A chart label that shows a bar's day of month and day of week, inflated into itself from a
 * layout. update copies both values from a StatisticsBar. The two mode setters only change how the
 * inner wrapper aligns its content: centred for week charts and start-aligned for month charts.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.statistics.StatisticsBar;

public class StatisticsLabelView extends LinearLayout {

    TextView statisticsLabelDayOfMonthTextView;
    TextView statisticsLabelDayOfWeekTextView;

    LinearLayout labelWrapper;

    public StatisticsLabelView(Context context) {
        super(context);
        prepare();
    }

    public StatisticsLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public StatisticsLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    private void prepare() {
        // With this view as root, inflate returns this view, so this local is this view and its
        // lookups search the inflated children. It shadows the labelWrapper field, which gets the
        // inner LinearLayout below.
        View labelWrapper = View.inflate(getContext(), R.layout.view_statistics_label, this);

        statisticsLabelDayOfMonthTextView
                = (TextView) labelWrapper.findViewById(R.id.statistics_label_day_of_month_textview);
        statisticsLabelDayOfWeekTextView
                = (TextView) labelWrapper.findViewById(R.id.statistics_label_day_of_week_textview);

        this.labelWrapper = (LinearLayout) labelWrapper.findViewById(R.id.label_wrapper);
    }

    public void update(StatisticsBar bar) {
        statisticsLabelDayOfMonthTextView.setText(bar.getDayOfMonth());
        statisticsLabelDayOfWeekTextView.setText(bar.getDayOfWeek());
    }

    public void setWeekMode() {
        labelWrapper.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setMonthMode() {
        labelWrapper.setGravity(Gravity.START);
    }

}
