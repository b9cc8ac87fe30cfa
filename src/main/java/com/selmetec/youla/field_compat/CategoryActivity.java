/*
 * Lets the user pick a category from a list loaded through FieldLoader with type "category", and
 * returns the choice as the "intent_field_key" extra. A tap on a field with an empty id, or on a
 * subcategory, ends the activity with a result. Any other field is copied into selectedField, and
 * a SubCategoryFragment is pushed to show its children. If the first load comes back empty,
 * setLoading(true) starts a field download. The broadcast handled by FieldDependActivity then
 * restarts the loader when the download completes, or finishes the activity when it fails.
 */
package com.selmetec.youla.field_compat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.views.TintToolbar;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends FieldDependActivity
        implements LoaderManager.LoaderCallbacks<List<Field>>, FieldAdapter.FieldAdapterListener {
    @BindView(R.id.toolbar)
    TintToolbar toolbar;
    @BindView(R.id.category_rv)
    RecyclerView categoryRV;

    CategoryAdapter categoryAdapter;

    private Field selectedField;
    /**
     * Passed to every FieldLoader and forwarded to the fragment, so each list level can start with
     * a generated "all" entry.
     */
    private boolean useDefault;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setNavigationContentDescription(R.string.accessibility_navigation_back_toolbar);
        toolbar.tint();

        selectedField = getFieldFromIntent();
        useDefault = getIntent().getBooleanExtra("use_default", false);
        Drawable defaultIcon = ImageTools.tintDrawable(
                ContextCompat.getDrawable(this, R.drawable.default_category_icon),
                ContextCompat.getColor(this, R.color.default_category_icon));
        categoryAdapter = new CategoryAdapter(selectedField, defaultIcon);
        categoryAdapter.setListener(this);
        categoryRV.setLayoutManager(new LinearLayoutManager(this));
        categoryRV.setAdapter(categoryAdapter);

        // With "check_fields_key" set, no load starts here; setLoading shows the loading screen,
        // and the loader starts only from onFieldDownloadComplete through restartLoader.
        if (!getIntent().getBooleanExtra("check_fields_key", false)) {
            LoaderManager.getInstance(this).initLoader(0, null, this);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // FieldDependActivity.onCreate calls this with false, which does nothing unless
        // "check_fields_key" is set. In either firing case, super.setLoading receives false.
        if (isLoading || getIntent().getBooleanExtra("check_fields_key", false)) {
            super.setLoading(false);
            showFullScreenLoading();
        }
    }

    @Override
    public void onFieldDownloadComplete() {
        // Restart, not init, so the query runs again against the freshly downloaded fields.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
        hideFullScreenLoading();
    }

    @Override
    public void onFieldDownloadError() {
        showError();
        finish();
    }

    private Field getFieldFromIntent() {
        Field field = getIntent().getParcelableExtra("intent_field_key");
        if (field == null) {
            // Without an extra, an empty field of type "category" stands in as the selection, so
            // the adapter and the result always have a non-null field.
            field = new Field();
            field.setType("category");
        }
        return field;
    }

    @Override
    public void onBackPressed() {
        // The title is reset before the back stack pops, because opening a subcategory level
        // replaced it with the field's name.
        toolbar.setTitle(R.string.filter_title);
        super.onBackPressed();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("intent_field_key", selectedField);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Loader<List<Field>> onCreateLoader(int id, Bundle args) {
        return new FieldLoader(this, selectedField, useDefault, "category");
    }

    @Override
    public void onLoadFinished(Loader<List<Field>> loader, List<Field> data) {
        if (data != null && data.size() > 0) {
            categoryAdapter.setFields(data);
        } else {
            setLoading(true);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Field>> loader) { }

    @Override
    public void onFieldClick(Field field) {
        // A field with an empty id, such as the generated default entry, is returned as the whole
        // selection.
        if (TextUtils.isEmpty(field.getId())) {
            selectedField = field;
            finishWithResult();
        } else if ("subcategory".equals(field.getType())) {
            List<Field> fieldList = new ArrayList<Field>();
            fieldList.add(field);
            // The subcategory becomes the only child of the current selection, which copyData
            // filled on the way down.
            selectedField.setChildList(fieldList);
            finishWithResult();
        } else {
            // This changes selectedField in place; the adapter's highlight does not change,
            // because CategoryAdapter keeps its own copy.
            selectedField.copyData(field);
            toolbar.setTitle(field.getName());
            Intent intent = new Intent();
            intent.putExtra("intent_field_key", selectedField);
            intent.putExtra("use_default", useDefault);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left_with_leave,
                    R.anim.slide_in_left, R.anim.slide_out_left_with_leave);
            // The Intent only builds the argument Bundle; the fragment reads "intent_field_key"
            // and "use_default" from it.
            transaction.replace(R.id.content, SubCategoryFragment.newInstance(intent.getExtras()));
            // Added to the back stack so that back returns from the subcategory list to this
            // category list.
            transaction.addToBackStack("sbct_frgmt");
            transaction.commit();
        }
    }

    @Override
    public void onCreateViewHolder(View view) {
    }
}
