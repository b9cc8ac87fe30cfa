/*
 * Shows an ad quality score as an animated ring chart with a whole-number percentage label, above
 * an HTML page rendered in a WebView. Callers start it through open, which puts the score into the
 * intent. onCreate reads the score, binds the views, then builds the chart and loads the page, in
 * that order because the chart animation reads the score and every step reads the bound views. The
 * chart is two DecoView series on a 0 to 100 range: a full background track and a coloured arc
 * that animates from 0 up to the score while a listener copies its position into the label.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class AdQualityActivity extends BaseActivity {

    /**
     * Intent extra key built from the class name, giving "AdQualityActivity.EXTRA.PROGRESS"; open
     * writes it and readExtras reads it, so both must use this constant.
     */
    private final static String PROGRESS_EXTRA_KEY = AdQualityActivity.class.getSimpleName() + ".EXTRA.PROGRESS";

    /**
     * Score to draw on the chart's 0 to 100 scale; stays 0 when the intent carries no score.
     */
    private float progress;

    /**
     * Null until setupLayout runs, so every method that touches views must run after it.
     */
    private AdQualityViews views;

    /**
     * Needs views.toolbar, so it runs only after views is created; the up arrow it enables is
     * handled in onOptionsItemSelected.
     */
    private void setupToolbar() {
        setSupportActionBar(views.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
        setTitle(R.string.ad_quality);
    }

    /**
     * For example, open(context, 73.6f) makes the arc fill to 73.6 of 100.
     */
    public static void open(Context context, float progress) {
        Intent intent = new Intent(context, AdQualityActivity.class);
        intent.putExtra(PROGRESS_EXTRA_KEY, progress);
        context.startActivity(intent);
    }

    // adding series with animation
    private void addProgressEvent(DecoView decoView, int index, float value, int duration) {
        // Delay and duration take the same value, so with 500 the arc waits 500 ms and then
        // animates for 500 ms toward value on the series at index.
        DecoEvent event = new DecoEvent.Builder(value)
                .setIndex(index)
                .setDelay(duration)
                .setDuration(duration)
                .setColor(ContextCompat.getColor(this, R.color.icon_success))
                .build();
        decoView.addEvent(event);
    }

    // bind series item listener to show percentage in textView
    private void bindProgressLabel(SeriesItem seriesItem, TextView textView) {
        seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {}

            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                // For a position of 73.6 on a max of 100 this gives 0.736, then 73.6, shown as
                // "73" because the int cast truncates.
                float percentFilled = (currentPosition / seriesItem.getMaxValue());
                float percent = percentFilled * 100;
                textView.setText(String.valueOf((int) percent));
            }
        });
    }

    private void setupChart(){
        views.progressIndicator.setText("0");
        if (views != null && views.chart != null) {
            // Clearing earlier events and series first keeps a repeated setup from stacking new
            // arcs on old ones.
            views.chart.executeReset();
            views.chart.deleteAll();

            //Create track for the chart. This is the colour for when progress is incomplete on
            //chart.
            SeriesItem trackItem = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.ui_backdrop))
                    .setRange(0, 100, 100)
                    .setLineWidth(getDimension(8f))
                    .build();

            // The track starts at its maximum of 100 on a 0 to 100 range, so it draws as a
            // complete ring behind the progress arc.
            views.chart.addSeries(trackItem);

            //Add a new series to a chart. This is an object that will be drawn as a line with
            //foreground colour. The returned index is needed for the animation event.
            SeriesItem progressItem = new SeriesItem.Builder(ContextCompat.getColor(this, R.color.icon_success))
                    .setRange(0, 100, 0)
                    .setLineWidth(getDimension(8f))
                    .setCapRounded(true)
                    .build();
            // The progress series starts at 0 with the same range and width as the track, so the
            // event animates it from empty up to progress.
            int progressIndex = views.chart.addSeries(progressItem);
            // The label listener is attached before the event is queued, so it is listening before
            // the arc starts to move.
            bindProgressLabel(progressItem, views.progressIndicator);
            addProgressEvent(views.chart, progressIndex, progress, 500);

        }
    }

    /**
     * Converts dp to pixels for the current screen; for example, 8 dp at density 2.0 gives 16 px.
     * Both series use it for an 8 dp stroke.
     */
    protected float getDimension(float dp){
        DisplayMetrics resources = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources);
    }

    private void initContent() {
        setupChart();
        loadAdQualityPage();
    }

    private void loadAdQualityPage(){
        // A plain WebViewClient is set so that links the page follows load inside this WebView
        // instead of being handed to another app.
        views.webView.getSettings().setJavaScriptEnabled(true);
        views.webView.setWebViewClient(new WebViewClient());
        String data = AdQualityActivityKt.getAdQualityPage(this);
        views.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    /**
     * A missing extra leaves progress at its default of 0.
     */
    private void readExtras() {
        Intent intent = getIntent();
        if(intent!=null && intent.hasExtra(PROGRESS_EXTRA_KEY)){
            progress = intent.getFloatExtra(PROGRESS_EXTRA_KEY, 0f);
        }
    }

    /**
     * AdQualityViews looks up every view, so this must run after setContentView. The insets then
     * pad the app bar at the top and the root at the bottom for system bars and display cutouts.
     */
    private void setupLayout(){
        views = new AdQualityViews();
        setupToolbar();
        WindowInsetsKt.applyInsets(findViewById(R.id.appBarLayout), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(findViewById(R.id.root), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
    }

    /**
     * The layout must be inflated before views are looked up, and the score must be read before
     * initContent starts the chart animation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_quality);
        readExtras();
        setupLayout();
        initContent();
    }

    /**
     * Inner, non-static class so its constructor can call the activity's findViewById; a field is
     * null if the layout lacks that id.
     */
    class AdQualityViews{
        Toolbar toolbar;
        DecoView chart;
        TextView progressIndicator;
        WebView webView;

        AdQualityViews(){
            toolbar = findViewById(R.id.toolbar);
            chart = findViewById(R.id.progress);
            progressIndicator = findViewById(R.id.progress_indicator);
            webView = findViewById(R.id.content);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts like the back button; other
        // items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
