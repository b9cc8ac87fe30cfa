/*
 * Shows a collapsible widget with a line chart of prices per year, an info dialog, and a price
 * popup when a point is tapped. Each constructor inflates the layout, binds the chart and
 * description views, then runs init and setUpChart. setModel stores the PriceDrop, sets the y-axis
 * bounds from the price list, defers the x-axis minimum until the chart has a measured width, and
 * hands the chart its data. The selection listener reads the stored PriceDrop and the public
 * analytics field, so both must be set before a point is tapped; onDestroy dismisses the latest
 * popup.
 */
package ru.albenix.amru.ui.widgets.graphics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ru.am.imageviewer.util.CurrencyUtils;
import ru.am.kutils.ViewExtKt;
import ru.albenix.amru.R;
import ru.albenix.amru.model.PriceDrop;
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel;
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView;
import ru.albenix.amru.ui.widgets.ExpandCollapseLayout;
import ru.albenix.amru.utils.AndroidUtils;
import ru.albenix.amru.utils.Convert;
import ru.albenix.amru.utils.analytics.Analytics;

public final class PriceDropView extends ExpandCollapseLayout implements WidgetView<PriceDrop> {

    private final LineChart lcPriceDrop;
    private final TextView tvPriceDropDescription;

    /**
     * Assigned from outside; the selection listener and infoClick call it without a null check.
     */
    public Analytics analytics;

    /**
     * Holds the popup from the latest selection only, each selection replaces it, and onDestroy
     * dismisses whichever one is held.
     */
    private PopupWindow currentPopup;
    /**
     * Circle radius converted to pixels; used to shift the popup left and to reserve room left of
     * the first point.
     */
    private final int circleRadius = (int)AndroidUtils.dp(getContext(), getResources().getInteger(R.integer.graph_circle_radius));
    /**
     * Fixed x-axis maximum, also used as the axis span when computeXAxisMin converts pixels to
     * axis units.
     */
    private final float xAxisMaxValue = AndroidUtils.floatDimen(getContext(), R.dimen.price_drop_max_value);

    private final int yAxisLabelCount = getResources().getInteger(R.integer.price_drop_y_axis_label_count);
    private final int yAxisMinStep = getResources().getInteger(R.integer.y_axis_unit);

    /**
     * Turns the price list into y-axis bounds that fit the unit step and the label count.
     */
    private final DefaultAxisRangeCalculator yAxisRangeCalculator = new DefaultAxisRangeCalculator(yAxisMinStep, yAxisLabelCount, true);

    private PriceDrop priceDrop;

    public PriceDropView(Context context) {
        super(context);
        // The layout must be inflated before the lookups below, and init and setUpChart need both
        // views bound.
        inflate(getContext(), R.layout.view_price_drop, this);
        tvPriceDropDescription = findViewById(R.id.tv_price_drop_description);
        lcPriceDrop = findViewById(R.id.lc_price_drop);
        init();
        setUpChart();
    }

    public PriceDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_price_drop, this);
        tvPriceDropDescription = findViewById(R.id.tv_price_drop_description);
        lcPriceDrop = findViewById(R.id.lc_price_drop);
        init();
        setUpChart();
    }

    public PriceDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_price_drop, this);
        tvPriceDropDescription = findViewById(R.id.tv_price_drop_description);
        lcPriceDrop = findViewById(R.id.lc_price_drop);
        init();
        setUpChart();
    }

    private void init() {
        setTitle(R.string.price_drop_header_title);
        setInfoIconVisible(true);
        tvPriceDropDescription.setText(CurrencyUtils.addRoubleEnd(getContext(), getContext().getString(R.string.price_drop_price_axis_description)));
        // Wires the info icon to infoClick.
        ViewExtKt.findViewAndSet(this, R.id.iv_info_expand, this::infoClick);
    }

    private void setUpChart(){

        XAxis xAxis = lcPriceDrop.getXAxis();
        // A granularity of 1 keeps labels on whole indexes, which match the entry x values, so the
        // year formatter gets integer indexes.
        xAxis.setGranularity(1);
        xAxis.setAxisMaximum(xAxisMaxValue);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.amru_divider));
        xAxis.setAxisLineWidth(getResources().getInteger(R.integer.graph_grid_width));
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.t_secondary));
        xAxis.setTextSize(getResources().getInteger(R.integer.label_size_sp));
        xAxis.setYOffset(getResources().getInteger(R.integer.price_drop_label_y_offset));

        YAxis yAxis = lcPriceDrop.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        // Forcing the label count spreads that many labels evenly between the bounds set in
        // setModel.
        yAxis.setLabelCount(yAxisLabelCount, true);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.amru_divider));
        yAxis.setGridLineWidth(getResources().getInteger(R.integer.graph_grid_width));
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.t_secondary));
        yAxis.setXOffset(getResources().getInteger(R.integer.label_x_offset));
        yAxis.setTextSize(getResources().getInteger(R.integer.label_size_sp));
        yAxis.setValueFormatter(GraphFormattersKt.valueWithSpacesFormatter());

        lcPriceDrop.getAxisRight().setEnabled(false);
        lcPriceDrop.getLegend().setEnabled(false);
        // An empty string hides the chart's default description text.
        lcPriceDrop.getDescription().setText("");
        lcPriceDrop.setExtraBottomOffset(getResources().getInteger(R.integer.price_drop_graph_bottom_padding));
        lcPriceDrop.setExtraTopOffset(getResources().getInteger(R.integer.price_drop_graph_top_padding));
        lcPriceDrop.setScaleEnabled(false);
        // Zoom and drag highlighting are off, so a point is selected only by tapping.
        lcPriceDrop.setHighlightPerDragEnabled(false);

        lcPriceDrop.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                analytics.getDropValue().year();
                // The entry's x is its index in the price list, so this reads the raw price rather
                // than the thousands value that is plotted; the third point has x = 2 and shows
                // prices.get(2).
                int price = priceDrop.getPrices().get((int) e.getX());
                currentPopup = createPopup(Convert.stringWithRoubleTypeface(getContext(), price));

                int[] coords = retrieveWidgetWindowLocation();
                // Window location of the chart plus the point's pixel offset gives the point in
                // window coordinates. Subtracting the radius starts the popup at the circle's left
                // edge, and the popup sits 2 px below the point. Example: chart at (0, 300), point
                // at (120, 80), radius 8 gives (112, 382).
                int popX = coords[0] + (int) h.getXPx() - circleRadius;
                int popY = coords[1] + (int) h.getYPx() + 2;

                // TOP | START makes the offsets count from the window's top-left corner, matching
                // getLocationInWindow.
                currentPopup.showAtLocation(lcPriceDrop, Gravity.TOP | Gravity.START, popX, popY);
            }

            @Override
            public void onNothingSelected() { }
        });
    }

    /**
     * Opens a dialog whose OK button only closes it.
     */
    void infoClick() {
        analytics.getDropValue().info();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.price_drop_info_title);
        builder.setMessage(R.string.price_drop_info_description);
        builder.setPositiveButton(R.string.action_ok, null);
        builder.show();
    }

    public void onDestroy() {
        if (currentPopup != null) currentPopup.dismiss();
    }

    public void setStartYear(int startYear) {
        // Maps an axis value to startYear plus its truncated index, so with startYear 2015 index 3
        // reads "2018". This only sets a formatter, so it can be called before or after setModel.
        lcPriceDrop.getXAxis().setValueFormatter((value, axis) -> String.valueOf(startYear + (int)value));
    }

    @Override
    public void setModel(WidgetModel<PriceDrop> model) {
        priceDrop = model.getModel();

        // Bounds come from the raw price list, not from the plotted thousands values.
        Range yAxisRange = yAxisRangeCalculator.computeRange(priceDrop.getPrices());
        AxisBase yAxis = lcPriceDrop.getAxisLeft();
        yAxis.setAxisMaximum(yAxisRange.getMax());
        yAxis.setAxisMinimum(yAxisRange.getMin());

        // The chart width that computeXAxisMin needs is known only after measurement, so the call
        // waits for it; the lambda returns Unit because it is passed as a Kotlin function.
        ViewExtKt.afterMeasured(lcPriceDrop, chart -> {
            computeXAxisMin(lcPriceDrop);
            return Unit.INSTANCE;
        });
        // New data, then invalidate to redraw with the new bounds.
        lcPriceDrop.setData(createLineData(priceDrop));
        lcPriceDrop.invalidate();
    }

    @SuppressWarnings("SameParameterValue")
    private void computeXAxisMin(Chart chart){
        // Reserves two radii of pixels left of x = 0 so the first circle is not clipped. Pixels
        // become axis units via xAxisMaxValue / chart width. Example: max 6, width 600 px and
        // radius 8 px give 16 × 6 / 600 = 0.16, so the minimum is -0.16.
        float allowedSpaceToLeft = circleRadius * 2;
        float allowedSpaceScaled = xAxisMaxValue / chart.getViewPortHandler().getChartWidth() * allowedSpaceToLeft;
        chart.getXAxis().setAxisMinimum(-allowedSpaceScaled);
    }

    private LineData createLineData(PriceDrop priceDrop) {
        return createLineData(entriesFromPrices(priceDrop.getPrices()));
    }

    /**
     * Builds a single red data set: circles with white holes, a fill at zero alpha, and values
     * drawn through priceDropValueFormatter. Highlight lines are off, so a selection shows only
     * the popup.
     */
    private LineData createLineData(List<Entry> entries) {

        int color = ContextCompat.getColor(getContext(), R.color.red);

        LineData lineData = new LineData();

        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleRadius(getResources().getInteger(R.integer.graph_circle_radius));
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleColorHole(AndroidUtils.color(getContext(), android.R.color.white));
        lineDataSet.setCircleHoleRadius(getResources().getInteger(R.integer.price_drop_circle_hole_radius));
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillAlpha(0);
        lineDataSet.setColor(color);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);
        lineDataSet.setLineWidth(getResources().getInteger(R.integer.graph_line_width));
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setValueFormatter(GraphFormattersKt.priceDropValueFormatter());
        // Dividing the pixel dimension by density turns it back into the density-independent size
        // this setter takes.
        lineDataSet.setValueTextSize(getResources().getDimension(R.dimen.default_text_size_small) / getResources().getDisplayMetrics().density);
        lineDataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.t_primary));

        lineData.addDataSet(lineDataSet);

        return lineData;
    }

    /**
     * Each price becomes an entry with its list index as x and Convert.toThousands of the price as
     * y; an empty list gives no entries.
     */
    private List<Entry> entriesFromPrices(List<Integer> prices) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            values.add(new Entry(i, Convert.toThousands(prices.get(i))));
        }
        return values;
    }
    /**
     * Builds a wrap-content popup with the given text. It is outside-touchable with a background
     * drawable set, so a touch outside dismisses it.
     */
    private PopupWindow createPopup(CharSequence f_text) {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.view_popup_simple, null);

        TextView textView = AndroidUtils.bind(contentView, R.id.tv_popup_text);
        textView.setText(f_text);

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        return popupWindow;
    }

    /**
     * The position is relative to the window, the frame showAtLocation uses for its offsets.
     */
    private int[] retrieveWidgetWindowLocation() {
        int[] coords = new int[2];
        lcPriceDrop.getLocationInWindow(coords);
        return coords;
    }
}
