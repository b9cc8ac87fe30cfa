/*
 * Shows the child categories of a parent category as a list and descends automatically when a
 * level holds only one category that has children. The parent, the selected category, the
 * presentation string and the view settings come from the fragment arguments or the saved state.
 * Once the activity exists, the fragment loads the top categories, swaps the parent for its
 * top-level copy, preloads data on the work scheduler and then starts loader 0. Each load result
 * either restarts the loader one level deeper or fills the adapter. Any error shows a toast, logs
 * it, hides the dialog and navigates back.
 */
package com.selmetec.youla.fragments.category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.fields.CategoryActivity;
import com.selmetec.youla.activities.product.CreateProductActivity;
import com.selmetec.youla.adapters.CategoryAdapter;
import com.selmetec.youla.adapters.item.category.CategoryViewSettings;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.ChooseCategoryInteractor;
import com.selmetec.youla.loader.CategoryLoader;
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.category.CursorToCategoryMapper;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.category.CategoryClickDelegate;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CategoryFragment extends YFragment implements LoaderManager.LoaderCallbacks<List<Category>>, Injectable {
    /**
     * These keys are shared by the arguments bundle and the saved-state bundle, so init can read
     * the same fields from either.
     */
    private static final String SELECTED_CATEGORY_EXTRA_KEY = "selected_category_extra_key";
    private static final String PARENT_CATEGORY_EXTRA_KEY = "parent_category_extra_key";
    private static final String CATEGORY_PRESENTATION_EXTRA_KEY = "CATEGORY_PRESENTATION_EXTRA_KEY";
    private static final String VIEW_HOLDER_SETTINGS = "view_holder_settings";
    /**
     * The constructor gives both categories a fake instance, so they are non-null even when the
     * bundle lacks them.
     */
    private Category parentCategory;
    private Category selectedCategory;
    private RecyclerView recyclerView;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    /**
     * Captured in onCreateView and later handed to the loader in onCreateLoader.
     */
    private Context context;
    private CategoryAdapter adapter;

    private CategoryViewSettings viewHolderSettings;

    private String presentation;

    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    CategoryInteractor categoryInteractor;
    @Inject
    ChooseCategoryInteractor chooseCategoryInteractor;

    @Inject
    ImageLoaderProvider imageLoader;
    @Inject
    CursorToCategoryMapper cursorToCategoryMapper;

    /**
     * Built in onActivityCreated from the view settings and selected category read by init, and
     * used only in onLoadFinished.
     */
    private CategoryListToCategoryItemListMapper mapper;

    /**
     * Packs all four values into the arguments. A null parent or selected category is stored as
     * is, and init then keeps the fake defaults.
     */
    public static CategoryFragment getInstance(Category parentCategory, Category selectedCategory, String presentation, CategoryViewSettings viewHolderSettings) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(VIEW_HOLDER_SETTINGS, viewHolderSettings);
        args.putParcelable(PARENT_CATEGORY_EXTRA_KEY, parentCategory);
        args.putParcelable(SELECTED_CATEGORY_EXTRA_KEY, selectedCategory);
        args.putString(CATEGORY_PRESENTATION_EXTRA_KEY, presentation);
        fragment.setArguments(args);
        return fragment;
    }

    public CategoryFragment() {
        parentCategory = Category.getFAKE_INSTANCE();
        selectedCategory = Category.getFAKE_INSTANCE();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.fragment_category, container, false);
        appBarLayout = result.findViewById(R.id.app_bar_layout);
        toolbar = result.findViewById(R.id.toolbar);
        recyclerView = result.findViewById(R.id.recyclerview);

        context = getContext();
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the toolbar title and the mapper are set up, because both read the
        // fields that init fills.
        init(savedInstanceState);
        CategoryClickDelegate categoryClickDelegate = new CategoryClickDelegate(requireActivity());
        adapter = new CategoryAdapter(imageLoader, LayoutInflater.from(requireContext()));
        addDisposable(adapter.getEvents().subscribe(categoryClickDelegate));
        // The app bar is shown only when the host is a CreateProductActivity and is hidden for any
        // other host.
        appBarLayout.setVisibility(getActivity() instanceof CreateProductActivity ? View.VISIBLE : View.GONE);
        toolbar.setTitle(parentCategory.title);
        toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The dialog stays up until onLoadFinished shows items or finds an empty list, or until
        // handleThrowable runs.
        showFullScreenDialog();
        mapper = new CategoryListToCategoryItemListMapper(viewHolderSettings, selectedCategory);
        // Loading happens in sequence: first top categories, then preloadData on the work
        // scheduler with results on main, and only then the loader. A failure at either step goes
        // to handleThrowable.
        addDisposable(chooseCategoryInteractor.loadTopCategory(presentation,
                (topCategories) -> {
                    // If the parent has id "5" and a top category with id "5" exists, that top
                    // entry, with its own subcategory list, becomes the parent. Otherwise the
                    // parent is kept.
                    this.parentCategory = getTopCategory(this.parentCategory, topCategories);
                    addDisposable(categoryInteractor.preloadData()
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .subscribe(() -> getLoaderManager().initLoader(0, null, this), this::handleThrowable));
                }, this::handleThrowable));
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityTitle();
    }

    private void init(Bundle savedInstanceState) {
        // Saved state is preferred over arguments. The parent and selected category are replaced
        // only when present, while presentation and view settings are taken as they are and may be
        // null.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        final Category parent = savedInstanceState.getParcelable(PARENT_CATEGORY_EXTRA_KEY);
        if (parent != null) {
            parentCategory = parent;
        }
        final Category selected = savedInstanceState.getParcelable(SELECTED_CATEGORY_EXTRA_KEY);
        if (selected != null) {
            selectedCategory = selected;
        }

        presentation = savedInstanceState.getString(CATEGORY_PRESENTATION_EXTRA_KEY);
        viewHolderSettings = savedInstanceState.getParcelable(VIEW_HOLDER_SETTINGS);
    }

    @NonNull
    @Override
    public Loader<List<Category>> onCreateLoader(int id, @Nullable Bundle bundle) {
        // The query is driven by the current parent's id and subcategory id list, so it reflects
        // any replacement done by getTopCategory or the descent step.
        return new CategoryLoader(
                context,
                parentCategory.id,
                parentCategory.subcategoriesIdList,
                presentation,
                true,
                cursorToCategoryMapper);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<Category>> loader, List<Category> items) {
        // Top categories are loaded again on every loader result, so that getCategory can search
        // them.
        addDisposable(chooseCategoryInteractor.loadTopCategory(presentation,
                (topCategories) -> {
                    // An empty result only hides the dialog and leaves the adapter unchanged.
                    // Exactly one non-null item with children triggers a descent. Any other result
                    // is mapped and shown.
                    if (items.size() > 0) {
                        Category category = items.get(0);
                        if (items.size() == 1 && category != null && category.hasChilds) {
                            // For item "7" and a top category T listing ["7","8"], T becomes the
                            // parent so both siblings load. If T lists only ["7"], it does not
                            // match, and item 7 itself becomes the parent.
                            Category tmp = getCategory(category.id, topCategories);
                            this.parentCategory = tmp == null ? items.get(0) : tmp;
                            // Re-queries with the new parent while the dialog stays visible. The
                            // new result comes back through onLoadFinished, so a chain of
                            // single-child levels descends one level per load.
                            getLoaderManager().restartLoader(0, null, this);
                            setActivityTitle();
                        } else {
                            hideFullScreenDialog();
                            adapter.setItems(mapper.map(items));
                        }
                    } else {
                        hideFullScreenDialog();
                    }
                }, this::handleThrowable));
    }

    /**
     * Linear search by id. TextUtils.equals treats two null ids as equal, and the given category
     * is returned unchanged when nothing matches.
     */
    private Category getTopCategory(Category category, List<Category> topCategories) {
        for (Category top : topCategories) {
            if (TextUtils.equals(top.id, category.id)) {
                return top;
            }
        }
        return category;
    }

    /**
     * Only top categories with more than one subcategory id qualify. Returns null when none lists
     * the id.
     */
    private Category getCategory(String categoryId, List<Category> topCategories) {
        for (Category category : topCategories) {
            if (category.subcategoriesIdList != null
                    && category.subcategoriesIdList.size() > 1
                    && category.subcategoriesIdList.contains(categoryId)) {
                return category;
            }
        }
        return null;
    }

    /**
     * The title is pushed only to a CategoryActivity host; any other host is left untouched.
     */
    private void setActivityTitle() {
        YActivity activity = getYActivity();

        if (activity instanceof CategoryActivity) {
            ((CategoryActivity) activity).setToolbarTitle(parentCategory);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<Category>> loader) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current parent, which may already be a descended level, so re-creation resumes
        // from there.
        outState.putParcelable(PARENT_CATEGORY_EXTRA_KEY, parentCategory);
        outState.putParcelable(SELECTED_CATEGORY_EXTRA_KEY, selectedCategory);
        outState.putString(CATEGORY_PRESENTATION_EXTRA_KEY, presentation);
        outState.putParcelable(VIEW_HOLDER_SETTINGS, viewHolderSettings);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the current parent, which may have changed from the argument value through
     * getTopCategory or descent.
     */
    public Category getParentCategory() {
        return parentCategory;
    }

    /**
     * Shared error path for both interactor chains. It ends by navigating back, so the user leaves
     * this screen on any failure.
     */
    private void handleThrowable(Throwable throwable) {
        showToast(ThrowableKt.getMessageType(throwable, requireContext()));
        Timber.e(throwable);
        hideFullScreenDialog();
        requireActivity().onBackPressed();
    }
}
