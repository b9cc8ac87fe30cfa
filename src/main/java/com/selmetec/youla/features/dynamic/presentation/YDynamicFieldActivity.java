/*
 * Hosts a list of dynamic form items built from the launching intent's extras and shows them
 * through FieldDynamicAdapter. DynamicActionHelper handles item actions and activity results. The
 * helper reaches back into the activity through the callback methods for the adapter, for a fresh
 * copy of this screen's intent and for dismissing the keyboard. Both the toolbar's navigation
 * button and back press hand the result to the helper before the activity finishes.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.features.dynamic.presentation.adapter.FieldDynamicAdapter;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

public class YDynamicFieldActivity extends BaseActivity implements DynamicActionHelper.DynamicActionCallback, HasAndroidInjector {

    /**
     * The members injector in the same package assigns these fields directly, so they cannot be
     * private. Both must be set before onCreate uses them.
     */
    @Inject ImageLoader imageLoader;

    View rootView;
    Toolbar toolbar;
    RecyclerView recyclerView;

    @Inject DynamicItemCreator dynamicItemCreator;
    private FieldDynamicAdapter adapter;
    private DynamicActionHelper actionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_field);
        rootView = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        View insetAppBar = findViewById(R.id.appbar);
        // System bar and display cutout insets pad the app bar at the top and the list at the
        // bottom.
        WindowInsetsKt.applyInsets(insetAppBar, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(recyclerView, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());

        // Created before setupRecyclerView, which hands it to the adapter as the item action
        // listener.
        actionHelper = new DynamicActionHelper(this);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        setupRecyclerView();

        toolbar.setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));

        List<AbsDynamicItem> items = dynamicItemCreator.prepareItems(getIntent());
        // An empty item list closes the screen at once without showing it.
        if (!items.isEmpty()) {
            adapter.update(items);
        } else {
            finish();
        }
    }

    private void setupRecyclerView() {
        adapter = new FieldDynamicAdapter(this.imageLoader);
        adapter.setItemActionListener(actionHelper);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Adapter updates do not resize the list itself, so RecyclerView can skip relaying out its
        // own bounds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void clearFocus() {
        rootView.requestFocus();
        ActivityKt.hideSoftKeyboard(this);
    }

    @Override
    public Intent provideGroupIntent() {
        Intent i = new Intent(this, YDynamicFieldActivity.class);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            i.putExtras(extras);
        }
        return i;
    }

    @Override
    public FieldDynamicAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        actionHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not call super. The helper sets the result first, then the activity finishes itself.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        actionHelper.setGroupResult();
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
