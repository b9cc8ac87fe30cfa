/*
 * Exposes the view of the currently selected bottom navigation tab.
 */
package com.selmetec.youla.providers

import android.view.View

interface SelectedBottomNavigationTabProvider {
    val selectedBottomNavigationTab: View
}
