package com.selmetec.youla.main.favorite

/**
 * Interface for fragments shown as favorite tabs.
 */
interface FavoriteTabFragment {

    /**
     * Called when the tab is reselected in the bottom menu.
     */
    fun onReselectedInBottomMenu()
}
