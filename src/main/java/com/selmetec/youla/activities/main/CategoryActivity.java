/*
 * Shows a list of categories for picking one and returns the choice to the caller as an activity
 * result. onCreate reads a CategoryRequest from the launching intent and registers this activity
 * as the adapter's listener. onCreateLoader builds a CategoryLoader from that request.
 * onLoadFinished fills the adapter and passes the loader's selected position to the list. Picking
 * id 0 finishes with the item. Any other id shows a SubCategoryFragment in the category container.
 * returnCategory and setToolbarTitle are public ways to finish with an item or rename the toolbar.
 */
package com.selmetec.youla.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.category.CategoryAdapter;
import com.selmetec.youla.adapters.category.OnChooseCategoryListener;
import com.selmetec.youla.category.CategoryHelper;
import com.selmetec.youla.fragments.category.SubCategoryFragment;
import com.selmetec.youla.loader.CategoryLoader;
import com.selmetec.youla.models.category.CategoryRequest;
import com.selmetec.youla.models.category.CategoryViewItem;
import com.selmetec.youla.views.TintToolbar;

import java.util.List;

public class CategoryActivity extends YActivity implements LoaderManager.LoaderCallbacks<List<CategoryViewItem>>, OnChooseCategoryListener {
    @Bind(R.id.categoryRV)
    RecyclerView categoryRV;
    @Bind(R.id.toolbar) TintToolbar toolbar;
    CategoryAdapter adapter;
    private CategoryHelper categoryHelper;

    /**
     * Read once in onCreate. It is the loader's input and supplies the selected subcategory, extra
     * params and selected category used when opening subcategories.
     */
    private CategoryRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        // Must follow setContentView so the bound views exist. toolbar and categoryRV stay null
        // before this call.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new CategoryActivity$1(this));
        toolbar.applyTint();
        adapter = new CategoryAdapter();
        // Registers this activity as the adapter's OnChooseCategoryListener, the interface that
        // declares onCategoryChosen.
        adapter.setListener(this);
        categoryRV.setLayoutManager(new LinearLayoutManager(this));
        categoryRV.setAdapter(adapter);
        categoryHelper = new CategoryHelper();
        // Set before anything can call onCreateLoader, because that method hands request to
        // CategoryLoader.
        request = categoryHelper.getCategoryRequest(getIntent());
        g().a(0,null,this);
    }

    @Override
    public void onBackPressed() {
        // Resets the title to the top-level category title before the default back handling runs,
        // undoing any setToolbarTitle change.
        toolbar.setTitle(R.string.category_page_title);
        super.onBackPressed();
    }

    // Id 0 is returned at once, any other category opens its subcategories
    @Override
    public void onCategoryChosen(CategoryViewItem item) {
        Intent intent = new Intent();
        if (item.getId()==0){
            categoryHelper.putCategoryResponse(intent, item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else {
            // The request's subcategory id and extra params are forwarded unchanged. If the
            // request's selected category is 5, tapping item 5 passes true as the last argument
            // and tapping 7 passes false.
            categoryHelper.putCategoryRequest(intent, 2, item.getId(), request.getSelectedSubcategoryId(), request.getExtraParams(), item.getId()==request.getSelectedCategoryId());
            // The built intent's extras become the SubCategoryFragment's arguments, and it is
            // shown in category_container with slide animations.
            f().a()
                    .a(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left)
                    .b(R.id.category_container, SubCategoryFragment.newInstance(intent.getExtras())).a("sbct_frgmt").a();
        }
    }

    /**
     * Finishes with RESULT_OK and the item in the result intent, the same result as choosing id 0
     * in onCategoryChosen.
     */
    public void returnCategory(CategoryViewItem item){
        Intent intent = new Intent();
        categoryHelper.putCategoryResponse(intent, item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setToolbarTitle(String title){
        toolbar.setTitle(title);
    }

    @Override
    public Loader<List<CategoryViewItem>> onCreateLoader(int id, Bundle args) {
        // Every loader is built from request alone. The id and args parameters are not used.
        return new CategoryLoader(this, request);
    }

    @Override
    public void onLoadFinished(Loader<List<CategoryViewItem>> loader, List<CategoryViewItem> data) {
        adapter.setItems(data);
        // The selected position is read only from a CategoryLoader. Any other loader just fills
        // the adapter.
        if (loader instanceof CategoryLoader){
            categoryRV.a(((CategoryLoader) loader).getSelectedPosition());
        }
    }

    @Override
    public void onLoaderReset(Loader<List<CategoryViewItem>> loader) {

    }
}
