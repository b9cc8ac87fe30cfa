/*
 * Binds SearchActivity's search field, toolbar and result list from the source view. unbind sets
 * those fields back to null, and calling unbind a second time throws IllegalStateException.
 */
package com.selmetec.youla.activities.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public final class SearchActivity_ViewBinding implements Unbinder {
	private SearchActivity target;

	public SearchActivity_ViewBinding(SearchActivity target, View source) {
		this.target = target;

		// These lookups are required, so an absent id or a view of a different type fails here
		// instead of leaving a null field.
		target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
		target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResult_rv, "field 'searchResultRv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.searchEditText = null;
		target.toolbar = null;
		target.searchResultRv = null;

		this.target = null;
	}
}
