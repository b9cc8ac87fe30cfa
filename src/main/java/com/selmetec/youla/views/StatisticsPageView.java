/*
 * Builds one page of a bar chart from a StatisticsPage: a row of StatisticsBarView columns, day
 * labels beneath them, and a floating bubble with the date and count of the tapped bar. update
 * delays building until the row has been laid out, because its width decides the minimal bar style
 * and, in mode 2, the label widths. Tapping a bar clears the old selection and shows the bubble
 * when the count is not zero. Tapping the background clears the selection and hides the bubble.
 * Type 2 charts count views; other types count shows.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.statistics.StatisticsBar;
import com.selmetec.youla.models.statistics.StatisticsPage;
import com.selmetec.youla.utils.ScreenUtils;

import java.util.ArrayList;

public class StatisticsPageView extends RelativeLayout implements View.OnClickListener {

    /**
     * 31 slots of 10 dp each; a mode 2 page narrower than this gets minimal bars without week
     * separation lines.
     */
    public static final int NEEDED_MONTH_PAGE_WIDTH = ScreenUtils.dpToPx(10) * 31;

    private StatisticsPage data;
    private int pageWidth;
    /**
     * Becomes true at the first Monday of a mode 2 page; after that no spacer views are added,
     * only Monday labels.
     */
    private boolean isLocked = false;

    View clickableBackground;
    LinearLayout chartContentWrapper;
    LinearLayout chartHorizontalLabelsWrapper;

    View chartBubbleWrapper;
    TextView chartBubbleDateTextView;
    TextView chartBubbleViewsTextView;

    private ArrayList<StatisticsBarView> barViews;

    private int type;//graphic type
    private int mode;

    public StatisticsPageView(Context context) {
        super(context);
        prepare();
    }

    public StatisticsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public StatisticsPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    private void prepare() {
        View view = View.inflate(getContext(), R.layout.view_statistics_page, this);
        clickableBackground = findViewById(R.id.clickable_background);
        chartContentWrapper = (LinearLayout) view.findViewById(R.id.chart_content_wrapper);
        chartHorizontalLabelsWrapper = (LinearLayout) view.findViewById(R.id.chart_horizontal_labels_wrapper);

        chartBubbleWrapper = view.findViewById(R.id.chart_bubble_wrapper);
        chartBubbleDateTextView = (TextView) view.findViewById(R.id.chart_bubble_date_textview);
        chartBubbleViewsTextView = (TextView) view.findViewById(R.id.chart_bubble_views_textview);

        clickableBackground.setOnClickListener(v -> unselectAll());

        barViews = new ArrayList<>();
    }

    private boolean isMinimal() {
        // A width of 0 means the row has not been measured yet, so the page is not treated as
        // minimal.
        return mode == 2 && pageWidth != 0 && pageWidth < NEEDED_MONTH_PAGE_WIDTH;
    }

    /**
     * Bars use the type passed here, while onClick and showBubble read the field set by setType,
     * so the two should agree. mode is read only when the posted task runs, so setMode has to be
     * called before then.
     */
    public void update(StatisticsPage data, int type) {
        this.data = data;

        // Posting delays the build so that getWidth can return the laid-out row width rather than
        // 0.
        chartContentWrapper.post(new Runnable() {
            @Override
            public void run() {
                pageWidth = chartContentWrapper.getWidth();

                ArrayList<StatisticsBar> statisticsBars = data.getStatisticsData();
                int itemCount = statisticsBars.size();
                for (int i = 0; i < itemCount; i++) {
                    StatisticsBar bar = statisticsBars.get(i);
                    StatisticsBarView chartBar = new StatisticsBarView(getContext(), mode, type, isMinimal());
                    chartBar.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                    // Heights are scaled so that the page's maximum value fills 200 dp, the same
                    // figure the bubble's top margin is based on.
                    chartBar.update(bar, data.getMaxValue(), ScreenUtils.dpToPx(200));

                    if (i == statisticsBars.size() - 1) {
                        chartBar.setClosingLineVisible();
                    }

                    if (mode == 2 && bar.getIsMonday()) {
                        chartBar.setWeekSeparationLineVisible();
                    }

                    chartBar.setOnBarClickListener(StatisticsPageView.this);

                    chartContentWrapper.addView(chartBar);
                    barViews.add(chartBar);

                    if (mode != 2) {//add horizontal labels
                        StatisticsLabelView label = new StatisticsLabelView(getContext());
                        label.setWeekMode();
                        label.update(bar);
                        label.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                        chartHorizontalLabelsWrapper.addView(label);
                    } else {
                        // In mode 2, labels span weeks. With a 310 px row and 31 bars, each slot
                        // is 10 px, so a Monday label is round(10 * 7) = 70 px wide. Each day
                        // before the first Monday adds a 10 px empty spacer so that the label
                        // lines up with its bar.
                        float itemWidth = (float) pageWidth / (float) itemCount;

                        if (bar.getIsMonday()) {//set isLocked flag once a Monday is reached
                            isLocked = true;
                            StatisticsLabelView label = new StatisticsLabelView(getContext());
                            label.setLayoutParams(
                                    new LinearLayout.LayoutParams(Math.round(itemWidth * 7), LayoutParams.WRAP_CONTENT,
                                            0f));
                            label.setMonthMode();
                            label.update(bar);
                            chartHorizontalLabelsWrapper.addView(label);
                        }
                        if (!bar.getIsMonday() && !isLocked) {//add margin instead of the label
                            LinearLayout.LayoutParams layoutParams
                                    = new LinearLayout.LayoutParams(Math.round(itemWidth), 0, 0f);
                            View v = new View(getContext());
                            v.setLayoutParams(layoutParams);
                            chartHorizontalLabelsWrapper.addView(v);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        unselectAll();

        // view is the StatisticsBarView passed by its click handler, tagged with its StatisticsBar
        // in update. That bar marks itself selected after this returns, so clearing all bars first
        // leaves only the tapped bar selected.
        StatisticsBar bar = (StatisticsBar) view.getTag();
        if (type == 2) {
            if (bar.getViews() != 0) {
                showBubble(view);
            }
        } else {
            if (bar.getShows() != 0) {
                showBubble(view);
            }
        }
    }

    public void unselectAll() {
        hideBubble();
        int itemCount = chartContentWrapper.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = chartContentWrapper.getChildAt(i);
            if (view instanceof StatisticsBarView) {
                ((StatisticsBarView) view).setSelected(false);
            }
        }
    }

    private void showBubble(View forView) {
        final StatisticsBar bar = (StatisticsBar) forView.getTag();

        final View barWrapper = forView.findViewById(R.id.bar_clickable_wrapper);

        final MarginLayoutParams params = (MarginLayoutParams) chartBubbleWrapper.getLayoutParams();
        params.leftMargin = 0;
        chartBubbleWrapper.requestLayout();

        chartBubbleDateTextView.setText(bar.getBubbleDate());
        if (type == 2) {
            chartBubbleViewsTextView.setText(String.valueOf(bar.getViews()));
        } else {
            chartBubbleViewsTextView.setText(String.valueOf(bar.getShows()));
        }

        // INVISIBLE rather than GONE keeps the bubble in layout with its new texts, so the posted
        // task can read its width while it stays hidden.
        chartBubbleWrapper.setVisibility(View.INVISIBLE);

        chartBubbleWrapper.post(new Runnable() {
            @Override
            public void run() {
                // The top margin drops as the bar grows: with 2 px per dp and a 100 px bar it is
                // 400 + 20 - 100 + 1 = 321 px.
                params.topMargin
                        = ScreenUtils.dpToPx(200) + ScreenUtils.dpToPx(10) - barWrapper.getHeight() + 1;
                int bubbleArrowPadding = ScreenUtils.dpToPx(8);
                int barX = forView.getLeft();
                int targetX = barX + forView.getWidth() / 2 - chartBubbleWrapper.getWidth() / 2 + bubbleArrowPadding;

                targetX -= bubbleArrowPadding;

                // The bubble may overhang either edge of the row by at most 7 dp. For example,
                // with 2 px per dp, a 300 px row and a 100 px bubble, a bar at left 280 with width
                // 10 gives 280 + 5 - 50 = 235. That is clamped to 300 - 100 + 14 = 214, and a
                // negative right margin lets the bubble reach past the right edge.
                if (targetX < -ScreenUtils.dpToPx(7)) {
                    targetX = -ScreenUtils.dpToPx(7);
                } else if (targetX > chartContentWrapper.getWidth() - chartBubbleWrapper.getWidth() + ScreenUtils.dpToPx(7)) {
                    targetX = chartContentWrapper.getWidth() - chartBubbleWrapper.getWidth() + ScreenUtils.dpToPx(7);
                    params.rightMargin = -ScreenUtils.dpToPx(7);
                }

                params.leftMargin = targetX;
                chartBubbleWrapper.requestLayout();

                chartBubbleWrapper.setVisibility(View.VISIBLE);
            }
        });

    }

    private void hideBubble() {
        chartBubbleWrapper.setVisibility(View.GONE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
