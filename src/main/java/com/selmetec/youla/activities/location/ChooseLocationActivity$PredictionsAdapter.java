/*
 * Shows a fixed list of Prediction objects as suggestion rows. Each row shows the prediction's
 * description, and the icon appears only on the first row. Observer registration does nothing, and
 * the filter returns empty results and publishes nothing, so views are never told about changes to
 * the list.
 */
package com.selmetec.youla.activities.location;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selmetec.youla.R;

import java.util.List;

class ChooseLocationActivity$PredictionsAdapter implements Filterable, ListAdapter {
	final ChooseLocationActivity activity;
	private List<ChooseLocationActivity$Prediction> predictions;
	private LayoutInflater inflater;
	
	/**
	 * Returns the description string, not the Prediction; use getPrediction for the place id.
	 */
	@Override public Object getItem(int position) {
		return getDescription(position);
	}
	
	/**
	 * The raw list is kept by reference and must hold Prediction objects, or getView and
	 * getPrediction will fail with a cast error.
	 */
	public ChooseLocationActivity$PredictionsAdapter(ChooseLocationActivity activity, Context context, List predictions) {
		this.activity = activity;
		this.predictions = predictions;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Observers are dropped, so a dataset change notification never reaches the list view.
	 */
	@Override public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public int getCount() {
		return predictions.size();
	}

	public String getDescription(int position) {
		return predictions.get(position).description;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, which matches hasStableIds returning false.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and a new one is inflated only when none is given. The parent
		// is passed for layout params without attaching.
		if(convertView == null) convertView = inflater
				.inflate(R.layout.list_item_suggestion, parent, false);
		
		// Set on every call because rows are recycled: position 0 shows the icon, and position 3
		// hides it even if the reused view showed it.
		convertView.findViewById(R.id.list_item_suggestion_icon_view)
			.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		
		((TextView)convertView.findViewById(R.id.list_item_suggestion_text_view))
			.setText(predictions.get(position).description);
		
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		// Reports non-empty even when the count is 0.
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	/**
	 * Meets the Filterable contract without filtering: typed text never alters the rows.
	 */
	@Override public Filter getFilter() {
		return new Filter() {

			@Override protected FilterResults performFiltering(CharSequence constraint) {
				return new FilterResults();
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
			}			
		};
	}	
	
	public ChooseLocationActivity$Prediction getPrediction(int position) {
		return predictions.get(position);
	}
}
