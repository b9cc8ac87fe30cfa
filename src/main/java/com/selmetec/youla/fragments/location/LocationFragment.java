/*
 * Base class for the location-picking screens. Each subclass supplies its search adapter, title,
 * search hint and clear text, and may override the no-op makeSearch or makePlaceRequest. The
 * current query is kept in the shared mQuery field.
 */
package com.selmetec.youla.fragments.location;

import com.selmetec.youla.adapters.SearchAutoCompleteAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.geo.data.model.Prediction;

public abstract class LocationFragment extends YFragment {
	private String mQuery;

	public abstract SearchAutoCompleteAdapter getSearchAdapter();

	public abstract String getTitle();

	public abstract String getSearchViewHint();

	public abstract String getClearText();

	public String getQuery() {
		return mQuery;
	}

	public void setQuery(String query) {
		mQuery = query;
	}

	public void makeSearch(String query){};

	public void makePlaceRequest(Prediction prediction){};
}
