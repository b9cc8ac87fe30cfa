/*
 * Feeds a ViewPager with one ProductPageFragment per SwipePageResult, running the fragment
 * transactions itself instead of through FragmentStatePagerAdapter. During one pager update pass,
 * instantiateItem and destroyItem queue their adds and removes in a single shared transaction, and
 * finishUpdate commits it at once. mFragments maps each position to its live fragment, so a page
 * that is already live is returned instead of created again. After notifyDataSetChanged,
 * getItemPosition decides which pages survive: a page is dropped when its index falls past the end
 * of the data or when its data asks for a forced reload.
 */
package com.selmetec.youla.adapters.viewpager;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.selmetec.youla.activities.product.ProductPageStateProvider;
import com.selmetec.youla.fragments.ProductPageFragment;
import com.selmetec.youla.interfaces.InsetsAdapter;
import com.selmetec.youla.models.product.SwipePageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pager adapter for product pages that adds and removes its fragments itself
 * and keeps no saved state.
 */
public class ProductPagerAdapter extends PagerAdapter implements InsetsAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * The synchronized wrapper makes each single call such as get, size, clear or addAll atomic on
     * its own.
     */
    private final List<SwipePageResult> data;

    /**
     * Open only during an update pass: it is created on demand by the first add or remove, then
     * committed and reset to null in finishUpdate.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * Indexed by page position. A null entry means no live fragment at that position, and
     * instantiateItem pads the list with nulls to reach higher positions.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * The fragment whose menu and user-visible hint are currently on. setPrimaryItem moves this
     * role from one fragment to another.
     */
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Passed to each new ProductPageFragment, so only pages created after setInsets receive the
     * new value.
     */
    private WindowInsets insets;

    public ProductPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
        data = Collections.synchronizedList(new ArrayList<SwipePageResult>());
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added to the container by its view id, so a container without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public Fragment getItem(int position) {
        SwipePageResult swipePageResult = data.get(position);
        // List.get throws IndexOutOfBoundsException when position is at or past data.size().
        return ProductPageFragment.newInstance(data.get(position), insets);
    }

    @Override
    public int getCount() {
        return data.size();
    }


    /**
     * Replaces the contents, then notifies the pager, which calls getItemPosition for every live
     * fragment.
     */
    public void update(List<SwipePageResult> newData) {
        data.clear();

        if (newData != null) {
            data.addAll(newData);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the data the same way as update but does not call notifyDataSetChanged, so live
     * fragments are left as they are.
     */
    public void updateSalient(List<SwipePageResult> newData) {
        data.clear();

        if (newData != null) {
            data.addAll(newData);
        }
    }

    @Override
    public float getPageWidth(int position) {
        SwipePageResult swipePageResult = data.get(position);
        return super.getPageWidth(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Only fragments that report their page index can keep their slot. Any other object
        // returns POSITION_NONE, so the pager destroys it and creates it again.
        if (object instanceof ProductPageStateProvider.StateChangeListener) {
            int page = ((ProductPageStateProvider.StateChangeListener) object).getPage();
            // Example with 3 items: a fragment on page 5 gets POSITION_NONE. A fragment on page 1
            // whose data has isRequireForceReload set also gets POSITION_NONE. Otherwise a page-1
            // fragment keeps position 1.
            return page >= data.size() || data.get(page).isRequireForceReload() ?
                    PagerAdapter.POSITION_NONE : page;
        }
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void setInsets(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do.
        if (mFragments.size() > position) {
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }
        // Opened lazily so that an update pass without adds or removes never starts a transaction.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        // Example: with size 2 and position 4, three nulls are appended so that set(4) is in
        // range.
        while (mFragments.size() <= position) {
            // Pad the list so that the position can be set.
            mFragments.add(null);
        }
        // This is it!  Let's add the new fragment as an active fragment
        fragment.setMenuVisibility(false);
        // New pages start with both flags off. setPrimaryItem turns them on only for the page
        // being shown.
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        // The add is only queued here. The fragment has no view until finishUpdate commits, and
        // isViewFromObject depends on that view.
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Remove this fragment from our list.
        mFragments.set(position, null);
        // The removal is queued in the same transaction as any adds from this pass, so all of them
        // take effect together.
        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Choosing the same fragment again changes nothing. Otherwise the previous primary loses
        // its flags before the new one gains them.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitNow runs the queued adds and removes synchronously, so the views exist before
            // the pager matches them. The state-loss variant also lets this commit run after the
            // host has saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity with the fragment's root view, which is null until the fragment's
        // view has been created.
        return ((Fragment) object).getView() == view;
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // The Bundle is always empty and restoreState ignores whatever it is given, so a recreated
        // pager starts with no fragments recorded and pages return only through update.
        return new Bundle();
    }

    @Nullable
    public SwipePageResult getSwipePageResult(int position) {
        // Returns null instead of throwing when position is past the end. A negative position
        // still reaches get and throws.
        return data.size() > position ? data.get(position) : null;
    }
}
