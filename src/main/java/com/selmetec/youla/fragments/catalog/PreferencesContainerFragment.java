/*
 * Hosts a two-tab pager of preference pages inside a coordinator layout. onCreateView binds the
 * layout fields. onActivityCreated then builds the pager adapter, links the tabs to the pages, and
 * attaches a scroll behavior to the wrapper layout that follows a view with id appBarLayout found
 * in the window's root view. Selecting a tab moves the pager and resets the behavior's views,
 * while the tab being left gets a FRAGMENT_UNSELECTED action through the adapter. onDestroyView
 * clears the behavior and unbinds the fields.
 */
package com.selmetec.youla.fragments.catalog;

import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.PreferencesAdapter;
import com.selmetec.youla.fragments.FragmentAction;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.views.behaviour.YBehavior;
import com.selmetec.youla.views.behaviour.YDependViewWrapper;
import com.selmetec.youla.views.behaviour.YLLBehavior;

public class PreferencesContainerFragment extends YFragment implements TabLayout.OnTabSelectedListener{

    @BindView(R.id.wrapper_layout)
    LinearLayout wrapperLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private PreferencesAdapter adapter;
    private YBehavior behavior;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130968712, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String tabDirections = getString(2131296650);
        String tabRegions = getString(2131297071);
        adapter = new PreferencesAdapter(getChildFragmentManager(), tabLayout, tabDirections, tabRegions);
        viewPager.setAdapter(adapter);

        setupBehavior();

        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs from the adapter, so the titles must be set after
        // it. getTabAt returns null when the adapter has fewer pages, and setTabTitle tolerates
        // that.
        setTabTitle(tabLayout.getTabAt(0), getString(2131296646));
        setTabTitle(tabLayout.getTabAt(1), getString(2131296647));
        tabLayout.setOnTabSelectedListener(this);
    }

    private void setTabTitle(TabLayout.Tab tab, String title) {
        if(tab != null) {
            tab.setText(title);
        }
    }

    private void setupBehavior() {
        behavior = new YLLBehavior(getContext(), null);
        YDependViewWrapper wrapper = new YDependViewWrapper(1.0F, R.id.appBarLayout);
        View parentView = getView();
        // getView is non-null only after onCreateView has returned a view; without one, the
        // wrapper gets no dependency view.
        if (parentView != null) {
            // The dependency view lives outside this fragment's layout
            wrapper.setView(parentView.getRootView().findViewById(wrapper.getViewId()));
        }
        behavior.addDependView(wrapper);
        behavior.setChangeMode(2);
        // The cast requires wrapperLayout's direct parent to be a CoordinatorLayout, otherwise it
        // throws ClassCastException.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) wrapperLayout.getLayoutParams();
        lp.setBehavior(behavior);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(behavior != null){
            behavior.clear();
        }
        // After unbind the bound fields are null, which is why onTabSelected checks viewPager
        // before using it.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if(viewPager != null)
            viewPager.setCurrentItem(tab.getPosition());
        if(behavior != null)
            behavior.setViewsToInitPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        FragmentAction action = new FragmentAction(FragmentAction.ACTION_TYPE.FRAGMENT_UNSELECTED, null);
        adapter.perfomFragmentAction(tab.getPosition(), action);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
