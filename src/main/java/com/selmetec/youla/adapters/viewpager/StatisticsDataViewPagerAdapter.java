/*
 * View-based pager of StatisticsPageView pages, one per StatisticsPage, each configured with the
 * adapter's mode and the current chart type. Created views are registered by index so unselectAll
 * can reach every attached page. getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager destroy and rebuild all pages; that is how setData and
 * setType take effect, as neither notifies on its own.
 */
package com.selmetec.youla.adapters.viewpager;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selmetec.youla.R;
import com.selmetec.youla.models.statistics.StatisticsPage;
import com.selmetec.youla.views.StatisticsPageView;

import java.util.ArrayList;

public class StatisticsDataViewPagerAdapter extends PagerAdapter {

    private SparseArray<StatisticsPageView> registeredViews = new SparseArray<>();

    private ArrayList<StatisticsPage> data;
    private LayoutInflater inflater;
    private int mode;
    /**
     * Stays 0 until setType is called; read only when a page is instantiated, so existing pages
     * keep their old type until rebuilt.
     */
    private int chartTypeChanged;

    public StatisticsDataViewPagerAdapter(LayoutInflater inflater, ArrayList<StatisticsPage> data, int mode) {
        this.inflater = inflater;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        StatisticsPageView v = (StatisticsPageView) inflater.inflate(R.layout.statistics_page_item, container, false);
        v.setMode(mode);
        v.setType(chartTypeChanged);
        // With null data getCount is 0, so this branch guards a page that is created without any
        // data.
        if (data != null)
            v.update(data.get(index), chartTypeChanged);
        container.addView(v);
        registeredViews.put(index, v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The registry entry is removed before the view is detached, so unselectAll does not
            // reach a page leaving the pager.
            registeredViews.delete(position);
            container.removeView((View) object);
        } catch (Exception e) {
            /**do nothing*/
        }
    }

    public void unselectAll() {
        // Walks by keyAt because the keys are page positions and may have gaps, e.g. positions 2,
        // 3 and 4 when pages 0 and 1 were destroyed.
        for (int i = 0; i < registeredViews.size(); i++) {
            StatisticsPageView v = getRegisteredView(registeredViews.keyAt(i));
            if (v != null)
                v.unselectAll();
        }
    }

    public void setData(ArrayList<StatisticsPage> data) {
        this.data = data;
    }

    public void setType(int chartType) {
        this.chartTypeChanged = chartType;
    }

    private StatisticsPageView getRegisteredView(int position) {
        return registeredViews.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
