package com.selmetec.youla.stories;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A pager adapter that keeps one fragment per page and saves the state of the pages it removes,
 * like the library's state pager adapter. Its saving is fixed for pages whose fragment is gone:
 * only fragments still attached to the manager are put into the saved bundle, and a fragment the
 * manager can no longer restore is skipped instead of failing the whole restore. Subclasses can
 * drop a page's fragment and its saved state with removeFromFragments when the page disappears.
 */
public abstract class FragmentStatePagerAdapterFixedSaving extends PagerAdapter {

    private static final String KEY_STATES = "states";
    private static final String KEY_FRAGMENT_PREFIX = "f";

    private final FragmentManager fragmentManager;
    @Nullable
    private FragmentTransaction curTransaction = null;

    private final ArrayList<Fragment.SavedState> savedState = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    @Nullable
    private Fragment currentPrimaryItem = null;

    public FragmentStatePagerAdapterFixedSaving(@NonNull FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * The fragment of the page at position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fragment already made for this page is reused.
        if (fragments.size() > position) {
            Fragment existing = fragments.get(position);
            if (existing != null) {
                return existing;
            }
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        if (savedState.size() > position) {
            Fragment.SavedState state = savedState.get(position);
            if (state != null) {
                fragment.setInitialSavedState(state);
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        curTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        while (savedState.size() <= position) {
            savedState.add(null);
        }
        // The state of a fragment that is no longer in the manager can't be saved.
        savedState.set(position, fragment.isAdded()
                ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        if (fragments.size() > position) {
            fragments.set(position, null);
        }

        curTransaction.remove(fragment);
        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null;
        }
    }

    /**
     * Forgets the fragment and the saved state of a page that no longer stands in the adapter, so
     * another page shown at its position starts fresh.
     */
    protected void removeFromFragments(@Nullable Object object) {
        int index = fragments.indexOf(object);
        if (index >= 0) {
            fragments.set(index, null);
            if (savedState.size() > index) {
                savedState.set(index, null);
            }
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (!savedState.isEmpty()) {
            state = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[savedState.size()];
            savedState.toArray(states);
            state.putParcelableArray(KEY_STATES, states);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Only fragments the manager still holds can be put; the others would fail the save.
            if (fragment != null && fragment.isAdded() && fragment.getFragmentManager() == fragmentManager) {
                if (state == null) {
                    state = new Bundle();
                }
                fragmentManager.putFragment(state, KEY_FRAGMENT_PREFIX + i, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        Parcelable[] states = bundle.getParcelableArray(KEY_STATES);
        savedState.clear();
        fragments.clear();
        if (states != null) {
            for (Parcelable parcelable : states) {
                savedState.add((Fragment.SavedState) parcelable);
            }
        }
        for (String key : bundle.keySet()) {
            if (!key.startsWith(KEY_FRAGMENT_PREFIX)) {
                continue;
            }
            int index;
            try {
                index = Integer.parseInt(key.substring(KEY_FRAGMENT_PREFIX.length()));
            } catch (NumberFormatException e) {
                continue;
            }
            Fragment fragment;
            try {
                fragment = fragmentManager.getFragment(bundle, key);
            } catch (IllegalStateException e) {
                // The fragment no longer exists in the manager: its page is made again.
                fragment = null;
            }
            if (fragment != null) {
                while (fragments.size() <= index) {
                    fragments.add(null);
                }
                fragment.setMenuVisibility(false);
                fragments.set(index, fragment);
            }
        }
    }
}
