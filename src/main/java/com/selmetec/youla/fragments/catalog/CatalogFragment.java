package com.selmetec.youla.fragments.catalog;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selmetec.youla.models.ColumnModeModel;

public final class CatalogFragment extends com.selmetec.youla.fragments.catalog.MainFragment {
    /**
     * The column count comes from ColumnModeModel, keyed by the user id, the key MainFragment
     * saves the mode under.
     */
    @Override
    protected GridLayoutManager createLayoutManager() {
        ColumnModeModel columnModeModel = new ColumnModeModel(getContext(), userId);
        int columns = columnModeModel.getMode();
        return new GridLayoutManager(context, columns);
    }
}
