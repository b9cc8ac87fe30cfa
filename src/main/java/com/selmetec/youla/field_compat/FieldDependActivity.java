/*
 * Base activity for screens that depend on downloaded field data. It registers a receiver for the
 * field download complete and error broadcasts in onCreate and unregisters it in onDestroy,
 * passing each to an abstract callback. setLoading starts a FieldLoadManager load. It also sizes a
 * field view to a multiple of a reference row's height, and waits for layout when the row has not
 * been measured yet.
 */
package com.selmetec.youla.field_compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;

public abstract class FieldDependActivity extends YActivity {
    /**
     * Zero means no multiplier is pending; updateFieldRow's posted resize runs only when this is
     * positive.
     */
    private int rowMultiplier = 0;
    private View fieldRow;
    private View fieldView;
    private BroadcastReceiver fieldReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Two separate checks on the action; an intent carries one action, so at most one
            // callback runs.
            if ("com.selmetec.youla.FIELD_DOWNLOADING_COMPLETE".equals(action)) {
                onFieldDownloadComplete();
            }

            if ("com.selmetec.youla.FIELD_DOWNLOADING_ERROR".equals(action)) {
                onFieldDownloadError();
            }
        }
    };

    public abstract void onFieldDownloadComplete();
    public abstract void onFieldDownloadError();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerFieldReceiver();
        // Runs during the subclass's super.onCreate, so an override such as CategoryActivity's
        // sees its own fields still unset.
        setLoading(false);
    }

    public void updateFieldRow(View fieldRow) {
        // Only the first row is kept; later calls are ignored.
        if (this.fieldRow == null) {
            this.fieldRow = fieldRow;
            if (fieldView != null) {
                final View row = fieldRow;
                // Posted so the height is read after layout; before measuring, getHeight returns 0
                // and the resize is skipped. Example: a row 48 px high with multiplier 3 makes
                // fieldView 144 px high.
                fieldRow.post(new Runnable() {
                    @Override
                    public void run() {
                        final int height = row.getHeight();
                        if (height > 0 && rowMultiplier > 0) {
                            ViewGroup.LayoutParams params = fieldView.getLayoutParams();
                            params.height = height * rowMultiplier;
                            fieldView.setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    public void setFieldView(View fieldView) {
        this.fieldView = fieldView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterFieldReceiver();
    }

    private void registerFieldReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmetec.youla.FIELD_DOWNLOADING_COMPLETE");
        filter.addAction("com.selmetec.youla.FIELD_DOWNLOADING_ERROR");
        // Registered for the whole activity lifetime, so the callbacks can run while a subclass's
        // loader is active.
        registerReceiver(fieldReceiver, filter);
    }

    /**
     * With a measured row the view is resized now; otherwise the multiplier is stored for
     * updateFieldRow, or applied after layout when the row is already known.
     */
    public void applyRowHeight(View v, int rowMultiplier) {
        // Only the first view is remembered for updateFieldRow; later calls still resize the v
        // passed in.
        if (fieldView == null) {
            fieldView = v;
        }

        if (fieldRow != null && fieldRow.getHeight() > 0) {
            final int row = fieldRow.getHeight();
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Example: a measured row of 56 px with rowMultiplier 4 gives a height of 224 px.
            params.height = row * rowMultiplier;
            v.setLayoutParams(params);
        } else {
            // Stored even when the row is already known, since updateFieldRow's posted resize
            // reads it.
            this.rowMultiplier = rowMultiplier;
            if (fieldRow != null) {
                final View row = fieldRow;
                final View target = v;
                final int multiplier = rowMultiplier;
                row.post(new Runnable() {
                    @Override
                    public void run() {
                        final int height = row.getHeight();
                        if (height > 0 && multiplier > 0) {
                            ViewGroup.LayoutParams params = target.getLayoutParams();
                            params.height = height * multiplier;
                            target.setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    public void setLoading(boolean isLoading) {
        // Each call builds a new FieldLoadManager with the application's request manager, and the
        // flag goes straight to loadFields.
        new com.selmetec.youla.category.FieldLoadManager(this, YApplication.getApplication(this).requestManager).loadFields(isLoading);
    }

    public void showError() {
        Toast.makeText(this, R.string.common_load_failed, Toast.LENGTH_SHORT).show();
    }

    private void unregisterFieldReceiver() {
        unregisterReceiver(fieldReceiver);
    }


}
