/*
 * Turns a category app link into an action that opens a forced product filter on that category, or
 * falls back to the default action.
 */
package com.selmetec.youla.applinks;

import android.text.TextUtils;

import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.filters.domain.model.Filter;
import com.selmetec.youla.models.category.Category;

public class CategoryAppLinkData implements AppLinkData {

    private final Category category;

    public CategoryAppLinkData(Category category) {
        this.category = category;
    }

    @Override
    public YAction getAction() {
        YActionBuilder builder = new YActionBuilder();
        // A null category or an empty id both take the else branch, so a link without a usable
        // category still yields an action.
        if (category != null && !TextUtils.isEmpty(category.id)) {
            Filter.Builder filterBuilder = new Filter.Builder(new Filter());
            filterBuilder.isForceFilter(true);
            filterBuilder.category(this.category);
            builder.filterProductsAction(filterBuilder.build());
        } else {
            builder.defaultAction();
        }
        return builder.build();
    }
}
