/*
 * One chart column whose clickable inner wrapper is sized in proportion to a day's count: views
 * when type is 2, shows otherwise. The constructor inflates the tiny or regular layout by mode.
 * update then sets the height and tags the view with its StatisticsBar so a click listener can
 * read it back. Selection only swaps the wrapper background between an accent colour and
 * transparent.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.models.statistics.StatisticsBar;

public class StatisticsBarView extends RelativeLayout {

    private View barClickableWrapper;
    View statisticsBarClosingLine;
    View weekSeparationLine;

    private StatisticsBar data;
    private int type;//graphic type

    public StatisticsBarView(Context context, int mode, int type, boolean isMinimal) {
        super(context);
        this.type = type;
        prepare(mode, isMinimal);
    }

    public void update(StatisticsBar data, int maxValue, int maxHeight) {
        this.data = data;

        if (type == 2) {
            // The height is scaled to the page maximum: with maxValue 50 and maxHeight 400 the
            // multiplier is 8, so 12 views make a 96-pixel bar.
            float multiplier = (float) maxHeight / (float) maxValue;
            setHeight((int) (data.getViews() * multiplier));
        } else {
            float multiplier = (float) maxHeight / (float) maxValue;
            setHeight((int) (data.getShows() * multiplier));
        }

        setTag(data);
    }

    @Override
    public void setSelected(boolean selected) {
        barClickableWrapper.setBackgroundResource(selected ? R.color.accent_25 : android.R.color.transparent);
    }

    public void setWeekSeparationLineVisible() {
        if (weekSeparationLine != null) {
            weekSeparationLine.setVisibility(View.VISIBLE);
        }
    }

    public void setClosingLineVisible() {
        if (statisticsBarClosingLine != null) {
            statisticsBarClosingLine.setVisibility(View.VISIBLE);
        }
    }

    private void prepare(int mode, boolean isMinimal) {
        //@formatter:off
        int layoutId = mode == 2
                ?R.layout.view_statistics_bar_tiny
                :R.layout.view_statistics_bar;
        //@formatter:on

        View barWrapper = View.inflate(getContext(), layoutId, this);

        View gradient = null;
        if (type == 2 && barWrapper != null) {
            gradient = barWrapper.findViewById(R.id.view_statistics_bar_gradient);
        }
        if (gradient != null && type == 2) {
            gradient.setBackground(getResources().getDrawable(R.drawable.green_gradient));
        }

        barClickableWrapper = barWrapper.findViewById(R.id.bar_clickable_wrapper);

        statisticsBarClosingLine = barWrapper.findViewById(R.id.statistics_bar_closing_line);
        // This line is looked up only for mode 2 bars that are not minimal; otherwise the field
        // stays null and setWeekSeparationLineVisible does nothing.
        if (mode == 2 && !isMinimal) {
            weekSeparationLine = barWrapper.findViewById(R.id.week_separation_line);
        }

    }

    public void setOnBarClickListener(View.OnClickListener listener) {
        // The outside listener receives this bar view, not the wrapper, so it can read the tag;
        // the bar marks itself selected only after that listener returns.
        barClickableWrapper.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(StatisticsBarView.this);
            }

            setSelected(true);
        });
    }

    private void setHeight(int height) {
        barClickableWrapper.getLayoutParams().height = height;
        // Editing the existing params height takes effect only after requestLayout.
        barClickableWrapper.requestLayout();
    }

}
