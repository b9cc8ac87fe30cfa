/*
 * Collects the settings of a value-selection screen through chained setters, usually seeded by
 * fromSelectItem, and writes them into the params bundle in fillUpAndValidateParameters.
 * getTargetIntent copies that bundle into an intent for AdditionFieldsActivity. Its extras
 * therefore hold the settings only after fillUpAndValidateParameters has run.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.product.add_product.data.Suggests;
import com.selmetec.youla.presentation.intent.YIntent;

import java.util.ArrayList;
import java.util.Collection;

public class SelectionIntent extends YIntent {
	public static final int REQUEST_CODE = 100;
	private String title;
	private boolean multiSelect;
	private String slug;
	private boolean filterable;
	private ArrayList<SelectItem.Value> values;
	private ArrayList<Suggests.Field.Value> suggests;
	private long fieldId;

	public static SelectionIntent fromSelectItem(SelectItem item) {
		// fieldId is not set here, so it stays 0 unless withFieldId is called.
		return new SelectionIntent()
				.withTitle(item.getName())
				.withValues(item.getValues())
				.withSlug(item.getSlug())
				.useMultiselection(item.isMultiSelect())
				.useSearch(item.isFilterable())
				.withSuggests(item.getSuggestValues());
	}

	@Override
	public void fillUpAndValidateParameters() throws IllegalArgumentException {
		// The title is written before the check, so it is already in the bundle when an empty
		// value list throws.
		getParams().putString("y_extra_key_title", title);
		if (values == null || values.isEmpty()) {
			throw new IllegalArgumentException("No values for selection in category " + slug);
		}
		// The receiving screen must read these exact key strings.
		getParams().putSerializable("y_extra_key_@JvmField values_list", values);
		getParams().putBoolean("y_extra_key_is_multi_select", multiSelect);
		getParams().putString("y_extra_key_slug", slug);
		getParams().putBoolean("y_extra_key_is_filterable", filterable);
		getParams().putParcelableArrayList("y_extra_key_suggests", suggests);
		getParams().putLong("y_extra_key_extra_id", fieldId);
	}

	@Nullable
	@Override
	public Intent getTargetIntent(Context context) {
		Intent intent = new Intent(context, AdditionFieldsActivity.class);
		intent.putExtras(getParams());
		return intent;
	}

	public SelectionIntent useMultiselection(boolean multiSelect) {
		this.multiSelect = multiSelect;
		return this;
	}

	public SelectionIntent useSearch(boolean filterable) {
		this.filterable = filterable;
		return this;
	}

	public SelectionIntent withFieldId(long fieldId) {
		this.fieldId = fieldId;
		return this;
	}

	public SelectionIntent withSlug(String slug) {
		this.slug = slug;
		return this;
	}

	/**
	 * A null collection leaves suggests null, and a null list is then stored under its key;
	 * otherwise the elements are copied into a new list.
	 */
	public SelectionIntent withSuggests(Collection<Suggests.Field.Value> collection) {
		if (collection == null) {
			this.suggests = null;
		} else {
			this.suggests = new ArrayList<>();
			this.suggests.addAll(collection);
		}
		return this;
	}

	public SelectionIntent withTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Null gives an empty list, which fillUpAndValidateParameters later rejects.
	 */
	public SelectionIntent withValues(Collection<SelectItem.Value> collection) {
		this.values = new ArrayList<>();
		if (collection != null) {
			this.values.addAll(collection);
		}
		return this;
	}
}
