/*
 * Lets the user pick a category by drilling down a tree of category fragments, then returns the
 * chosen leaf to the caller as an activity result. Suggestions are tried first only when the
 * intent asks for them and carries a product with a header or description. In that case the server
 * is asked for suggested categories, each is mapped to its top-level parent, and the parents are
 * shown as a shortcut list. Otherwise, or if that request fails, the tree is shown straight away.
 * Each tapped parent pushes another fragment onto the back stack, back pops it and restores the
 * toolbar title, and a leaf ends the screen.
 */
package com.selmetec.youla.activities.fields;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.field.CategorySuggestsAdapter;
import com.selmetec.youla.adapters.item.category.CategoryViewSettings;
import com.selmetec.youla.adapters.item.category.ViewType;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.api.CategoryApi;
import com.selmetec.youla.fragments.category.CategoryFragment;
import com.selmetec.youla.fragments.category.SuggestsFragment;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.category.CategorySuggestion;
import com.selmetec.youla.models.category.CategorySuggests;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.utils.delegates.category.CategoryClickListener;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Экран выбора категории
 */
public class CategoryActivity extends YActivity implements
    CategorySuggestsAdapter.OnAllCategoriesClickListener,
    CategorySuggestsAdapter.OnSuggestClickListener,
    CategoryClickListener,
    HasAndroidInjector {

    TintToolbar toolbar;

    /**
     * Set only once the suggest request succeeds; it decides whether suggestCategory is put into
     * the result.
     */
    private boolean needSendSuggestAnalytics;

    /**
     * Records how the category was reached: through a suggestion, through the full tree after
     * suggestions, or through the default tree when no suggestions came back.
     */
    private AnalyticsManager.SUGGEST_CATEGORY suggestCategory;

    private String suggestId;

    /**
     * Index of the tapped suggestion; -1 when the choice did not come from the suggestion list.
     */
    private int suggestPos = -1;

    FrameLayout fragmentFrameLayout;

    @Inject
    CategoryApi categoryApi;

    @Inject
    SchedulersFactory schedulersFactory;

    @Inject
    CategoryInteractor categoryInteractor;

    /**
     * Category passed in by the caller, or the fake instance when absent; used to preselect
     * matching items while drilling down.
     */
    private Category inCategory;

    /**
     * Category currently opened or chosen; starts at the root of inCategory and is what the result
     * returns.
     */
    private Category outCategory;

    /**
     * Presentation mode passed to every category fragment; without it the screen finishes.
     */
    private String presentation;

    private FeatureProduct product;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);

        bind();

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setNavigationContentDescription(R.string.go_back);
        toolbar.tint();

        // Both categories must be set before any fragment is added, because addCategoryFragment
        // reads them.
        inCategory = getInputFromIntent();
        this.outCategory = inCategory.getRootCategory();

        product = getIntent().getParcelableExtra("product_extra_key");
        // For example, a product with an empty header but a non-empty description still qualifies,
        // provided the flag is set.
        boolean needGetSuggests =
                getIntent().getBooleanExtra("get_suggest_key", false)
            && product != null
            && (!TextUtils.isEmpty(product.header) || !TextUtils.isEmpty(product.description));

        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores the back stack itself, so only presentation is read back.
        if (savedInstanceState == null) {
            presentation = getIntent().getStringExtra("CATEGORY_PRESENTATION_EXTRA_KEY");
            if (needGetSuggests) {
                getCategorySuggests();
            } else {
                addCategoryFragment();
            }
        } else {
            presentation = savedInstanceState.getString("CATEGORY_PRESENTATION_EXTRA_KEY");
        }

        // This check runs after a fragment or request may already have been started.
        if (presentation == null) {
            finish();
        }
    }

    private void bind() {
        toolbar = findViewById(2131427756);
        fragmentFrameLayout = findViewById(R.id.category_fragment_place);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated activity does not read a null presentation and finish.
        outState.putString("CATEGORY_PRESENTATION_EXTRA_KEY", presentation);
        super.onSaveInstanceState(outState);
    }

    /**
     * На вход подаётся {@link #getSuggestsParams()}, на выходе ответ сервера
     */
    private void getCategorySuggests() {
        showFullScreenLoading();

        final String msg = "key_suggests";

        // The server reply is mapped to top-level categories and zipped with its suggest id into a
        // pair. The work runs on the work scheduler and the results are handled on the main
        // thread. All effects sit in doOnSuccess and doOnError, which is why the final subscribe
        // callbacks are empty.
        addDisposable(
                msg, categoryApi.getCategorySuggests(getSuggestsParams().getMap())
                    .filter(categorySuggests -> !isFinishing())
                    .flatMapSingle(categorySuggests ->
                            getCategoriesFromSuggests(categorySuggests)
                                .zipWith(Single.just(categorySuggests.getSuggestId()), Pair::new)
                    )
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSuccess(pair -> {
                    List<Category> suggestCategoryList = pair.getFirst();
                    String suggestId = pair.getSecond();

                    needSendSuggestAnalytics = true;

                    addSuggestsFragmentIfNeed(suggestCategoryList, suggestId);
                    hideFullScreenLoading();
                })
                .doOnError(throwable -> {
                    // On failure the full tree is shown instead, followed by an error toast.
                    addCategoryFragment();
                    hideFullScreenLoading();
                    showToast(R.string.category_list_load_errr_msg);
                })
                .subscribe(pair -> { }, throwable -> { }));
    }

    private Single<List<Category>> getCategoriesFromSuggests(CategorySuggests categorySuggests) {
        // A reply with no suggestions yields an empty list, which later falls back to the default
        // tree.
        return Single.just(categorySuggests)
            .flatMap(categorySuggests1 -> {
                if (categorySuggests1.hasSuggests()) {
                    return getSuggestsCategories(categorySuggests1.getSuggests());
                } else {
                    return Single.just(new ArrayList<>());
                }
            });
    }

    /**
     * Получаем все корневые элементы по саджестам
     */
    private Single<List<Category>> getSuggestsCategories(List<CategorySuggestion> suggests) {
        // Each suggestion id is put on a fake category so the interactor can resolve its top-level
        // parent, and suggestions with no parent found are dropped. Results are merged as they
        // complete, so the order may differ from the suggestion order.
        return Observable.fromIterable(suggests)
            .map(suggest -> {
                final Category fakeCategory = Category.getFAKE_INSTANCE();
                fakeCategory.id = suggest.getId();
                return fakeCategory;
            })
            .flatMapMaybe(category -> categoryInteractor.getTopParent(category))
            .toList();
    }

    private YParams getSuggestsParams() {
        // Sends the product's title and description. The category id is added only when the
        // deepest selected category is a leaf. This expects product.category to be set whenever
        // product is.
        YParams yParams = new YParams();
        if (product != null) {
            yParams.add("title", product.header);
            yParams.add("desc", product.description);
            Category lastChildCategory = product.category.getLastChildCategory();
            if (!lastChildCategory.hasChilds) {
                yParams.add("category_id", lastChildCategory.id);
            }
        }
        return yParams;
    }

    private void addSuggestsFragmentIfNeed(List<Category> categories, String suggestId) {
        // Stored before branching, so the result carries the server's suggest id even when no
        // suggestions came back.
        this.suggestId = suggestId;
        // A null or empty list falls back to the plain tree and marks the choice as made from the
        // default tree.
        if (categories != null && categories.size() > 0) {
            addSuggestsFragment(categories);
        } else {
            suggestCategory = AnalyticsManager.SUGGEST_CATEGORY.USED_DEFAULT_TREE;
            addCategoryFragment();
        }
    }

    /**
     * Создаёт фрагмент со списком Suggest'ов = рут категорий для объявления
     */
    private void addSuggestsFragment(List<Category> categories) {
        Fragment suggestsFragment = SuggestsFragment.getInstance(categories);

        toolbar.setTitle(R.string.choose_root_category);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(
                R.anim.right_to_left,
                R.anim.to_left,
                R.anim.from_left,
                R.anim.left_to_right
        );

        // Added rather than replaced, and put on the back stack, so back returns here from the
        // tree opened later.
        transaction.add(R.id.category_fragment_place, suggestsFragment);
        transaction.addToBackStack("sggst_frgmt");
        // Allows state loss because this runs from an asynchronous callback that may arrive after
        // state was saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Добавляет фрагмент выбора категорий.
     */
    private void addCategoryFragment() {
        addCategoryFragment(this.outCategory, this.inCategory.getNext());
    }

    /**
     * Добавляет фрагмент выбора категорий.
     */
    private void addCategoryFragment(Category parent, Category selectCategory) {
        Fragment fragment = CategoryFragment.
                getInstance(parent, selectCategory, presentation,
                        CategoryViewSettings.createSettings(ViewType.DEFAULT));

        setToolbarTitle(parent);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(
                R.anim.right_to_left,
                R.anim.to_left,
                R.anim.from_left,
                R.anim.left_to_right
        );

        transaction.add(R.id.category_fragment_place, fragment);
        // Each level is named after its parent's id; for example, a parent with id 42 gives
        // sbct_frgmt42.
        transaction.addToBackStack(getCategoryFragmentTag(parent));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Получаем входящие данные из интента.
     *
     * @return категорию.
     */
    private Category getInputFromIntent() {
        Category c = getIntent().getParcelableExtra("category_extra_25");
        // A missing extra becomes the fake category, so later calls on inCategory need no null
        // checks.
        return c == null ? Category.getFAKE_INSTANCE() : c;
    }

    /**
     * Получаем уникальный тэг для фрагмента со списком категорий.
     *
     * @param category данные категории, для контекста.
     * @return тэг.
     */
    private String getCategoryFragmentTag(Category category) {
        return "sbct_frgmt" + category.id;
    }

    @Override
    public void onCategoryClick(Category category) {
        setOutCategory(category);

        // A parent opens another level that preselects the first subcategory of the matching input
        // category, or the fake category when there is none. A leaf returns the result at once.
        if (category.hasChilds) {
            Category selectCategory = inCategory.getMatchCategory(category);
            Category fakeCategory = Category.getFAKE_INSTANCE();
            addCategoryFragment(
                    category,
                    selectCategory.getHasSubcategories() ?
                    selectCategory.subcategories.get(0) : fakeCategory
            );
        } else {
            setCategoryResult();
        }
    }

    /**
     * Задаём выходящую категорию.
     *
     * @param category - категория
     */
    public void setOutCategory(Category category) {
        this.outCategory = category;
    }

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // The first fragment is itself on the back stack, so popping it would leave an empty
        // container; with one entry or fewer the screen closes instead.
        if (backStackCount <= 1) {
            finish();
        } else {
            super.onBackPressed();

            // After the pop the title comes from the fragment now in the container: its parent's
            // title for a category level, or the root prompt for the suggestion list or an
            // untitled parent.
            if (backStackCount > 1) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.category_fragment_place);
                if (fragment instanceof CategoryFragment) {
                    CategoryFragment categoryFragment = ((CategoryFragment) fragment);
                    Category parentCategory = categoryFragment.getParentCategory();
                    String title = parentCategory.title;
                    toolbar.setTitle(TextUtils.isEmpty(title) ?
                            getString(R.string.choose_root_category) : title);
                } else {
                    toolbar.setTitle(R.string.choose_root_category);
                }
            }
        }
    }

    /**
     * Возвращает выбранную категорию в вызываемую активити.
     */
    private void setCategoryResult() {
        Intent intent = new Intent();
        intent.putExtra("category_extra_25", outCategory);
        // suggestCategory is sent only if the suggest request succeeded. suggestId may be null,
        // and suggestPos is -1 when no suggestion was tapped.
        if (needSendSuggestAnalytics) {
            intent.putExtra("suggest_category_key", suggestCategory);
        }
        intent.putExtra("suggest_id_key", suggestId);
        intent.putExtra("suggest_pos_key", suggestPos);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Устанавливаем заголовок в тулбаре.
     *
     * @param currentCategory текущая категория.
     */
    public void setToolbarTitle(Category currentCategory) {
        String title = currentCategory.title;
        toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.choose_root_category) : title);
    }

    @Override
    public void onAllCategoriesClick() {
        // Resets to the root and drops any suggestion position before opening the full tree over
        // the suggestion list.
        suggestCategory = AnalyticsManager.SUGGEST_CATEGORY.USED_TREE;
        suggestPos = -1;
        setOutCategory(inCategory.getRootCategory());
        addCategoryFragment();
    }

    @Override
    public void onSuggestClick(Category category, int suggestPos) {
        // Records the position, then handles the category like any tree click, so a leaf
        // suggestion finishes at once.
        suggestCategory = AnalyticsManager.SUGGEST_CATEGORY.USED_SUGGEST;
        this.suggestPos = suggestPos;
        onCategoryClick(category);
    }

}
