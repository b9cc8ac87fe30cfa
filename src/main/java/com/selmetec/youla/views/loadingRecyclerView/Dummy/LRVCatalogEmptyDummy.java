/*
 * Fills the inherited empty-list placeholder's image, title and description for the catalog, and
 * picks the content from one of four state codes.
 */
package com.selmetec.youla.views.loadingRecyclerView.Dummy;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;

public class LRVCatalogEmptyDummy extends LRVEmptyDummy {
    public static final int STATE_INITIAL = 0;
    public static final int STATE_EMPTY_CATALOG = 1;
    public static final int STATE_EMPTY_SEARCH = 2;
    public static final int STATE_INTERNET_PROBLEMS = 3;

    private Context context;

    public LRVCatalogEmptyDummy(Context context) {
        super(context);
        initContext(context);
    }

    private void initContext(Context context){
        this.context = context;
        // Runs after the superclass constructor, which must leave dummyImageView and the two text
        // views set.
        setupDummy(STATE_INITIAL);
    }

    private void setContent(@DrawableRes int drawable, @StringRes int header, @StringRes int description) {
        dummyImageView.setImageResource(drawable);
        dummyTitleTextView.setText(header);
        dummyDescriptionTextView.setText(description);
    }

    /**
     * Values outside 0 to 3 match no case and leave the current content. State 1 uses the search
     * image and texts, state 2 keeps the catalog header with the filter description, and state 3
     * shows the connection-problem description.
     */
    public void setupDummy(int initialState){
        switch (initialState){
            case STATE_INITIAL:
                setContent(R.drawable.ic_catalog, R.string.catalog_no_result_header, R.string.catalog_no_result_description);
                break;
            case STATE_EMPTY_CATALOG:
                setContent(R.drawable.ic_no_search_result, R.string.search_no_result_header, R.string.search_no_result_description);
                break;
            case STATE_EMPTY_SEARCH:
                setContent(R.drawable.ic_catalog, R.string.catalog_no_result_header, R.string.filter_empty_description);
                break;
            case STATE_INTERNET_PROBLEMS:
                setContent(R.drawable.ic_catalog, R.string.catalog_no_result_header, R.string.catalog_internet_problems_description);
                break;
        }
    }
}
