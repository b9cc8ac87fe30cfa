package com.selmetec.youla.fragments.catalog;

import android.support.v7.widget.GridLayoutManager;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.models.ColumnModeModel;

public final class CatalogFragment extends com.selmetec.youla.fragments.catalog.MainFragment {
    /**
     * The column count comes from ColumnModeModel, keyed by the activity's entry point. When no
     * activity is attached, the entry point passed is null.
     */
    @Override
    protected GridLayoutManager createLayoutManager() {
        YActivity activity = getYActivity();
        String entryPoint = activity != null ? activity.getEntryPoint() : null;
        ColumnModeModel columnModeModel = new ColumnModeModel(k(), entryPoint);
        int columns = columnModeModel.getMode();
        return new GridLayoutManager(context, columns);
    }
}
