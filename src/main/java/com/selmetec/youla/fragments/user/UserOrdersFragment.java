/*
 * Shows incoming and outgoing orders as two ViewPager pages with tabs, and puts an unread badge on
 * each tab from counters held in the content provider. ButterKnife binds the view fields in
 * onCreateView, and onDestroyView unbinds them. onActivityCreated builds the pager adapter, wires
 * the toolbar and tabs, installs custom UnreadBadgeTabView tab views and starts loader 0. Each
 * loader result turns the cursor's first row into a CounterEntity, which sets the badges. The
 * order matters: tabs must exist before custom views are installed, and highlighting and badges
 * only affect tabs that already carry an UnreadBadgeTabView.
 */
package com.selmetec.youla.fragments.user;

import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.adapters.OrdersPagerAdapter;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.UnreadBadgeTabView;

public class UserOrdersFragment extends YFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    @BindView(R.id.appbar_user_orders) AppBarLayout appBarLayout;
    @BindView(R.id.pager_user_orders) ViewPager viewPager;
    @BindView(R.id.tabs_user_orders) TabLayout tabLayout;
    @BindView(R.id.toolbar) TintToolbar toolbar;

    /**
     * Kept so onDestroyView can clear the bound view fields once the view hierarchy is gone.
     */
    private Unbinder unbinder;

    private OrdersPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_orders, container, false);
        // The four @BindView fields are valid from here until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String leftTtlie = getString(R.string.orders_pager_incoming_title);
        String rightTitle = getString(R.string.orders_pager_outgoing_title);

        // The first title is page 0 and the second is page 1; updateUnreadBadges relies on this
        // order to pick buyer or seller counts.
        pagerAdapter = new OrdersPagerAdapter(o(), appBarLayout, leftTtlie, rightTitle);

        viewPager.setAdapter(pagerAdapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        toolbar.m();

        // Creates one tab per adapter page; markActiveTab below needs these tabs to exist before
        // it can attach custom views.
        tabLayout.setupWithViewPager(viewPager);
        // The listener's a forwards the selected position to highlightTab; b and c are left empty.
        tabLayout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                highlightTab(tab.getPosition());
            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });

        // The custom views must be created before highlightTab runs, because highlightTab skips
        // tabs without an UnreadBadgeTabView.
        markActiveTab(0);
        highlightTab(0);

        // Loader id 0 with no arguments; results arrive in onLoadFinished on this fragment.
        getLoaderManager().a(0, null, this);
    }

    /**
     * Builds a new UnreadBadgeTabView for each tab, titled from the adapter, and marks only
     * activeId as active; calling it again replaces the views and drops any unread state set on
     * them.
     */
    private void markActiveTab(int activeId){
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                UnreadBadgeTabView tabView = new UnreadBadgeTabView(getContext(), pagerAdapter.getPageTitle(i).toString());
                tabView.setActive(activeId == i);
                tab.setCustomView(tabView);
            }
        }
    }

    /**
     * Only toggles the active state of existing custom views; for example, with activeId 1 and two
     * tabs, tab 0 becomes inactive and tab 1 active.
     */
    private void highlightTab(int activeId){
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                if(tab.getCustomView() instanceof UnreadBadgeTabView){
                    ((UnreadBadgeTabView)tab.getCustomView()).setActive(activeId == i);
                }
            }
        }
    }

    /**
     * Tab 0 shows a badge when the buyer order count is above zero, and every other tab uses the
     * seller count; for example, buyer 0 and seller 3 leave tab 0 plain and badge tab 1. A null
     * counter leaves all badges unchanged.
     */
    private void updateUnreadBadges(CounterEntity counterEntity){
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if(tab != null){
                if(tab.getCustomView() instanceof UnreadBadgeTabView) {
                    if(counterEntity != null) {
                        ((UnreadBadgeTabView) tab.getCustomView()).setHasUnread(i == 0 ? counterEntity.getOrdersBuyerCount() > 0 : counterEntity.getOrdersSellerCount() > 0);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound.
        if(unbinder != null)unbinder.unbind();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the counters path with no projection, selection or sort order, so all columns
        // and rows come back.
        return new CursorLoader(
                getContext(), YContentProvider.buildUri(Counters.URI.PATH),
                null, null, null, null
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the first row is used; an empty or null cursor leaves the badges as they are.
        if(data != null && data.moveToFirst()){
            CounterEntity counter = new CounterEntity(data);
            updateUnreadBadges(counter);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public static UserOrdersFragment newInstance(MainAction params){
        UserOrdersFragment fragment = new UserOrdersFragment();

        return fragment;
    }
}
