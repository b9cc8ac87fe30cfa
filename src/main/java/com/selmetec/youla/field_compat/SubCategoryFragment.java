/*
 * Shows the children of the field passed in its arguments, which CategoryActivity pushes when a
 * non-subcategory field is tapped. A FieldLoader with type "subcategory" queries fields whose
 * parent_id is the parent's id, optionally led by an "all" entry. The row that matches the
 * parent's current subcategory is highlighted. Taps are forwarded to
 * CategoryActivity.onFieldClick, which ends the activity for subcategory rows or opens another
 * level otherwise.
 */
package com.selmetec.youla.field_compat;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.field.Field;

import java.util.List;

public class SubCategoryFragment extends YFragment implements LoaderManager.LoaderCallbacks<List<Field>>,
        FieldAdapter.FieldAdapterListener {
    @BindView(R.id.category_rv)
    RecyclerView categoryRv;
    private Unbinder unbinder;

    private Field parentField;
    private boolean useDefault;

    private CategoryAdapter adapter;

    public static SubCategoryFragment newInstance(Bundle extras) {

        // The extras Bundle is used as the arguments as is, so it must hold "intent_field_key" and
        // may hold "use_default".
        Bundle args = extras;
        SubCategoryFragment fragment = new SubCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);

        unbinder = ButterKnife.bind(this, view);

        parentField = getArguments().getParcelable("intent_field_key");
        useDefault = getArguments().getBoolean("use_default", false);

        // With no parent field, no adapter is built and no loader starts, so onLoadFinished is
        // never called with a null adapter.
        if (parentField != null) {
            // No default icon is passed, so rows here get an icon only from an icon URL.
            adapter = new CategoryAdapter(parentField.getSubCategory(), null);
            adapter.setListener(this);
            categoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
            categoryRv.setAdapter(adapter);
            LoaderManager.getInstance(this).initLoader(0, null, this);
        }

        return view;
    }

    @Override
    public Loader<List<Field>> onCreateLoader(int id, Bundle args) {
        return new FieldLoader(getContext(), parentField, useDefault, "subcategory");
    }

    @Override
    public void onLoadFinished(Loader<List<Field>> loader, List<Field> data) {
        // FieldLoader always returns a list, empty when nothing matches, so this never clears the
        // adapter to null.
        adapter.setFields(data);
    }

    @Override
    public void onLoaderReset(Loader<List<Field>> loader) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the ButterKnife-bound view so the fragment keeps no reference to the
            // destroyed view hierarchy.
            unbinder.unbind();
        }
    }

    @Override
    public void onFieldClick(Field field) {
        FragmentActivity activity = getActivity();
        // Clicks are dropped when the host is any other activity.
        if (activity instanceof CategoryActivity) {
            ((CategoryActivity)activity).onFieldClick(field);
        }
    }

    @Override
    public void onCreateViewHolder(View view) {
    }
}
