/*
 * Base for activities that need the category list. On creation it shows a full-screen loader, runs
 * the subclass's onStartCheck, and then asks YCategoryManager to update if needed, passing itself
 * as the listener. A successful update does nothing here, and an error shows a toast. onDestroy
 * resets the manager's listener to null.
 */
package com.selmetec.youla.activities;

import android.os.Bundle;

import com.selmetec.youla.R;
import com.selmetec.youla.category.YCategoryManager;

public abstract class CategoryDependActivity extends YActivity implements YCategoryManager.UpdateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showFullScreenLoading();
        onStartCheck();
        YCategoryManager.get().updateIfNeed(this);
    }

    protected abstract void onStartCheck();

    @Override
    public void onSuccess() {}

    @Override
    public void onError() {
        showToast(R.string.category_list_load_errr_msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This activity was given to the manager in onCreate, so the listener is reset here when
        // the activity goes away.
        YCategoryManager.get().setOnUpdateListener(null);
    }
}
