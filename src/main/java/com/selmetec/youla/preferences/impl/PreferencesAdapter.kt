/*
 * Supplies the pages and titles for a pager of preferences tabs, mapping each position through
 * PreferencesTabs to a PreferencesTab. The injected factories create the pages, and string
 * resources give the titles. The favorites title depends on asSeparateScreen. The adapter tracks
 * live pages in a SparseArray keyed by position: instantiateItem adds an entry and destroyItem
 * removes it. This lets onReselectedInBottomMenu pass a reselection only to a page that currently
 * exists.
 */
package com.selmetec.youla.preferences.impl

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selmetec.youla.favorites.api.FavoritesFragmentFactory
import com.selmetec.youla.preferences.api.PreferencesTab.TAB_FAVORITES
import com.selmetec.youla.preferences.api.PreferencesTab.TAB_SAVED_SEARCHES
import com.selmetec.youla.preferences.api.PreferencesTab.TAB_SUBSCRIPTIONS
import com.selmetec.youla.preferences.api.PreferencesTabFragment
import com.selmetec.youla.saved_search.savedsearches.presentation.createSavedSearchesFragment
import com.selmetec.youla.subscriptions.api.SubscriptionsGroupFragmentFactory

class PreferencesAdapter(
    fm: FragmentManager,
    private val context: Context,
    favoriteTabs: PreferencesTabs,
    private val asSeparateScreen: Boolean,
    private val subscriptionsGroupFragmentFactory: SubscriptionsGroupFragmentFactory,
    private val favoritesFragmentFactory: FavoritesFragmentFactory,
) : FragmentPagerAdapter(fm) {

    private val tabs: PreferencesTabs = favoriteTabs
    /**
     * Live page fragments keyed by pager position; the tab count is only the initial capacity.
     */
    private val fragments = SparseArray<Fragment>(favoriteTabs.getCount())

    /**
     * Drops the cached reference before the base class detaches the page, so a reselection never
     * reaches a destroyed fragment.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int = tabs.getCount()

    // An unknown position falls back to the favorites tab
    override fun getItem(position: Int): Fragment = when (tabs.tabAtIndex(position)) {
        TAB_SUBSCRIPTIONS -> subscriptionsGroupFragmentFactory.create()
        TAB_SAVED_SEARCHES -> createSavedSearchesFragment()
        TAB_FAVORITES, null -> favoritesFragmentFactory.create()
    }

    /**
     * Unlike getItem, a position with no mapped tab throws here instead of falling back to
     * favorites.
     */
    override fun getPageTitle(position: Int): CharSequence = when (val tab = tabs.tabAtIndex(position)) {
        TAB_SUBSCRIPTIONS -> context.getString(R.string.preferences_container_subscriptions_tab)
        TAB_SAVED_SEARCHES -> context.getString(com.selmetec.youla.saved_search.R.string.preferences_container_searches_tab)
        // As a separate screen, the favorites tab uses the products title; otherwise it uses the
        // favorites title.
        TAB_FAVORITES -> when (asSeparateScreen) {
            true -> context.getString(R.string.preferences_container_products_tab)
            else -> context.getString(R.string.preferences_container_favorites_tab)
        }
        else -> throw IllegalStateException("Unsupported tab $tab")
    }

    fun onReselectedInBottomMenu(position: Int) {
        // Null when that page is not currently instantiated, which makes the call below a no-op.
        val fragment = fragments[position]
        if (fragment is PreferencesTabFragment) fragment.onReselectedInBottomMenu()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        // The base class may return an existing fragment found by tag instead of calling getItem,
        // so caching this result keeps the map on the attached instance.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

}
