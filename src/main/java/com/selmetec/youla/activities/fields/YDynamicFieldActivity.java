/*
 * Shows a list of dynamic form items built from the launching intent. Every item action, picker
 * result and dialog confirmation goes to a DynamicActionHelper, which reads and updates the
 * adapter through the callback methods here. The screen closes immediately if the intent yields no
 * items. Back navigation always stores the group result before finishing.
 */
package com.selmetec.youla.activities.fields;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.baseadapter.FieldDynamicAdapter;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.utils.dynamic.DynamicActionHelper;
import com.selmetec.youla.utils.dynamic.DynamicItemCreator;

import java.util.List;

public class YDynamicFieldActivity extends YActivity implements DynamicActionHelper.DynamicActionCallback {

    View rootView;
    Toolbar toolbar;
    RecyclerView recyclerView;

    private FieldDynamicAdapter adapter;
    private DynamicActionHelper dynamicActionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_field);
        rootView = findViewById(ru.albenix.amru.R.id.root);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        // Created before initRecyclerView because the adapter registers this helper as its item
        // action listener.
        dynamicActionHelper = new DynamicActionHelper(this);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        initRecyclerView();

        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);

        toolbar.setTitle(title);
        List<AbsDynamicItem> items = new DynamicItemCreator(this).prepareItems(getIntent());

        // With nothing to show, the activity finishes instead of displaying an empty list.
        if (!items.isEmpty()) {
            adapter.update(items);
        } else {
            finish();
        }
    }

    private void initRecyclerView() {
        adapter = new FieldDynamicAdapter();
        adapter.setItemActionListener(dynamicActionHelper);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dynamicActionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void clearFocus() {
        // Moving focus to the root takes it off any edited field before the keyboard is hidden.
        rootView.requestFocus();
        hideSoftKeyboard();
    }

    @Override
    public FieldDynamicAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Intent provideGroupIntent() {
        // Opens another instance of this screen with a copy of every current extra, so a nested
        // group starts from the same input. With no extras it gets a bare intent.
        Intent intent = new Intent(this, YDynamicFieldActivity.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void onPositiveClick(String name, List<SelectItem.Value> values) {
        dynamicActionHelper.onPositiveClick(name, values);
    }

    @Override
    public void onBackPressed() {
        // Set on every back press, so leaving by back still reports a result through the helper.
        dynamicActionHelper.setGroupResult();
        finish();
    }

    @Override
    public YActivity getYActivity() {
        return this;
    }
}
