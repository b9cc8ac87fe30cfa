/*
 * Supplies address predictions to an autocomplete list and turns typed text into search requests.
 * Filtering computes no results: it hands the query to the Callback, and results come back through
 * setDataSet, which replaces the list and refreshes the views. getView reuses rows by keeping a
 * holder in each view's tag.
 */
package com.selmetec.youla.location.geo.api.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.selmetec.youla.location.common.R;
import com.selmetec.youla.location.geo.api.domain.Prediction;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for location search results;
 */
public class PlacesAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    private final List<Prediction> predictions;
    private final Callback callback;

    public PlacesAutoCompleteAdapter(final Context context, final Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.predictions = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    public Prediction getPrediction(final int position) {
        return predictions.get(position);
    }

    /**
     * The item is the prediction's description text, so code reading items as strings sees that;
     * getPrediction gives the full object.
     */
    @Override
    public String getItem(final int position) {
        return predictions.get(position).getDescription();
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so the same id can point at a different prediction after
        // setDataSet.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        PlacesPredictionVh vh;
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item_address_autocomplete, parent, false);
            vh = new PlacesAddressVh(view);
            view.setTag(vh);
        } else {
            view = convertView;
            // Relies on every recycled view having come from the branch above, which stored its
            // holder in the tag.
            vh = (PlacesPredictionVh) view.getTag();
        }

        vh.bind(predictions.get(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // performFiltering runs on the Filter's worker thread, so onSearch is called off
                // the main thread; a null query skips the search.
                if (charSequence != null) {
                    // The query is sent as the input text.
                    String query = charSequence.toString();
                    callback.onSearch(query);
                }
                // Reports the current list size rather than new results, since those arrive later
                // through setDataSet.
                filterResults.count = predictions.size();

                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence charSequence, FilterResults filterResults) {
                // No implementation needed.
            }
        };
    }

    public void setDataSet(final List<Prediction> predictions) {
        this.predictions.clear();
        // A null list leaves the adapter empty; the elements are copied into the adapter's own
        // list, so later changes to the caller's list are not seen.
        if (predictions != null) {
            this.predictions.addAll(predictions);
        }
        notifyDataSetChanged();
    }

    public interface Callback {
        void onSearch(String query);
    }
}
