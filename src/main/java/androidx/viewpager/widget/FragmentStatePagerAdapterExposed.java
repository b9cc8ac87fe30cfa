/*
 * Keeps one Fragment per pager position in a list that may hold null gaps, building missing pages
 * through the subclass's getItem and handing a page the state captured when its position was last
 * destroyed. instantiateItem and destroyItem only queue add and remove operations on one lazily
 * begun FragmentTransaction, which finishUpdate commits and runs, so a batch of page changes lands
 * together. setPrimaryItem moves the menu-visible and user-visible flags to the current page
 * alone. saveState and restoreState carry both lists through a Bundle, and getFragmentAtPosition
 * and getPrimaryFragment let callers read them.
 */
package androidx.viewpager.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

@SuppressLint({"LongLogTag"})
public abstract class FragmentStatePagerAdapterExposed extends PagerAdapter {
    // Null between batches; begun by the first add or remove and cleared again in finishUpdate.
    private FragmentTransaction currentTransaction = null;
    // Indexed by adapter position; a null entry means no live fragment at that position.
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private Fragment currentPrimaryFragment = null;
    // Indexed by position and filled by destroyItem; read back when that position is instantiated
    // again.
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();

    // Called only when the fragments list has no non-null entry at the position.
    public abstract Fragment getItem(int position);

    public FragmentStatePagerAdapterExposed(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void startUpdate(ViewGroup viewGroup) {
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // A live fragment is returned as is, without beginning a transaction.
        if (this.fragments.size() > position) {
            Fragment fragment = this.fragments.get(position);
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        Fragment item = getItem(position);
        // State saved by an earlier destroyItem is applied before the add, so the new fragment
        // starts from it.
        if (this.savedStates.size() > position) {
            Fragment.SavedState savedState = this.savedStates.get(position);
            if (savedState != null) {
                item.setInitialSavedState(savedState);
            }
        }
        // Pads with nulls so that set(position) works for a position beyond the current end, such as the
        // first visit to index 3 when the list has size 1.
        while (this.fragments.size() <= position) {
            this.fragments.add(null);
        }
        // New pages start hidden; setPrimaryItem turns the flags on for whichever page becomes
        // current.
        item.setMenuVisibility(false);
        item.setUserVisibleHint(false);
        this.fragments.set(position, item);
        // The add is only queued into the container view's id; it takes effect in finishUpdate.
        this.currentTransaction.add(viewGroup.getId(), item);
        return item;
    }

    // The position must have been instantiated earlier, because fragments.set throws if it is
    // past the end of the list. The state is captured while the fragment is still attached, since
    // the remove is only queued here.
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        // Pads the same way as in instantiateItem, so a first destroy at index 4 grows savedStates
        // to size 5.
        while (this.savedStates.size() <= position) {
            this.savedStates.add(null);
        }
        // A fragment that is not added stores null, so that position is later rebuilt with no
        // initial state.
        this.savedStates.set(position, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);
        this.fragments.set(position, null);
        this.currentTransaction.remove(fragment);
    }

    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        Fragment newPrimary = (Fragment) object;
        Fragment fragment = this.currentPrimaryFragment;
        // Repeated calls with the same page change nothing, so the flags are not toggled again.
        if (newPrimary != fragment) {
            if (fragment != null) {
                fragment.setMenuVisibility(false);
                this.currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (newPrimary != null) {
                newPrimary.setMenuVisibility(true);
                newPrimary.setUserVisibleHint(true);
            }
            this.currentPrimaryFragment = newPrimary;
        }
    }

    public void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction fragmentTransaction = this.currentTransaction;
        if (fragmentTransaction != null) {
            // The transaction is cleared before executing, so any later add or remove begins a new
            // one; executePendingTransactions makes the queued changes happen before this returns.
            fragmentTransaction.commitAllowingStateLoss();
            this.currentTransaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        // A page matches only when the view is exactly the fragment's own root view.
        return ((Fragment) object).getView() == view;
    }

    public Parcelable saveState() {
        Bundle bundle;
        // Returns null when there are no saved states and no live fragments; otherwise, for
        // savedStates [null, S1] and fragments [F0, null, F2], the bundle holds a two-entry
        // "states" array plus keys "f0" and "f2".
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            // The array is typed as Fragment.SavedState so toArray can store the list's elements
            // in it.
            Parcelable[] parcelableArr = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(parcelableArr);
            bundle.putParcelableArray("states", parcelableArr);
        } else {
            bundle = null;
        }
        for (int i = 0; i < this.fragments.size(); i++) {
            Fragment fragment = this.fragments.get(i);
            if (fragment != null) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                this.fragmentManager.putFragment(bundle, "f" + i, fragment);
            }
        }
        return bundle;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader is set first so the "states" array can be read back as
            // Fragment.SavedState values.
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            // Both lists are emptied even if the bundle holds neither states nor fragments.
            this.savedStates.clear();
            this.fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable state : parcelableArray) {
                    this.savedStates.add((Fragment.SavedState) state);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // A key "f2" gives index 2; an empty list is padded to [null, null] and then
                    // F2 is set at index 2.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment fragment = this.fragmentManager.getFragment(bundle, key);
                    if (fragment != null) {
                        while (this.fragments.size() <= index) {
                            this.fragments.add(null);
                        }
                        // Restored pages get menu visibility off until setPrimaryItem picks one.
                        fragment.setMenuVisibility(false);
                        this.fragments.set(index, fragment);
                    } else {
                        // Message for a key whose fragment could not be restored; not used further
                        new StringBuilder().append("Bad fragment at key ").append(key);
                    }
                }
            }
        }
    }

    // Returns null both past the end of the list and at a gap left by destroyItem.
    public Fragment getFragmentAtPosition(int position) {
        if (this.fragments.size() > position) {
            return this.fragments.get(position);
        }
        return null;
    }

    // Null until setPrimaryItem has been given a non-null page.
    public Fragment getPrimaryFragment() {
        return this.currentPrimaryFragment;
    }
}
