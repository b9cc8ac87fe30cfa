/*
 * Autocomplete adapter that shows place predictions but does not filter them itself. Its Filter
 * only forwards each non-null query to the Callback. Rows change only when setDataSet replaces the
 * list and notifies the view. Rows are drawn by PlacesAddressVh, and getItem yields a prediction's
 * description.
 */
package com.selmetec.youla.location.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.selmetec.youla.geo.data.model.Prediction;

import java.util.ArrayList;
import java.util.List;

public class PlacesAutoCompleteAdapter extends BaseAdapter implements Filterable {
	private final LayoutInflater	inflater;
	private final List<Prediction>	items;
	private final Callback			callback;

	public PlacesAutoCompleteAdapter(Context				context,
									 Callback				callback){
		inflater = LayoutInflater.from(context);
		items = new ArrayList<>();
		this.callback = callback;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		PlacesPredictionVh vh;
		// A row is inflated and its holder attached as the tag only for new views. Recycled views
		// reuse the holder stored in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_address_autocomplete, viewGroup, false);
			vh = new PlacesAddressVh(convertView);
			convertView.setTag(vh);
		} else {
			vh = (PlacesPredictionVh) convertView.getTag();
		}
		vh.bind(items.get(i));
		return convertView;
	}

	public void setDataSet(List<Prediction> predictions){
		items.clear();
		// A null list leaves the adapter empty rather than failing, and the views are still
		// notified.
		if(predictions != null) {
			items.addAll(predictions);
		}
		notifyDataSetChanged();
	}

	@Override
	public String getItem(int position) {
		return items.get(position).getDescription();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public Prediction getPrediction(int position){
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				FilterResults filterResults = new FilterResults();
				if (charSequence != null) {
					String			query = charSequence.toString();

					callback.onSearch(query);
				}
				filterResults.count = items.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {

			}
		};
	}

	public interface Callback {
		void onSearch(String query);
	}
}
