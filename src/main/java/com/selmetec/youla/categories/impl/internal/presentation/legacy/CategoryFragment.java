/*
 * Shows the subcategories of a parent category as a list, and steps down a level by itself when a
 * level holds a single category that has children. On activity creation it restores its settings,
 * builds the adapter and list mapper, and starts an Rx chain. That chain fetches top categories,
 * swaps the parent for its matching top-category entry, checks for children and preloads category
 * data. Only when the chain completes does setupToolbar start loader 0. Each loader delivery
 * fetches top categories again, and onCategoriesLoaded then either restarts the loader with a
 * deeper parent or fills the adapter. parentCategory is the state that the Rx chain, the loader
 * and the toolbar all read and replace.
 */
package com.selmetec.youla.categories.impl.internal.presentation.legacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.RecyclerViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.TopCategoryInteractor;
import com.selmetec.youla.categories.api.presentation.CategoryListToCategoryItemListMapper;
import com.selmetec.youla.categories.api.presentation.CategorySourceScreen;
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings;
import com.selmetec.youla.categories.impl.internal.data.CategoryLoader;
import com.selmetec.youla.categories.impl.internal.data.mapper.CursorToCategoryMapper;
import com.selmetec.youla.categories.impl.internal.presentation.adapter.CategoryAdapter;
import com.selmetec.youla.categories.impl.internal.presentation.adapter.CategoryItemDecorationKt;
import com.selmetec.youla.categories.impl.internal.presentation.delegate.CategoryClickDelegate;
import com.selmetec.youla.categories.impl.internal.presentation.mapper.CategoryListToCategoryItemListMapperImpl;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * The fragment is its own loader callbacks, so results of the CategoryLoader built in
 * onCreateLoader arrive in onLoadFinished.
 */
public class CategoryFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<List<Category>>, Injectable {

    /**
     * These five keys serve both the arguments written by getInstance and the state written by
     * onSaveInstanceState, so readArguments reads either bundle the same way.
     */
    private static final String KEY_PARENT_CATEGORY_EXTRA = "parent_category_extra_key";
    private static final String KEY_SELECTED_CATEGORY_EXTRA = "selected_category_extra_key";
    private static final String KEY_CATEGORY_PRESENTATION = "CATEGORY_PRESENTATION_EXTRA_KEY";
    private static final String KEY_VIEW_SETTING_EXTRA = "view_holder_settings";
    private static final String KEY_SOURCE_SCREEN_EXTRA = "source_screen_key";

    private AppBarLayout appBar;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private String presentation;
    /**
     * Both start as the fake instance so they are not null when a bundle lacks them; readArguments
     * overwrites them only with non-null values.
     */
    private Category parentCategory = Category.getFAKE_INSTANCE();
    private Category selectedCategory = Category.getFAKE_INSTANCE();
    private CategoryViewSettings viewSettings;
    /**
     * Captured in onCreateView and later handed to CategoryLoader in onCreateLoader.
     */
    private Context context;
    @Inject
    TopCategoryInteractor topCategoryInteractor;
    @Inject
    CursorToCategoryMapper cursorToCategoryMapper;
    @Inject
    ImageLoader imageLoader;
    @Inject
    CategoryInteractor categoryInteractor;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    AdapterItemAsyncDiffConfig diffConfig;
    private CategorySourceScreen sourceScreen;
    /**
     * Built in onActivityCreated once viewSettings and selectedCategory are known, and used only
     * when a level is actually shown.
     */
    private CategoryListToCategoryItemListMapper listMapper;

    /**
     * Saved state is preferred over arguments, so a recreated fragment resumes at the deeper
     * parent it had reached, not the one it was opened with. Presentation, view settings and
     * source screen are taken exactly as stored.
     */
    private void readArguments(@Nullable Bundle savedInstanceState) {
        Bundle source = savedInstanceState == null ? getArguments() : savedInstanceState;
        Category parent = source.getParcelable(KEY_PARENT_CATEGORY_EXTRA);
        if (parent != null) {
            this.parentCategory = parent;
        }
        Category selected = source.getParcelable(KEY_SELECTED_CATEGORY_EXTRA);
        if (selected != null) {
            this.selectedCategory = selected;
        }
        this.presentation = source.getString(KEY_CATEGORY_PRESENTATION);
        this.viewSettings = source.getParcelable(KEY_VIEW_SETTING_EXTRA);
        this.sourceScreen = source.getParcelable(KEY_SOURCE_SCREEN_EXTRA);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run first, because everything below reads parentCategory, sourceScreen,
        // viewSettings or selectedCategory.
        readArguments(savedInstanceState);

        CategoryClickDelegate clicks = new CategoryClickDelegate(requireActivity());

        // Adapter click events are passed to CategoryClickDelegate, which holds the activity; the
        // subscription is registered through addDisposable.
        adapter = new CategoryAdapter(imageLoader, diffConfig.get());
        addDisposable(adapter.getEvents().subscribe(clicks));

        // The fragment's own app bar is visible only when it is opened from the create-product
        // screen; from any other source it is gone.
        boolean isCreateProductScreen = sourceScreen == CategorySourceScreen.CREATE_PRODUCT;
        appBar.setVisibility(isCreateProductScreen ? View.VISIBLE : View.GONE);
        toolbar.setTitle(parentCategory.title);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The loading state stays until onCategoriesLoaded shows a level or an empty result, or
        // until handleLoadError runs.
        showFullScreenLoading();

        listMapper = new CategoryListToCategoryItemListMapperImpl(viewSettings, selectedCategory);

        // The loader is not started here directly; it starts only after this chain completes, in
        // setupToolbar.
        loadTopCategories();

        // Top system-bar and cutout insets become padding on the app bar, and bottom ones become
        // padding on the list, so neither is drawn under the bars.
        WindowInsetsKt.applyInsets(
                appBar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        WindowInsetsKt.applyInsets(
                recyclerView,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    @NotNull
    @Override
    public Loader<List<Category>> onCreateLoader(int id, Bundle args) {
        // Reads parentCategory at creation time, so restarting the loader after parentCategory
        // changes queries the children of the new parent.
        return new CategoryLoader(
                context,
                parentCategory.id,
                parentCategory.subcategoriesIdList,
                presentation,
                true,
                cursorToCategoryMapper
        );
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Only inflates the layout and looks up views; they are configured later in
        // onActivityCreated.
        View root = inflater
                .inflate(com.selmetec.youla.categories.impl.R.layout.fragment_category, container, false);
        appBar = root.findViewById(com.selmetec.youla.categories.impl.R.id.category_app_bar);
        toolbar = root.findViewById(com.selmetec.youla.categories.impl.R.id.category_toolbar);
        recyclerView = root.findViewById(com.selmetec.youla.categories.impl.R.id.category_rv);
        context = getContext();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the host title each time the fragment resumes, because parentCategory may have
        // moved deeper in the meantime.
        updateToolbarTitle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current parentCategory, which may be deeper than the one passed in, so
        // readArguments continues from there after recreation.
        outState.putParcelable(KEY_PARENT_CATEGORY_EXTRA, parentCategory);
        outState.putParcelable(KEY_SELECTED_CATEGORY_EXTRA, selectedCategory);
        outState.putString(KEY_CATEGORY_PRESENTATION, presentation);
        outState.putParcelable(KEY_VIEW_SETTING_EXTRA, viewSettings);
        outState.putParcelable(KEY_SOURCE_SCREEN_EXTRA, sourceScreen);
        super.onSaveInstanceState(outState);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Runs on the work scheduler inside the chain. It replaces parentCategory with the
     * top-category entry that has the same id, if there is one, and then asks whether that id has
     * children.
     */
    private SingleSource<Boolean> checkHasChilds(List<Category> topCategories) throws Exception {
        parentCategory = resolveCategory(parentCategory, topCategories);
        return categoryInteractor.hasChilds(parentCategory.id);
    }

    /**
     * When the parent has no children, clearTime is called first; the preload runs in both cases,
     * and its completion gates setupToolbar.
     */
    private CompletableSource preloadCategories(Boolean hasChilds) throws Exception {
        if(!hasChilds) categoryInteractor.clearTime();
        return categoryInteractor.preloadData();
    }

    /**
     * Example: if the loader returns exactly one category whose hasChilds is true, that category
     * becomes the parent, the loader restarts and the title updates, so a run of single-child
     * levels is skipped without taps. Two or more categories, or a single one without children,
     * are shown. An empty list only clears the loading state. topCategories is not read here.
     */
    private void onCategoriesLoaded(List<Category> loadedCategories, List<Category> topCategories) throws Exception {
        if (loadedCategories.size() > 0) {
            Category firstCategory = loadedCategories.get(0);

            if(loadedCategories.size() == 1
                    && firstCategory != null && firstCategory.hasChilds) {
                parentCategory = loadedCategories.get(0);
                getLoaderManager().restartLoader(0, null, this);
                updateToolbarTitle();
            } else {
                hideFullScreenLoading();
                // Icons appear only when the view settings allow them and the first item has
                // children; the first item decides this for the whole list.
                boolean showIcon = viewSettings.getShowCategoryIcon() && firstCategory != null && firstCategory.hasChilds;
                RecyclerView.ItemDecoration[] decoration = new RecyclerView.ItemDecoration[]{
                        CategoryItemDecorationKt.categoryItemDecoration(requireContext(), showIcon, -1, R.color.background_solid)
                };
                RecyclerViewKt.setItemDecorations(recyclerView, decoration);

                // Items are mapped with the CREATE title type; the mapper already holds the
                // selected category from its construction.
                adapter.setItems(listMapper.map(loadedCategories, Category.TitleType.CREATE));
            }
        } else {
            hideFullScreenLoading();
        }
    }

    @Override
    public void onLoadFinished(@NotNull Loader<List<Category>> loader, List<Category> data) {
        // Every loader delivery fetches top categories again off the main thread and passes both
        // lists to onCategoriesLoaded on the main scheduler; a failure goes to handleLoadError.
        addDisposable(topCategoryInteractor
                .getTopCategories()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(
                        topCategories -> onCategoriesLoaded(data, topCategories),
                        this::handleLoadError
                )
        );
    }

    @Override
    public void onLoaderReset(@NotNull Loader<List<Category>> loader) {
        // nothing to do.
    }

    /**
     * Returns the current level, which can differ from the argument after top-category replacement
     * or automatic descent.
     */
    public Category getParentCategory() {
        return parentCategory;
    }

    /**
     * Runs on the main scheduler as the completion of loadTopCategories. initLoader reuses an
     * existing loader with id 0 instead of restarting it, while onCategoriesLoaded uses
     * restartLoader to move deeper.
     */
    private void setupToolbar() throws Exception {
        toolbar.setTitle(parentCategory.title);
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Linear search by id; TextUtils.equals treats two null ids as equal. Returns the first match,
     * or the checked category itself when nothing matches or the list is empty.
     */
    private Category resolveCategory(Category checkedCategory, List<Category> topCategories) {
        for (Category category : topCategories) {
            if (TextUtils.equals(category.id, checkedCategory.id)) {
                return category;
            }
        }

        return checkedCategory;
    }

    /**
     * Errors in this chain go to handleLoadError. setupToolbar is then never called, so no loader
     * starts.
     */
    private void loadTopCategories() {
        // The has-children check and the preload both run on the work scheduler, and setupToolbar
        // runs on the main scheduler.
        addDisposable(
                topCategoryInteractor.getTopCategories()
                        .flatMap(this::checkHasChilds)
                        .flatMapCompletable(this::preloadCategories)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(
                                this::setupToolbar,
                                this::handleLoadError
                        )
        );
    }

    /**
     * The toast text comes from ThrowableKt.getMessageType; the error is logged and the loading
     * state cleared before the activity is asked to go back.
     */
    private void handleLoadError(Throwable throwable) {
        showToast(ThrowableKt.getMessageType(throwable, requireContext()));
        Timber.e(throwable);
        hideFullScreenLoading();
        Activity activity = getActivity();
        // When there is an error loading categories, we leave the form
        if (activity != null) activity.onBackPressed();
    }

    /**
     * The host title changes only for the CATEGORY source screen, and that branch requires the
     * host to be a CategoryActivity; for other sources the fragment's own toolbar title is used.
     */
    private void updateToolbarTitle() {
        FragmentActivity activity = getActivity();
        if(sourceScreen == CategorySourceScreen.CATEGORY){
            ((CategoryActivity) activity).setToolbarTitle(parentCategory);
        }
    }

    /**
     * Writes the arguments that readArguments uses when there is no saved state. A null parent or
     * selected category falls back to the fake instance on reading.
     */
    public static CategoryFragment getInstance(
            Category parentCategory,
            Category selectedCategory,
            String presentation,
            CategoryViewSettings viewSettings,
            CategorySourceScreen sourceScreen
    ) {
        CategoryFragment categories = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_VIEW_SETTING_EXTRA, viewSettings);
        args.putParcelable(KEY_PARENT_CATEGORY_EXTRA, parentCategory);
        args.putParcelable(KEY_SELECTED_CATEGORY_EXTRA, selectedCategory);
        args.putParcelable(KEY_SOURCE_SCREEN_EXTRA, sourceScreen);
        args.putString(KEY_CATEGORY_PRESENTATION, presentation);
        categories.setArguments(args);
        return categories;
    }

}
