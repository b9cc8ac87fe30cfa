/*
 * Shows MainFragment's product list in one column, with no per-user column setting, unlike
 * CatalogFragment.
 */
package com.selmetec.youla.fragments.catalog;

import androidx.recyclerview.widget.GridLayoutManager;

public class SearchFragment extends com.selmetec.youla.fragments.catalog.MainFragment {
    @Override
    protected GridLayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 1);
    }
}
