/*
 * Pages a list of StatisticsPage objects as plain views. For each position it inflates a
 * StatisticsPageView, configures it with the adapter's fixed mode and its current type, and then
 * hands it the page data. Live page views are kept in a position-keyed SparseArray, so unselectAll
 * can clear bars and bubbles on every page that still exists.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selmetec.youla.R;

import java.util.ArrayList;

public class StatisticsDataViewPagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final SparseArray<StatisticsPageView> pageViews = new SparseArray<>();
    private ArrayList<StatisticsPage> pages;
    private final int mode;
    private int type;

    public StatisticsDataViewPagerAdapter(LayoutInflater inflater, ArrayList<StatisticsPage> pages, int mode) {
        this.inflater = inflater;
        this.pages = pages;
        this.mode = mode;
    }

    private StatisticsPageView getPageView(int position) {
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            pageViews.delete(position);
            container.removeView((View) object);
        } catch (Exception ignored) {}
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged rebuild all pages, so after
        // setData or setType such a call applies the new values to pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StatisticsPageView v = (StatisticsPageView) inflater.inflate(R.layout.statistics_page_item, container, false);

        // Mode and type are set before update because the page view reads them when it builds its
        // bars and bubble.
        v.setMode(mode);
        v.setType(type);
        if (pages != null) v.update(pages.get(position), type);
        container.addView(v);
        pageViews.put(position, v);

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so equality with the
        // view decides the match.
        return view.equals(object);
    }

    public void setData(ArrayList<StatisticsPage> pages) {
        this.pages = pages;
    }

    /**
     * The value is only stored, so it reaches pages instantiated after this call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void unselectAll() {
        for (int i = 0; i < pageViews.size(); i++) {
            StatisticsPageView pageView = getPageView(pageViews.keyAt(i));
            if (pageView != null) pageView.unselectAll();
        }
    }
}
