/*
 * Shows a product's statistics. onCreate binds the views and loads statistics for the
 * ProductEntity in the intent through ProductStatisticsLoader, then hands the bars to a
 * ProductStatisticsViewPagerAdapter; it finishes when the load fails or returns no bars. As a
 * ChartTypeChangeProvider it tells subscribed listeners the source mode (1 for shows, 2 for views)
 * whenever the user picks the other row. Pages report totals through onPageSelect, and only the
 * page matching the current tab updates the counters. The info icons fetch explanatory texts
 * through the loader and show them in a dialog.
 */
package com.selmetec.youla.activities.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.viewpager.ProductStatisticsViewPagerAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.api.ProductStatisticsApi;
import com.selmetec.youla.interfaces.ChartTypeChangeProvider;
import com.selmetec.youla.interfaces.TypeChangeListener;
import com.selmetec.youla.loader.ProductStatisticsLoader;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.statistics.StatisticsBar;
import com.selmetec.youla.models.statistics.StatisticsPage;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.StatisticsInfoDialog;
import com.selmetec.youla.views.StatisticsView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.tabs.TabLayout;

import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class ProductStatisticsActivity extends YActivity implements ViewPager.OnPageChangeListener, StatisticsView.OnPageSelectListener, ChartTypeChangeProvider, HasAndroidInjector{
    @Inject
    ProductStatisticsApi productStatisticsApi;
    @Inject
    SchedulersFactory schedulersFactory;
    TintToolbar toolbar;
    TabLayout tabLayout;
    View showsRowWrapper;
    View viewsRowWrapper;
    ViewPager viewPager;
    TextView viewsCountTextView;
    TextView showsCountTextView;
    ImageView viewsRowCheckedImageView;
    ImageView showsRowCheckedImageView;
    ImageView viewsInfoImageView;
    ImageView showsInfoImageView;

    private ProductStatisticsLoader loader;
    private ProductStatisticsViewPagerAdapter viewPagerAdapter;
    /**
     * Starts at 0, so the selectShowsSourceMode call in onCreate counts as a change to 1 and
     * notifies whatever subscribers exist at that point.
     */
    private int sourceMode;

    @Override
    public void addSubscriber(TypeChangeListener subscriber) {
        // Null listeners are dropped, and the set ignores a listener added twice, so each one is
        // notified once per change.
        if (subscriber != null) {
            subscribers.add(subscriber);
        }
    }

    @Override
    public void removeSubscriber(TypeChangeListener subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Reached only through changeSourceMode, and only when the mode actually changes.
     */
    public void notifySubscriber(int chartType) {
        for (TypeChangeListener subscriber: subscribers)
            subscriber.onChartTypeChange(chartType);
    }
    /**
     * A HashSet, so the order of notifications is unspecified; it exists from construction, before
     * onCreate runs.
     */
    private Set<TypeChangeListener> subscribers= new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_statistics);
        toolbar = findViewById(R.id.product_statistics_toolbar);
        tabLayout = findViewById(R.id.product_statistics_tab_layout);
        showsRowWrapper = findViewById(R.id.product_statistics_shows_row_wrapper);
        viewsRowWrapper = findViewById(R.id.product_statistics_views_row_wrapper);
        viewPager = findViewById(R.id.product_statistics_pager);
        viewsCountTextView = findViewById(R.id.product_statistics_views_count);
        showsCountTextView = findViewById(R.id.product_statistics_shows_count);
        viewsRowCheckedImageView = findViewById(R.id.product_statistics_views_row_checked);
        showsRowCheckedImageView = findViewById(R.id.product_statistics_shows_row_checked);
        viewsInfoImageView = findViewById(R.id.product_statistics_views_info);
        showsInfoImageView = findViewById(R.id.product_statistics_shows_info);
        findViewById(R.id.product_statistics_shows_info).setOnClickListener(v -> showShowsInfo());
        findViewById(R.id.product_statistics_views_info).setOnClickListener(v -> showViewsInfo());
        findViewById(R.id.product_statistics_views_row_wrapper).setOnClickListener(view -> selectViewsSourceMode());
        findViewById(R.id.product_statistics_shows_row_wrapper).setOnClickListener(view -> selectShowsSourceMode());
        toolbar.setNavigationOnClickListener(view -> finish());
        final ProductEntity productEntity = getIntent().getParcelableExtra("ProductEntity_extra_key");
        loader = new ProductStatisticsLoader(this, productEntity, productStatisticsApi, schedulersFactory);
        // Shows is the initial source mode, and it is selected before the load starts.
        selectShowsSourceMode();
        showFullScreenLoading();
        // An error is displayed and then the activity finishes. A successful but empty result also
        // finishes it, so the pager is only set up with at least one bar.
        addDisposable(loader.loadStatistics()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allStatistics -> {
                    hideFullScreenLoading();
                    if (allStatistics.hasError() == true) {
                        displayError(allStatistics.getError());
                        finish();
                    } else {
                        // The visit is logged only for a load that succeeded without error.
                        AnalyticsManager.StatisticScreen.visitPage();
                        ArrayList<StatisticsBar> metricsMap = new ArrayList<>();
                        if (!allStatistics.isEmpty()) {
                            metricsMap.addAll(allStatistics.getData());
                        }
                        if (!metricsMap.isEmpty()) {
                            initViewPager(metricsMap);
                        } else {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.release();
    }

    private void initViewPager(ArrayList<StatisticsBar> metricsMap) {
        // The activity passes itself as the adapter's last argument. The page-change listener is
        // registered before the tabs are linked to the pager, and the first page is then selected.
        viewPagerAdapter = new ProductStatisticsViewPagerAdapter(this, getSupportFragmentManager(), metricsMap, this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Tab 0 is logged as week and tab 1 as month. Other positions are not logged but are still
        // passed to the adapter.
        if (position == 0) {
            AnalyticsManager.StatisticScreen.pressWeek();
        } else if (position == 1) {
            AnalyticsManager.StatisticScreen.pressMonth();
        }
        viewPagerAdapter.onPageSelected(position);
    }

    private int getCurrentMode() {
        // Maps the pager position to a page mode: position 0 gives 1, and any later position gives
        // 2, e.g. item 1 gives 2.
        return viewPager.getCurrentItem() > 0 ? 2 : 1;
    }

    @Override
    public void onPageSelect(StatisticsPage statisticsPage) {
        // Pages may report while they are not current, and their totals are ignored. For example,
        // a mode-2 page updates the counters only while the pager is past its first item.
        if (statisticsPage.getMode() == getCurrentMode()) {
            viewsCountTextView.setText(String.valueOf(statisticsPage.getAllViews()));
            showsCountTextView.setText(String.valueOf(statisticsPage.getAllShows()));
        }
    }

    private void changeSourceMode(int sourceMode) {
        // Selecting the row that is already current does nothing, so subscribers hear about a mode
        // only once per change.
        if (this.sourceMode != sourceMode) {
            this.sourceMode = sourceMode;
            notifySubscriber(sourceMode);
        }
    }

    private void selectShowsSourceMode() {
        changeSourceMode(1);
        // The shows row is highlighted and checked. INVISIBLE rather than GONE keeps the other
        // check image's space in the layout.
        showsRowCheckedImageView.setVisibility(View.VISIBLE);
        viewsRowCheckedImageView.setVisibility(View.INVISIBLE);
        showsRowWrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_nearly_white));
        viewsRowWrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    private void selectViewsSourceMode() {
        changeSourceMode(2);
        showsRowCheckedImageView.setVisibility(View.INVISIBLE);
        viewsRowCheckedImageView.setVisibility(View.VISIBLE);
        showsRowWrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        viewsRowWrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_nearly_white));
    }

    public void showViewsInfo(){
        // Taps are ignored while an info request is running, so repeated taps do not start
        // parallel requests. Both callbacks check isFinishing, so nothing is shown on a closing
        // activity.
        if (loader.isInfoDataLoadingNow()) {
            return;
        }
        AnalyticsManager.StatisticScreen.viewInfo();
        loader.loadInfoData(
                (statisticsInfoWrapper) -> {
                    if(!isFinishing()){
                        new StatisticsInfoDialog(
                                this,
                                statisticsInfoWrapper.getViews().getTitle(),
                                statisticsInfoWrapper.getViews().getDescription()).show();
                    }
                }, (throwable) -> {
                    if(!isFinishing()){
                        displayError(throwable);
                    }
        });
    }

    public void showShowsInfo(){
        // Same flow as showViewsInfo, but the dialog uses the shows entry of the loaded info.
        if (loader.isInfoDataLoadingNow()) {
            return;
        }
        AnalyticsManager.StatisticScreen.viewInfo();
        loader.loadInfoData(
                (statisticsInfoWrapper) -> {
                    if(!isFinishing()){
                        new StatisticsInfoDialog(
                                this,
                                statisticsInfoWrapper.getShows().getTitle(),
                                statisticsInfoWrapper.getShows().getDescription()).show();
                    }
                }, (throwable) -> {
                    if(!isFinishing()){
                        displayError(throwable);
                    }
                });
    }
}
