/*
 * Shows a list of categories in a RecyclerView, with one marked as selected, and forwards item
 * clicks to a CategoryClickDelegate bound to the host activity. getInstance packs the category
 * list and the selected category into the arguments, and onCreateView inflates the layout and
 * looks up the views. onActivityCreated reads state from the saved bundle, or from the arguments
 * on first creation, then builds the mapper and adapter and fills the list. onResume sets the
 * toolbar title from the parent category when the host is a CategoryActivity, and
 * onSaveInstanceState writes the three values back under the keys init reads.
 */
package com.selmetec.youla.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.fields.CategoryActivity;
import com.selmetec.youla.activities.product.CreateProductActivity;
import com.selmetec.youla.adapters.CategoryAdapter;
import com.selmetec.youla.adapters.item.category.CategoryViewSettings;
import com.selmetec.youla.adapters.item.category.ViewType;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.category.CategoryClickDelegate;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class FilterCategoryFragment extends YFragment implements Injectable {
    /**
     * getInstance, init and onSaveInstanceState share these keys, so the initial arguments and a
     * saved bundle are read the same way; renaming one breaks restoring.
     */
    private static final String CATEGORY_LIST_EXTRA_KEY = "category_extra_25";
    private static final String PARENT_CATEGORY_EXTRA_KEY = "parent_category_extra_key";
    private static final String SELECTED_CATEGORY_EXTRA_KEY = "selected_category_extra_key";
    @Inject
    ImageLoaderProvider imageLoader;
    private CategoryAdapter adapter;
    AppBarLayout appBarLayout;
    private ArrayList<Category> categoryEntities;
    private CategoryListToCategoryItemListMapper mapper;
    /**
     * Both categories start as the fake instance until init replaces them.
     */
    private Category parentCategory = Category.getFAKE_INSTANCE();
    RecyclerView recyclerView;
    private Category selectedCategory = Category.getFAKE_INSTANCE();

    /**
     * No parent category is stored here, so on first creation init finds none and keeps the fake
     * instance as the parent.
     */
    public static FilterCategoryFragment getInstance(Category selectedCategory,
                                                     ArrayList<Category> categories) {
        FilterCategoryFragment fragment = new FilterCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(CATEGORY_LIST_EXTRA_KEY, categories);
        args.putParcelable(SELECTED_CATEGORY_EXTRA_KEY, selectedCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // The views must be bound here, because onActivityCreated uses appBarLayout and
        // recyclerView right after.
        bind(view);
        return view;
    }

    private void bind(View view) {
        this.appBarLayout = (AppBarLayout) view.findViewById(R.id.toolbar_layout);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init has to run before the mapper is built, because the mapper takes selectedCategory
        // and maps categoryEntities, and init sets both.
        init(savedInstanceState);
        mapper = new CategoryListToCategoryItemListMapper(
                CategoryViewSettings.createSettings(ViewType.DEFAULT),
                selectedCategory
        );
        this.adapter = new CategoryAdapter(imageLoader, LayoutInflater.from(requireContext()));
        // The click subscription goes through addDisposable, so its lifetime follows the
        // fragment's disposable handling rather than the adapter's.
        addDisposable(adapter.getEvents().subscribe(new CategoryClickDelegate(requireActivity())));
        // The toolbar is only shown when picking a category while creating a product
        this.appBarLayout.setVisibility(getActivity() instanceof CreateProductActivity ? View.VISIBLE : View.GONE);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        // The list is mapped and set once. Later changes to categoryEntities don't reach the
        // adapter unless setItems is called again.
        this.adapter.setItems(mapper.map(categoryEntities));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is applied again each time the fragment returns
        // to the foreground.
        setActivityTitle();
    }

    private void init(Bundle savedInstanceState) {
        // A saved bundle takes priority over the arguments. On first creation savedInstanceState
        // is null and the arguments from getInstance are used.
        if (savedInstanceState == null) savedInstanceState = getArguments();

        final Category parentCategory = savedInstanceState.getParcelable(PARENT_CATEGORY_EXTRA_KEY);
        // A missing parent falls back to the fake instance. After a recreation, the parent written
        // by onSaveInstanceState is restored here.
        if (parentCategory == null)
            this.parentCategory = Category.getFAKE_INSTANCE();
        else
            this.parentCategory = parentCategory;

        Category selectedCategory = savedInstanceState.getParcelable(SELECTED_CATEGORY_EXTRA_KEY);
        if (selectedCategory == null)
            this.parentCategory = Category.getFAKE_INSTANCE();
        else
            this.selectedCategory = selectedCategory;

        // The list is taken as stored, with no null check, and is later passed straight to
        // mapper.map.
        this.categoryEntities = savedInstanceState.getParcelableArrayList(CATEGORY_LIST_EXTRA_KEY);
    }

    private void setActivityTitle() {
        YActivity activity = getYActivity();
        // Only a CategoryActivity host gets a title from the parent category; any other host is
        // left unchanged.
        if (activity instanceof CategoryActivity) ((CategoryActivity) activity).setToolbarTitle(this.parentCategory);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All three values are written under the same keys init reads, so a recreated fragment
        // restores the parent, the selection and the list it had.
        outState.putParcelable(PARENT_CATEGORY_EXTRA_KEY, this.parentCategory);
        outState.putParcelable(SELECTED_CATEGORY_EXTRA_KEY, this.selectedCategory);
        outState.putParcelableArrayList(CATEGORY_LIST_EXTRA_KEY, this.categoryEntities);
        super.onSaveInstanceState(outState);
    }
}
