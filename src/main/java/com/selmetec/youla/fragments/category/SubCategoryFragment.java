/*
 * Fragment that inflates its layout, binds categoryRv through ButterKnife, and reads a Field and a
 * default-category flag from the Bundle returned by j(). Only when that Field is present does it
 * give the list a vertical LinearLayoutManager and the adapter field, then pass id 0, null
 * arguments and itself to t().a(...). The loader factory builds a FieldLoader over a fresh
 * CategoryEntity with the stored flag and "subcategory". Both loader result callbacks have empty
 * bodies, and g() releases the binding.
 */
package com.selmetec.youla.fragments.category;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmetec.youla.activities.fields.CategoryActivity;
import com.selmetec.youla.adapters.field.CategoryAdapter;
import com.selmetec.youla.adapters.field.FieldAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.loader.FieldLoader;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.field.Field;

import java.util.List;

public class SubCategoryFragment extends YFragment implements LoaderManager.LoaderCallbacks<List<Field>>, FieldAdapter.FieldAdapterListener {
    @BindView(2131755404)
    RecyclerView categoryRv;

    private Unbinder binding;
    private CategoryAdapter adapter;
    private Field selectedField;
    private boolean isDefaultCategory;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968696, container, false);

        binding = ButterKnife.bind(this, view);

        selectedField = (Field) j().getParcelable("intent_field_key");
        // Falls back to false when the key is absent, and that value is what the FieldLoader
        // receives.
        isDefaultCategory = j().getBoolean("default_category_extra_25", false);
        if(selectedField != null) {
            categoryRv.setLayoutManager(new LinearLayoutManager(k()));
            categoryRv.setAdapter(adapter);
            t().a(0, null, this);
        }

        return view;
    }

    @Override
    public Loader<List<Field>> a(int id, Bundle args) {
        return new FieldLoader(k(), new CategoryEntity(), isDefaultCategory, "subcategory");
    }

    @Override
    public void a(Loader<List<Field>> loader, List<Field> data) {

    }

    @Override
    public void a(Loader<List<Field>> loader) {

    }

    @Override
    public void g() {
        super.g();
        // binding stays null if a(...) never ran, so the check skips unbinding; the generated
        // binder throws if unbind runs twice.
        if(binding != null) binding.unbind();
    }

    @Override
    public void onFieldSelected(Field field) {
        if (l() instanceof CategoryActivity) {

        }
    }

    @Override
    public void onCreateViewHolder(View view) {

    }
}
