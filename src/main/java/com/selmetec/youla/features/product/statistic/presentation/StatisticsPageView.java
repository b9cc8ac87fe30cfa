/*
 * Renders one chart page. After the bar container has been laid out, it adds one equally weighted
 * StatisticsBarView per day and a row of date labels. When a bar is tapped it shows a floating
 * bubble with the date and the count. Mode 2 builds the month layout, with labels only on Mondays,
 * each seven bars wide; other modes get one centred label per bar. Type 2 selects views as the
 * metric, and anything else selects shows. Callers set mode and type first and then call update,
 * which defers the build with post so the container's width is known. Background taps and
 * unselectAll hide the bubble and clear every bar's selection.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ContextsKt;

import java.util.ArrayList;

public class StatisticsPageView extends RelativeLayout implements View.OnClickListener {

    /**
     * This is thirty-one bars at 10 dp each, the width a month page needs before its labels go
     * compact; dpToPx runs once, when the class is loaded.
     */
    public static final int NEEDED_MONTH_PAGE_WIDTH = 31 * ScreenUtils.dpToPx(10);

    LinearLayout chartContentWrapper;
    LinearLayout labelsWrapper;
    View bubbleWrapper;
    TextView bubbleDateView;
    TextView bubbleViewsView;
    View circleView;

    private ArrayList<StatisticsBarView> barViews;
    private StatisticsPage page;
    private int mode;
    View clickableBackground;
    private int type;
    private int contentWidth;

    /**
     * Set at the first Monday and never reset in this class, it stops spacer views from being
     * added once labels have begun.
     */
    private boolean monthLabelsStarted = false;

    public StatisticsPageView(Context context) {
        super(context);
        initViews();
    }

    public StatisticsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StatisticsPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public StatisticsPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void hideBubble() {
        bubbleWrapper.setVisibility(GONE);
    }

    // mode 2 is the month chart
    private boolean needsCompactLabels() {
        // contentWidth stays 0 until addBars measures the container, so labels count as full-size
        // until then. At 2 px per dp the threshold is 620 px, so a 500 px container gets compact
        // labels.
        return mode == 2 && contentWidth != 0 && contentWidth < NEEDED_MONTH_PAGE_WIDTH;
    }

    private void onBackgroundClick(View v) {
        unselectAll();
    }

    private void positionBubble(MarginLayoutParams layoutParams, View barWrapper, View clickedBarView) {
        // This puts the bubble's top just above the bar's top, since the 200 dp matches the chart
        // height addBars passes to every bar. At 2 px per dp with a 150 px bar, the margin is 20 +
        // 400 - 150 + 1 = 271 px.
        layoutParams.topMargin = ScreenUtils.dpToPx(10) + ScreenUtils.dpToPx(200) - barWrapper.getHeight() + 1;
        int barHalfWidth = clickedBarView.getWidth() / 2;
        int triangleHalfWidth = bubbleWrapper.getWidth() / 2 - ScreenUtils.dpToPx(8);
        // The two 8 dp terms cancel, so the bubble is centred on the bar. At 2 px per dp, a bar at
        // left 0 and 20 px wide with a 120 px bubble gives 0 + 10 - 44 - 16 = -50 px.
        int bubbleLeftMargin = clickedBarView.getLeft() + barHalfWidth - triangleHalfWidth - ScreenUtils.dpToPx(8);
        // The margin is clamped so the bubble overhangs the container by at most 7 dp on either
        // side; the -50 px above becomes -14 px.
        if (bubbleLeftMargin < -ScreenUtils.dpToPx(7)) bubbleLeftMargin = -ScreenUtils.dpToPx(7);
        else if (bubbleLeftMargin > chartContentWrapper.getWidth() - bubbleWrapper.getWidth() + ScreenUtils.dpToPx(7)) {
            bubbleLeftMargin = chartContentWrapper.getWidth() - bubbleWrapper.getWidth() + ScreenUtils.dpToPx(7);
            // When the right clamp applies, the right margin is also set to -7 dp, mirroring the
            // allowed overhang.
            layoutParams.rightMargin = -ScreenUtils.dpToPx(7);
        }
        layoutParams.leftMargin = bubbleLeftMargin;
        bubbleWrapper.requestLayout();
        bubbleWrapper.setVisibility(VISIBLE);
    }

    private void addBars(StatisticsPage page, int type) {
        // The width is read here, after layout, because update posts this call; needsCompactLabels
        // depends on this value.
        contentWidth = chartContentWrapper.getWidth();

        ArrayList<StatisticsBar> barsData = page.getStatisticsData();
        int barsCount = barsData.size();

        for (int i = 0; i < barsCount; i++) {
            StatisticsBar bar = barsData.get(i);

            StatisticsBarView barView = new StatisticsBarView(getContext(), mode, type, needsCompactLabels());
            // A zero base width with weight 1 gives every bar an equal share of the container's
            // width.
            LinearLayout.LayoutParams barViewLayoutParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1
            );
            barView.setLayoutParams(barViewLayoutParams);
            // Every bar is scaled against the same 200 dp height that positionBubble assumes.
            barView.update(bar, page.getMaxValue(), ScreenUtils.dpToPx(200));

            // Only the last bar draws a closing line.
            if (i == barsData.size() - 1) barView.setClosingLineVisible();
            if (mode == 2 && bar.getIsMonday()) barView.setWeekSeparationLineVisible();

            // Taps reach onClick with the bar view itself, whose tag holds its StatisticsBar.
            barView.setOnBarClickListener(StatisticsPageView.this);

            chartContentWrapper.addView(barView);
            barViews.add(barView);

            // Week charts get one label per bar with the same weight as the bars, so label i lines
            // up with bar i.
            if (mode != 2) {
                StatisticsLabelView labelView = new StatisticsLabelView(getContext());
                labelView.setWeekMode();
                labelView.update(bar);
                LinearLayout.LayoutParams labelViewLayoutParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1
                );
                labelView.setLayoutParams(labelViewLayoutParams);
                labelsWrapper.addView(labelView);
            } else {
                // Month labels need pixel widths instead of weights: for example, 30 bars in 600
                // px give 20 px per bar.
                float barWidth = (float) contentWidth / barsCount;

                if (bar.getIsMonday()) {
                    monthLabelsStarted = true;
                    StatisticsLabelView labelView = new StatisticsLabelView(getContext());
                    // A Monday label spans seven bars, 140 px in that example, and covers the days
                    // up to the next Monday, so no view is added for the days in between.
                    LinearLayout.LayoutParams labelViewLayoutParams = new LinearLayout.LayoutParams(
                            Math.round(7f * barWidth),
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            0
                    );
                    labelView.setLayoutParams(labelViewLayoutParams);
                    labelView.setMonthMode();
                    labelView.update(bar);
                    labelsWrapper.addView(labelView);
                }

                // Before the first Monday, each day adds an empty spacer one bar wide, so with the
                // first Monday at index 3, three 20 px spacers push its label 60 px to the right.
                if (!bar.getIsMonday() && !monthLabelsStarted) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            Math.round(barWidth),
                            0,
                            0
                    );
                    View v = new View(getContext());
                    v.setLayoutParams(layoutParams);
                    labelsWrapper.addView(v);
                }
            }
        }
    }

    private void initViews() {
        View v = inflate(getContext(), R.layout.view_statistics_page, this);

        clickableBackground = findViewById(R.id.clickableBackground);
        chartContentWrapper = (LinearLayout) v.findViewById(R.id.chartContentWrapper);
        labelsWrapper = (LinearLayout) v.findViewById(R.id.chartHorizontalLabelsWrapper);
        bubbleWrapper = v.findViewById(R.id.chartBubbleWrapper);
        bubbleDateView = (TextView) v.findViewById(R.id.chartBubbleDateTextView);
        bubbleViewsView = (TextView) v.findViewById(R.id.chartBubbleViewsTextView);
        circleView = v.findViewById(R.id.circle_statistic_view);
        // Taps on the chart background, outside any bar, clear the selection and hide the bubble.
        clickableBackground.setOnClickListener(this::onBackgroundClick);

        barViews = new ArrayList<>();
    }

    private void showBubble(View clickedBarView) {
        final StatisticsBar bar = (StatisticsBar)clickedBarView.getTag();

        final View barWrapper = clickedBarView.findViewById(R.id.barClickableWrapper);

        final MarginLayoutParams bubbleLayoutParams = (MarginLayoutParams) bubbleWrapper.getLayoutParams();

        int bubbleLeftMargin = 0;

        // The bubble starts from a zero left margin, and positionBubble sets the real one once the
        // bubble has been measured.
        bubbleLayoutParams.leftMargin = bubbleLeftMargin;
        bubbleWrapper.requestLayout();
        bubbleDateView.setText(bar.getBubbleDate());
        // type 2 shows views
        if (type == 2) {
            Drawable icon = ContextsKt.getDrawableCompat(getContext(), R.drawable.shape_oval_green_gradient);
            circleView.setBackground(icon);
            bubbleViewsView.setText(String.valueOf(bar.getViews()));
        } else {
            Drawable icon = ContextsKt.getDrawableCompat(getContext(), R.drawable.shape_oval_orange_gradient);
            circleView.setBackground(icon);
            bubbleViewsView.setText(String.valueOf(bar.getShows()));
        }
        // INVISIBLE, unlike GONE, keeps the bubble in layout so it gets a width for positionBubble
        // while it is not yet drawn; positionBubble then makes it visible.
        bubbleWrapper.setVisibility(INVISIBLE);
        bubbleWrapper.post(() -> {
            // we need to call positioning when bubbleWrapper sizes are already measured
            positionBubble(bubbleLayoutParams, barWrapper, clickedBarView);
        });
    }

    @Override
    public void onClick(View v) {
        // Clearing first leaves at most one bubble showing; the tapped bar marks itself selected
        // after this method returns.
        unselectAll();

        StatisticsBar bar = (StatisticsBar)v.getTag();
        // A bar whose active count is 0 is still highlighted but gets no bubble.
        if (type == 2) {
            if (bar.getViews() != 0) {
                showBubble(v);
            }
        } else {
            if (bar.getShows() != 0) {
                showBubble(v);
            }
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void unselectAll() {
        hideBubble();
        // Only StatisticsBarView children are cleared, and hideBubble runs even when no bar is
        // selected.
        for (int i = 0; i < chartContentWrapper.getChildCount(); i++) {
            View v = chartContentWrapper.getChildAt(i);
            if (v instanceof StatisticsBarView) v.setSelected(false);
        }
    }

    public void update(StatisticsPage page, int type) {
        this.page = page;
        // Posting defers addBars until the container has been laid out, so its width is available
        // for sizing the labels. The type passed here sets the bar metric, while the field set by
        // setType drives the bubble.
        this.chartContentWrapper.post(() -> addBars(page, type));
    }
}
