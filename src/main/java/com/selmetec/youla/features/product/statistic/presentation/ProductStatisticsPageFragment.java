/*
 * Draws one statistics chart page whose mode comes from its arguments. When its view is created,
 * the fragment registers with the host, cast to ChartTypeChangeProvider, for chart type changes.
 * In onActivityCreated it subscribes to the host's bar stream, cast to StatisticsDataProvider.
 * Either a new bar list or a new chart type redraws the StatisticsView with the latest bars and
 * type. A host that lacks either interface makes the matching cast throw ClassCastException.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.presentation.fragment.BaseFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class ProductStatisticsPageFragment extends BaseFragment implements TypeChangeListener, Injectable {

    StatisticsView statisticsView;

    private Context context;
    private ArrayList<StatisticsBar> statisticsBars;
    private int mode;
    /**
     * The default matches the activity's initial shows mode, so a page that sees no type change
     * draws the shows chart.
     */
    private int chartType = ProductStatisticsActivity.SOURCE_MODE_SHOWS;
    private StatisticsView.OnPageSelectListener pageSelectListener;

    /**
     * The mode goes into the arguments bundle under the same key that onActivityCreated and
     * onSaveInstanceState use. The listener is set on the instance only.
     */
    public static ProductStatisticsPageFragment getInstance(int mode,
                                                            StatisticsView.OnPageSelectListener pageSelectListener) {
        ProductStatisticsPageFragment pageFragment = new ProductStatisticsPageFragment();
        Bundle bundles = new Bundle();
        bundles.putInt("mode_key", mode);
        pageFragment.setArguments(bundles);
        pageFragment.setOnPageSelectListener(pageSelectListener);
        return pageFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_statistics_page, container, false);
        // The context is kept so onDestroyView unregisters from the same host it registered with
        // here.
        context = getContext();
        ((ChartTypeChangeProvider) context).addSubscriber(this);
        statisticsView = view.findViewById(R.id.statisticsView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ChartTypeChangeProvider) context).removeSubscriber(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved state is read first, with the creation arguments as fallback. Both use
        // "mode_key", which onSaveInstanceState writes. If neither holds the key, mode stays 0.
        Bundle arguments = savedInstanceState;
        if(arguments == null)
            arguments = getArguments();
        if (arguments != null) {
            mode = arguments.getInt("mode_key");
        }
        statisticsView.setMode(mode);
        statisticsView.setOnPageSelectListener(pageSelectListener);
        StatisticsDataProvider provider = (StatisticsDataProvider) getActivity();
        if(provider != null) {
            // Results are observed on the main thread because onStatisticsLoaded updates the view.
            // The host's processor delivers its last bar list right after subscription.
            addDisposable(provider.get()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onStatisticsLoaded));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The mode is saved so a re-created fragment reads it before falling back to its
        // arguments.
        outState.putInt("mode_key", mode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onChartTypeChange(int chartType) {
        // The type is stored first, so bars that arrive later are drawn with it.
        this.chartType = chartType;
        updateChart(chartType);
    }

    public void onPageSelected() {
        statisticsView.onPageSelected();
    }

    public void setOnPageSelectListener(StatisticsView.OnPageSelectListener listener) {
        this.pageSelectListener = listener;
    }

    /**
     * The latest list replaces the previous one and is drawn with the current chart type.
     */
    private void onStatisticsLoaded(ArrayList<StatisticsBar> statisticsBars) throws Exception {
        this.statisticsBars = statisticsBars;
        updateChart(chartType);
    }

    private void updateChart(int chartType) {
        // Type changes that arrive before the first data are applied once the data loads.
        if(statisticsBars != null) {
            statisticsView.update(statisticsBars, chartType);
        }
    }

    /**
     * Implemented by the host activity. The stream returned by get() emits each loaded bar list.
     */
    public interface StatisticsDataProvider {

        Flowable<ArrayList<StatisticsBar>> get();
    }
}
