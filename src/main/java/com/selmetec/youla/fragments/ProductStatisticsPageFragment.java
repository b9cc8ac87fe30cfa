/*
 * Displays one page of statistics bars in a StatisticsView with a given mode, and redraws them
 * whenever the host announces a chart type change. The host context must implement
 * ChartTypeChangeProvider: the fragment subscribes in onCreateView and unsubscribes in
 * onDestroyView. The bars and mode come from the arguments on first creation and from saved state
 * afterwards, under the same keys.
 */
package com.selmetec.youla.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.interfaces.ChartTypeChangeProvider;
import com.selmetec.youla.interfaces.TypeChangeListener;
import com.selmetec.youla.models.statistics.StatisticsBar;
import com.selmetec.youla.views.StatisticsView;

import java.util.ArrayList;

public class ProductStatisticsPageFragment extends YFragment implements TypeChangeListener{
    private Context context;
    StatisticsView statisticsView;
    private ArrayList<StatisticsBar> statisticsData;
    private int mode;
    /**
     * Set only through setOnPageSelectListener, which getInstance calls. It is kept neither in the
     * arguments nor in saved state, so a system-recreated instance holds null here unless it is
     * set again.
     */
    private StatisticsView.OnPageSelectListener onPageSelectListener;

    /**
     * The view is redrawn with the new type only after onActivityCreated has loaded the data.
     * Earlier calls are ignored.
     */
    @Override
    public void onChartTypeChange(int type) {
        if(statisticsData != null){
            statisticsView.update(statisticsData, type);
        }
    }

    public static ProductStatisticsPageFragment getInstance(ArrayList<StatisticsBar> statisticsBars, int mode, StatisticsView.OnPageSelectListener onPageSelectListener) {
        ProductStatisticsPageFragment fragment = new ProductStatisticsPageFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ListStatisticsKey", statisticsBars);
        args.putInt("mode_key", mode);
        fragment.setArguments(args);
        fragment.setOnPageSelectListener(onPageSelectListener);
        return  fragment;
    }

    public ProductStatisticsPageFragment(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_statistics_page, container, false);
        // The cast throws ClassCastException if the host does not implement
        // ChartTypeChangeProvider.
        context = getContext();
        ((ChartTypeChangeProvider)context).addSubscriber(this);
        statisticsView = rootView.findViewById(R.id.statistics_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes priority over the arguments. Both bundles use the same keys, so one
        // read path serves both.
        if (savedInstanceState == null)
            savedInstanceState = getArguments();

        if (savedInstanceState != null) {
            statisticsData = savedInstanceState.getParcelableArrayList("ListStatisticsKey");
            mode = savedInstanceState.getInt("mode_key");
        }

        statisticsView.setMode(mode);
        statisticsView.setOnPageSelectListener(onPageSelectListener);
        if(statisticsData != null){
            // The first draw uses type 1. Later types arrive only through onChartTypeChange.
            statisticsView.update(statisticsData, 1);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here matches the subscription made in onCreateView, so the provider stops
        // calling a fragment whose view is gone.
        super.onDestroyView();
        ((ChartTypeChangeProvider)context).removeSubscriber(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelableArrayList("ListStatisticsKey", statisticsData);
        outState.putInt("mode_key", mode);
        super.onSaveInstanceState(outState);
    }


    public void setOnPageSelectListener(StatisticsView.OnPageSelectListener onPageSelectListener) {
        this.onPageSelectListener = onPageSelectListener;
    }

    /**
     * Forwards to the view, so it may be called only after onCreateView has set statisticsView.
     */
    public void onPageSelected() {
        statisticsView.onPageSelected();
    }
}
