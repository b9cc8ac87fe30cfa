/*
 * Feeds an AutoCompleteTextView with place predictions loaded asynchronously instead of by
 * filtering in place. getFilter's performFiltering only starts a search through the injected
 * suggestionLoader and returns empty results; the predictions arrive later on the main thread
 * through the subscription made in the constructor, which replaces dataSet and refreshes the list.
 * Manual search on the text view is turned off while a search runs for a non-null constraint.
 * Subclasses supply the row layout and the view holder that binds each Prediction.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.selmetec.youla.adapters.viewholders.PlacesPredictionVh;
import com.selmetec.youla.di.AppInjector;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.Location;
import com.selmetec.youla.views.DelayAutoCompleteTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class PlacesAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    /**
     * Owned list, replaced only by setDataSet from the loader's results.
     */
    private final List<Prediction> dataSet;
    private Location location;
    private DelayAutoCompleteTextView autoCompleteTextView;
    /**
     * When non-empty, it is prepended to every search term with a space.
     */
    private String prefix;

    @Inject
    GeoSuggestLoadInteractor<List<Prediction>> suggestionLoader;

    public PlacesAutoCompleteAdapter(Context context, DelayAutoCompleteTextView autoCompleteTextView, Location location) {
        inflater = LayoutInflater.from(context);
        dataSet = new ArrayList<>();
        this.location = location;
        this.autoCompleteTextView = autoCompleteTextView;
        // Injection must run before the next statement, since suggestionLoader is null until this
        // call fills it.
        AppInjector.serviceLocator.inject(this);
        // Results are moved to the main thread because setDataSet calls notifyDataSetChanged,
        // which must run on the UI thread.
        suggestionLoader.result()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setDataSet);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the prediction's description rather than the Prediction, so the text view works with
     * plain text; getPrediction gives the full object.
     */
    @Override
    public String getItem(int position) {
        return dataSet.get(position).getDescription();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlacesPredictionVh vh = null;
        // A new row gets its holder stored as the view tag; recycled rows reuse that holder
        // instead of looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(getItemResId(), parent, false);
            vh = createViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (PlacesPredictionVh) convertView.getTag();
        }
        vh.bind(dataSet.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    enableAutoCompleteView(false);
                    // Start loading suggestions; they arrive through suggestionLoader.result()

                    String term;
                    // Example: with prefix "Moscow" and constraint "Tver" the term becomes "Moscow
                    // Tver"; with no prefix it is just "Tver".
                    if(TextUtils.isEmpty(prefix)){
                        term = constraint.toString();
                    } else{
                        term = prefix + " " + constraint;
                    }
                    suggestionLoader.search(term, location, false);
                } else {
                    // A null constraint starts no search and turns manual search back on.
                    enableAutoCompleteView(true);
                }
                return results;
            }

            // Left empty because new data reaches the list through the loader's result stream, not
            // through filter results.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }

    public Prediction getPrediction(int position) {
        return dataSet.get(position);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * A null result clears the list, so stale predictions are not left shown.
     */
    private void setDataSet(List<Prediction> dataSet) {
        this.dataSet.clear();
        if (dataSet != null) {
            this.dataSet.addAll(dataSet);
        }
        notifyDataSetChanged();
    }

    /**
     * The text view may be null, in which case toggling manual search is skipped.
     */
    private void enableAutoCompleteView(boolean enabled) {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setManualSearchEnabled(enabled);
        }
    }

    public abstract PlacesPredictionVh createViewHolder(View view);

    public abstract int getItemResId();
}
