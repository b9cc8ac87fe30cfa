/*
 * Opens AdditionFieldsActivity so the user can choose among a select item's values. Callers
 * configure an instance with the chained with and use methods, or in one step with fromSelectItem.
 * fillUpAndValidateParameters then copies the fields into the shared params bundle, and
 * getTargetIntent attaches that bundle as extras, so the bundle holds the selection data only once
 * validation has run.
 */
package com.selmetec.youla.intent;

import android.content.Context;
import android.content.Intent;

import com.selmetec.youla.features.dynamic.presentation.AdditionFieldsActivity;
import com.selmetec.youla.models.Suggests;
import com.selmetec.youla.models.dynamic.SelectItem;

import java.util.ArrayList;
import java.util.Collection;

public class SelectionIntent extends YIntent {
    private boolean isFilterable;
    private boolean isMultiselect;
    private String slug;
    private ArrayList<Suggests.Field.Value> suggests;
    private String title;
    private ArrayList<SelectItem.Value> values;

    /**
     * Throws IllegalArgumentException naming the slug when the value list is null or empty; the
     * title is written first, so after a failure the bundle already holds it while the other keys
     * are never set.
     */
    public void fillUpAndValidateParameters() throws IllegalArgumentException {
        getParams().putString("y_extra_key_title", this.title);
        if (this.values == null || this.values.isEmpty()) {
            throw new IllegalArgumentException("No values for selection in category " + this.slug);
        }
        getParams().putSerializable("y_extra_key_@JvmField values_list", this.values);
        getParams().putBoolean("y_extra_key_is_multi_select", this.isMultiselect);
        getParams().putString("y_extra_key_slug", this.slug);
        getParams().putBoolean("y_extra_key_is_filterable", this.isFilterable);
        getParams().putParcelableArrayList("y_extra_key_suggests", this.suggests);
    }

    protected Intent getTargetIntent(Context context) {
        Intent intent = new Intent(context, AdditionFieldsActivity.class);
        intent.putExtras(getParams());
        return intent;
    }

    public SelectionIntent withTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectionIntent withSlug(String slug) {
        this.slug = slug;
        return this;
    }

    /**
     * Copies into a fresh list, so later changes to the caller's collection are not seen; a null
     * collection yields an empty list, which validation then rejects.
     */
    public SelectionIntent withValues(Collection<SelectItem.Value> values) {
        this.values = new ArrayList<>();
        if (values != null) {
            this.values.addAll(values);
        }
        return this;
    }

    public SelectionIntent useMultiselection(boolean multiselect) {
        this.isMultiselect = multiselect;
        return this;
    }

    public SelectionIntent useSearch(boolean filterable) {
        this.isFilterable = filterable;
        return this;
    }

    /**
     * Unlike withValues, a null collection leaves suggests null, and that null goes into the
     * bundle unchanged.
     */
    public SelectionIntent withSuggests(Collection<Suggests.Field.Value> suggests) {
        if (suggests == null) {
            this.suggests = null;
        } else {
            this.suggests = new ArrayList<>();
            this.suggests.addAll(suggests);
        }
        return this;
    }

    /**
     * Maps each SelectItem property onto the matching setter; the values and suggests lists are
     * copied, though their elements are the same objects.
     */
    public static SelectionIntent fromSelectItem(SelectItem selectItem) {
        SelectionIntent intent = new SelectionIntent();
        intent.withTitle(selectItem.getName());
        intent.withValues(selectItem.getValues());
        intent.withSlug(selectItem.getSlug());
        intent.useMultiselection(selectItem.isMultiSelect());
        intent.useSearch(selectItem.isFilterable());
        intent.withSuggests(selectItem.getSuggestValues());
        return intent;
    }
}
