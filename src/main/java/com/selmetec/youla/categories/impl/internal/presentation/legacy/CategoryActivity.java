/*
 * Lets the user pick a category by drilling down a tree, after optionally offering server
 * suggestions for a product. onCreate reads the tree and the product from the intent. On a fresh
 * start where the product has a header or description, it requests suggestions from CategoryApi,
 * maps each suggested id to its top parent through CategoryInteractor, and shows SuggestsFragment.
 * Otherwise it opens the tree at its root. Each level is a CategoryFragment added on the back
 * stack, and picking a category without children finishes with a result intent. The fields
 * category, selectionSource, suggestId and suggestPos are filled along the way and packed only in
 * finishWithResult.
 */
package com.selmetec.youla.categories.impl.internal.presentation.legacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.presentation.CategoryClickListener;
import com.selmetec.youla.categories.api.presentation.CategorySourceScreen;
import com.selmetec.youla.categories.api.presentation.model.CategoryViewSettings;
import com.selmetec.youla.categories.api.presentation.model.ViewType;
import com.selmetec.youla.categories.impl.R;
import com.selmetec.youla.categories.impl.internal.data.CategoryApi;
import com.selmetec.youla.categories.impl.internal.data.model.CategorySuggestion;
import com.selmetec.youla.categories.impl.internal.data.model.CategorySuggests;
import com.selmetec.youla.categories.impl.internal.presentation.adapter.LegacyCategorySuggestsAdapter;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.product.FeatureProduct;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;

import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class CategoryActivity extends BaseActivity implements
        LegacyCategorySuggestsAdapter.OnAllCategoriesClickListener,
        LegacyCategorySuggestsAdapter.OnSuggestClickListener,
        CategoryClickListener,
        HasAndroidInjector
{

    /**
     * Means no suggestion was picked. It is restored when the user switches from suggestions to
     * the full tree.
     */
    public static final int DEFAULT_SUGGEST_POS = -1;
    public static final String KEY_TOP_CATEGORY_ID = "key_top_category_id";

    @Inject
    CategoryApi categoryApi;

    @Inject
    SchedulersFactory schedulersFactory;

    @Inject
    CategoryInteractor categoryInteractor;

    /**
     * The current choice. It starts as the tree root and is the category returned in the result.
     */
    private Category category;

    /**
     * The tree from the intent, or the fake instance when the intent has none. When a product is
     * given, its subcategories are taken from the product's category.
     */
    private Category categoryTree;
    TintToolbar toolbar;
    private FeatureProduct product;

    /**
     * Stays null until a suggestion or tree choice is made, or until suggestions come back empty.
     * It is put into the result only when suggestsLoaded is true.
     */
    private CategorySelectionSource selectionSource;
    private String suggestId;
    private String presentationKey;
    private String topCategoryId;

    /**
     * Set only after a successful suggestion load. It gates whether selectionSource is written to
     * the result.
     */
    private boolean suggestsLoaded;
    private int suggestPos = DEFAULT_SUGGEST_POS;

    /**
     * Opens the level for the current category, with categoryTree.getNext() preselected.
     */
    private void showNextCategory() {
        openCategoryFragment(category, categoryTree.getNext());
    }

    /**
     * Adds the fragment rather than replacing it, so earlier levels stay underneath and a back
     * press reveals them. The back stack tag embeds the category id, so id 42 gives
     * "sbct_frgmt42". commitAllowingStateLoss lets this run from the asynchronous suggestion
     * callbacks even after state has been saved.
     */
    private void openCategoryFragment(Category category, Category selectedCategory) {
        Fragment categoryFragment = CategoryFragment
                .getInstance(category, selectedCategory, presentationKey,
                        CategoryViewSettings.createSettings(ViewType.DEFAULT), CategorySourceScreen.CATEGORY);
        setToolbarTitle(category);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        com.selmetec.youla.base.design.R.anim.right_to_left,
                        com.selmetec.youla.base.design.R.anim.to_left,
                        com.selmetec.youla.base.design.R.anim.from_left,
                        com.selmetec.youla.base.design.R.anim.left_to_right)
                .add(R.id.category_fragment_container, categoryFragment)
                .addToBackStack(backStackTagFor(category))
                .commitAllowingStateLoss();
    }

    /**
     * Suggestions always show the root title and use a fixed back stack tag. The service request
     * flag is derived from the product's deepest category.
     */
    private void showSuggestsFragment(@NotNull List<Category> suggests) {
        boolean isServiceRequestCategory = isServiceRequestCategory();
        Fragment suggestsFragment = SuggestsFragment.getInstance(suggests, categoryTree, isServiceRequestCategory);
        toolbar.setTitle(R.string.choose_root_category);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        com.selmetec.youla.base.design.R.anim.right_to_left,
                        com.selmetec.youla.base.design.R.anim.to_left,
                        com.selmetec.youla.base.design.R.anim.from_left,
                        com.selmetec.youla.base.design.R.anim.left_to_right)
                .add(R.id.category_fragment_container, suggestsFragment)
                .addToBackStack("sggst_frgmt")
                .commitAllowingStateLoss();
    }

    /**
     * These extra keys must match the ones read in onCreate and readCategoryExtra. The category
     * key is reused for the result in finishWithResult.
     */
    public static Intent getCallingIntent(
            Context context,
            Category category,
            FeatureProduct product,
            String categoryPresentationExtraKey,
            String topCategoryId) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("category_extra_25", category);
        intent.putExtra("product_extra_key", product);
        intent.putExtra("CATEGORY_PRESENTATION_EXTRA_KEY", categoryPresentationExtraKey);
        intent.putExtra(KEY_TOP_CATEGORY_ID, topCategoryId);
        return intent;
    }

    @Override
    public void onAllCategoriesClick() {
        this.selectionSource = CategorySelectionSource.USED_TREE;
        suggestPos = DEFAULT_SUGGEST_POS;
        setOutCategory(categoryTree.getRootCategory());
        showNextCategory();
    }

    @Override
    public void onBackPressed() {
        // The count is read before popping. With one entry or none left, popping would empty the
        // container, so the screen closes instead.
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount <= 1) {
            finish();
            //finish activity

        } else {
            super.onBackPressed();
            if (backStackEntryCount > 1) {
                // After the pop, the title comes from the fragment now on top. A CategoryFragment
                // shows its parent's title, or the root title when that title is empty; any other
                // fragment, such as the suggestions, gets the root title.
                Fragment f = getSupportFragmentManager()
                        .findFragmentById(R.id.category_fragment_container);
                if (f instanceof CategoryFragment) {
                    String parentCategoryName = ((CategoryFragment) f)
                            .getParentCategory()
                            .title;
                    toolbar.setTitle(TextUtils.isEmpty(parentCategoryName) ? getString(R.string.choose_root_category) : parentCategoryName);
                } else {
                    toolbar.setTitle(R.string.choose_root_category);
                }
            }
        }
    }

    @Override
    public void onCategoryClick(@NotNull Category category) {
        setOutCategory(category);
        if (category.hasChilds) {

            Category treeCategory = categoryTree.getMatchCategory(category);
            Category selectedCategory = Category.getFAKE_INSTANCE();
            if (treeCategory.getHasSubcategories()) {
                selectedCategory = treeCategory.subcategories.get(0);
            }
            openCategoryFragment(category, selectedCategory);
        } else {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);

        toolbar = findViewById(R.id.category_toolbar);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        toolbar.setNavigationContentDescription(com.selmetec.youla.core.R.string.go_back);
        toolbar.tint();

        // This must run before the product override and the root lookup below, because both read
        // categoryTree.
        categoryTree = readCategoryExtra();

        Intent intent = getIntent();
        topCategoryId = intent.getStringExtra(KEY_TOP_CATEGORY_ID);
        product = intent.getParcelableExtra("product_extra_key");

        if(product != null) {
            categoryTree.subcategories = product.category.subcategories;
        }

        category = categoryTree.getRootCategory();
        // Suggestions need text to work from, so the product must have a non-empty header or
        // description.
        boolean productInfoExists = product != null &&
                (!TextUtils.isEmpty(product.header) || !TextUtils.isEmpty(product.description));

        // Only a fresh start opens the first fragment or requests suggestions. On recreation the
        // back stack is left to the fragment manager, and only presentationKey is read back from
        // the saved state.
        if (savedInstanceState == null) {
            presentationKey = intent.getStringExtra("CATEGORY_PRESENTATION_EXTRA_KEY");

            if (productInfoExists) {
                loadSuggests();
            } else {
                showNextCategory();
            }
        } else {
            presentationKey = savedInstanceState.getString("CATEGORY_PRESENTATION_EXTRA_KEY");
        }

        // Without a presentation key the screen closes right after setup, whatever was started
        // above.
        if (presentationKey == null) {
            finish();
        }
        // Pads the top of the app bar by the system bar and display cutout insets, so the toolbar
        // clears both.
        WindowInsetsKt.applyInsets(
                findViewById(R.id.category_app_bar),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the key lets recreation restore it, since the intent value is read only on first
        // creation.
        outState.putString("CATEGORY_PRESENTATION_EXTRA_KEY", presentationKey);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuggestClick(Category category, int pos) {
        // Records that a suggestion was used and at which position, then follows the same path as
        // a tree click.
        selectionSource = CategorySelectionSource.USED_SUGGEST;
        suggestPos = pos;
        onCategoryClick(category);
    }

    public void setOutCategory(Category category) {
        this.category = category;
    }

    public void setToolbarTitle(Category category) {
        String categoryName = category.title;
        toolbar.setTitle(TextUtils.isEmpty(categoryName) ? getString(R.string.choose_root_category) : categoryName);
    }

    /**
     * suggestId is kept in either case. A null or empty list falls back to the tree at the root
     * and records the default tree as the source.
     */
    private void handleSuggests(List<Category> list, String suggestId) {
        this.suggestId = suggestId;
        if (list != null && list.size() > 0) {
            showSuggestsFragment(list);
        } else {
            selectionSource = CategorySelectionSource.USED_DEFAULT_TREE;
            showNextCategory();
        }
    }

    private Single<List<Category>> resolveSuggestCategories(CategorySuggests categorySuggests) {
        return Single.just(categorySuggests)
                .flatMap(this::resolveSuggests);
    }

    private String backStackTagFor(Category category) {
        return "sbct_frgmt" + category.id;
    }

    /**
     * The request runs on the work scheduler and delivers on main. The filter drops the response
     * once the activity is finishing. The success and error handlers in doOnSuccess and doOnError
     * do all the work, so the subscribe callbacks are empty. The subscription is registered under
     * the "key_suggests" key.
     */
    private void loadSuggests() {
        showFullScreenLoading();

        addDisposable("key_suggests", categoryApi.getCategorySuggests(buildSuggestParams().getMap())
                .filter(this::shouldLoadSuggests)
                .flatMapSingle(this::zipSuggestsWithId)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSuccess(this::onSuggestsLoaded)
                .doOnError(this::onSuggestsError)
                .subscribe(pair -> { }, throwable -> { }));
    }

    /**
     * Falls back to the fake category when the intent carries none, so later calls on the tree
     * always have an object to work with.
     */
    private Category readCategoryExtra() {
        Category category = getIntent().getParcelableExtra("category_extra_25");
        return category == null ? Category.getFAKE_INSTANCE() : category;
    }

    /**
     * Each suggestion id is wrapped in a fake category and then resolved to its top-level parent.
     * A suggestion whose getTopParent completes empty is dropped, so three suggestions can yield
     * fewer than three categories.
     */
    private Single<List<Category>> mapSuggestionsToCategories(List<CategorySuggestion> suggestions) {
        return Observable.fromIterable(suggestions)
                .map(categorySuggestion -> {
                    Category category = Category.getFAKE_INSTANCE();
                    category.id = categorySuggestion.getId();
                    return category;
                })
                .flatMapMaybe(categoryInteractor::getTopParent)
                .toList();
    }

    /**
     * The params stay empty when there is no product. Otherwise they hold title and description,
     * plus the deepest category id only when that category is a leaf, plus the top category id
     * when one was passed in.
     */
    private YParams buildSuggestParams() {
        YParams params = new YParams();
        if (product != null) {
            params.add("title", product.header);
            params.add("desc", product.description);
            //сами определяем самую глубокую категорию и передаем ее в запрос подсказок
            Category finalCategory = product.category.getLastChildCategory();
            if (!finalCategory.hasChilds) {
                params.add("category_id", finalCategory.id);
            }

            if (topCategoryId != null) params.add("top_category_id", topCategoryId);
        }


        return params;
    }

    private boolean isServiceRequestCategory() {
        if (product != null) {
            //сами определяем самую глубокую категорию
            final Category nestedCategory = product.category.getLastChildCategory();
            return CategoryUtils.isServiceRequestTopCategory(nestedCategory);
        } else {
            return false;
        }
    }

    /**
     * Put into the result intent as a Serializable enum value, not as its label.
     */
    private enum CategorySelectionSource {
        USED_SUGGEST("UsedSuggest"), USED_TREE("UsedTree"), USED_DEFAULT_TREE("UsedDefaultTree");
        private final String label;

        CategorySelectionSource(String label) {
            this.label = label;
        }
    }
    // region functions

    private SingleSource<List<Category>> resolveSuggests(CategorySuggests categorySuggests) throws Exception {
        // Without suggestions this yields an empty list, which handleSuggests turns into a
        // fall-back to the tree.
        if (categorySuggests.hasSuggests()) {
            return mapSuggestionsToCategories(categorySuggests.getSuggests());
        }
        return Single.just(new ArrayList<>());
    }

    private boolean shouldLoadSuggests(CategorySuggests categorySuggests) throws Exception {
        // The check runs when the response arrives, not when the request was made.
        return !isFinishing();
    }

    private SingleSource<Pair<List<Category>, String>> zipSuggestsWithId(CategorySuggests categorySuggests) throws Exception {
        // Pairs the resolved categories with the response's suggest id, so both reach
        // onSuggestsLoaded in one value.
        return resolveSuggestCategories(categorySuggests).zipWith(Single.just(categorySuggests.getSuggestId()), Pair::new);
    }

    private void onSuggestsLoaded(Pair<List<Category>, String> categorySuggest) throws Exception {
        List<Category> categories = categorySuggest.getFirst();
        String id = categorySuggest.getSecond();
        // This must be set before any click can reach finishWithResult, so that the selection
        // source is included in the result.
        suggestsLoaded = true;
        handleSuggests(categories, id);
        hideFullScreenLoading();
    }

    private void onSuggestsError(Throwable call) throws Exception {
        // Falls back to the tree at the root. suggestsLoaded stays false, so the result will carry
        // no selection source.
        showNextCategory();
        hideFullScreenLoading();
        showToast(com.selmetec.youla.core.R.string.category_list_load_errr_msg);
    }
    // endregion

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * When no suggestion was loaded or chosen, suggestId is null and suggestPos is -1 in the
     * result.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("category_extra_25", category);
        if (suggestsLoaded)
            intent.putExtra("suggest_category_key", selectionSource);
        intent.putExtra("suggest_id_key", suggestId);
        intent.putExtra("suggest_pos_key", suggestPos);
        setResult(RESULT_OK, intent);
        finish();
    }

}
