/*
 * Supplies address suggestions to a DelayAutoCompleteTextView. performFiltering builds the query
 * searchPrefix + " " + typed text, cancels the previous PendingResult and stores the new one from
 * Places.e.a in pendingPredictions. publishResults attaches a callback only if that result is
 * still the current one. The callback wraps each prediction, swaps in the new list and refreshes
 * the dropdown. The filter thread and the callback share pendingPredictions, so each access to it
 * locks on the adapter instance. Manual search on the text view is turned off when a query is
 * issued and on when filtering is skipped.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.Prediction;
import com.selmetec.youla.views.DelayAutoCompleteTextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Адаптер для автодополнения адреса
 */
public class AddressAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Joined to each query with one space, so prefix "Kazan" and input "Bauman" give "Kazan
     * Bauman".
     */
    private String searchPrefix;
    /**
     * Replaced as a whole by setPredictions and not edited in place; getCount, getView and
     * getPrimaryText all index into it.
     */
    private List<Prediction> predictions;
    private LayoutInflater inflater;
    private GoogleApiClient apiClient;
    /**
     * Holds the newest outstanding request, or null when none is tracked; guarded by the adapter's
     * monitor.
     */
    private PendingResult<AutocompletePredictionBuffer> pendingPredictions;
    private DelayAutoCompleteTextView addressTextView;

    public AddressAutoCompleteAdapter(Context context, DelayAutoCompleteTextView addressTextView,
                             GoogleApiClient apiClient, String searchPrefix) {
        super();
        inflater = LayoutInflater.from(context);
        predictions = new ArrayList<>();
        this.apiClient = apiClient;
        this.addressTextView = addressTextView;
        this.searchPrefix = searchPrefix;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public Object getItem(int position) {
        // The filter does not override convertResultToString, so the primary text is also the text
        // the view inserts when a row is picked.
        return getPrimaryText(position);
    }

    public String getPrimaryText(int position) {
        return predictions.get(position).primaryText;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable across list replacements.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_advanced_autocomplete, parent, false);
        }

        TextView locationNode = (TextView) convertView.findViewById(R.id.dropdown_item_title);
        locationNode.setText(predictions.get(position).primaryText);

        TextView addressNode = (TextView) convertView.findViewById(R.id.dropdown_item_subtitle);
        addressNode.setText(predictions.get(position).secondaryText);

        return convertView;
    }

    @Override public Filter getFilter() {
        return new Filter() {
            @Override protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint or a false apiClient.d() leaves values null, so publishResults
                // attaches nothing and the current list stays shown.
                if (constraint != null && apiClient.d()) {
                    addressTextView.setManualSearchEnabled(false);
                    synchronized (AddressAutoCompleteAdapter.this) {
                        // Cancelling first leaves only the newest request tracked in
                        // pendingPredictions.
                        cancelPendingResult();
                        pendingPredictions = Places.e.a(apiClient, searchPrefix + " " + constraint.toString(), null, null);
                        // The PendingResult itself travels as the result; publishResults matches
                        // it by identity against pendingPredictions.
                        filterResults.values = pendingPredictions;
                    }
                }
                else {
                    addressTextView.setManualSearchEnabled(true);
                }

                return filterResults;
            }

            @Override protected void publishResults(CharSequence constraint, FilterResults results) {
                final PendingResult<AutocompletePredictionBuffer> current;
                // Snapshot taken under the lock; the callback later compares against this same
                // reference.
                synchronized (AddressAutoCompleteAdapter.this) {
                    current = pendingPredictions;
                }
                // pendingPredictions may already be null or a different request if a newer
                // filtering pass cancelled this one, and then nothing is published.
                if (results != null && results.values != null && current == results.values) {
                    current.setResultCallback(new ResultCallback<AutocompletePredictionBuffer>() {
                        @Override
                        public void onResult(AutocompletePredictionBuffer buffer) {
                            // This list shadows the FilterResults parameter; a null buffer yields
                            // an empty list, which empties the dropdown.
                            List<Prediction> results = new ArrayList<>();
                            if (buffer != null) {
                                Iterator<AutocompletePrediction> iterator = buffer.iterator();
                                while (iterator.hasNext()) {
                                    AutocompletePrediction prediction = iterator.next();
                                    results.add(new Prediction(prediction));
                                }
                                buffer.q_();
                            }
                            setPredictions(results);
                            synchronized (AddressAutoCompleteAdapter.this) {
                                // Cleared only if no newer request replaced this one while it was
                                // in flight.
                                if (pendingPredictions == current) {
                                    pendingPredictions = null;
                                }
                            }
                        }
                    });
                }
            }
        };
    }

    public Prediction getPrediction(int position) {
        return predictions.get(position);
    }

    private void setPredictions(List<Prediction> predictions) {
        this.predictions = predictions;
        notifyDataSetChanged();
    }

    /**
     * Callers hold the adapter lock; nulling the field makes a cancelled pass fail the identity
     * check in publishResults.
     */
    private void cancelPendingResult() {
        if (pendingPredictions != null) {
            pendingPredictions.cancel();
            pendingPredictions = null;
        }
    }
}
