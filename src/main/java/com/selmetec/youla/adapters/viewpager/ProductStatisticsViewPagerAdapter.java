/*
 * Two-tab pager of product statistics, week then month, each a ProductStatisticsPageFragment built
 * from the same bar data with a second argument of 1 for position 0 and 2 for position 1.
 * Fragments currently attached are tracked in a SparseArray by position, filled in instantiateItem
 * and cleared in destroyItem, so onPageSelected can reach the live fragment if there is one.
 * FragmentStatePagerAdapter may destroy off-screen fragments and restore them from saved state,
 * which is why lookups use this registry instead of instances made in getItem.
 */
package com.selmetec.youla.adapters.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.ProductStatisticsPageFragment;
import com.selmetec.youla.models.statistics.StatisticsBar;
import com.selmetec.youla.views.StatisticsView;

import java.util.ArrayList;
import java.util.List;

public class ProductStatisticsViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Fixed at 2; it must stay equal to the number of tab titles and the cases handled in getItem.
     */
    private final int FRAGMENT_COUNT = 2;

    private ArrayList<StatisticsBar> statisticsData;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private List<String> tabTitles;

    private StatisticsView.OnPageSelectListener onPageSelectListener;

    public ProductStatisticsViewPagerAdapter(Context context,
                                             FragmentManager fm,
                                             ArrayList<StatisticsBar> statisticsData,
                                             StatisticsView.OnPageSelectListener onPageSelectListener) {
        super(fm);
        this.statisticsData = statisticsData;
        this.onPageSelectListener = onPageSelectListener;

        initTabTitles(context);

    }

    private void initTabTitles(Context context){
        tabTitles = new ArrayList<>();
        tabTitles.add(context.getString(R.string.week));
        tabTitles.add(context.getString(R.string.month));
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                // Every page shares the same statisticsData list and page-select listener; only
                // the numeric argument differs.
                return ProductStatisticsPageFragment.getInstance(statisticsData, 1, onPageSelectListener);
            case 1:
                return ProductStatisticsPageFragment.getInstance(statisticsData, 2, onPageSelectListener);
        }
        // Only reached for positions outside 0 and 1, which getCount never produces.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Получите фрагмент в управлении
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        // Сохраните фрагмент и его позицию в SparseArray
        registeredFragments.put(position, fragment);
        // Возвращает фрагмент
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Удаляем фрагмент из нашего массива.
        registeredFragments.remove(position);
        // The registry entry is dropped before the superclass removes the fragment, so no lookup
        // returns a fragment being torn down.
        super.destroyItem(container, position, object);
    }

    // Получаем зарегистрированный фрагмент, он у нас будет храниться в переменной SparseArray
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    public void onPageSelected(int position) {
        // Null when the page at that position is not currently instantiated, in which case the
        // selection is ignored.
        ProductStatisticsPageFragment fragment = (ProductStatisticsPageFragment)getRegisteredFragment(position);
        if (fragment != null) {
            fragment.onPageSelected();
        }
    }
}
