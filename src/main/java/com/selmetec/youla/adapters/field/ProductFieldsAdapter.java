/*
 * Shows read-only Field rows as name and value. The value is the field's selected-tags string, or
 * the constructor's emptyText when that string is null or empty. setFields swaps in a new list by
 * reference and refreshes every row.
 */
package com.selmetec.youla.adapters.field;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.field.Field;

import java.util.ArrayList;
import java.util.List;

public class ProductFieldsAdapter extends RecyclerView.Adapter<ProductFieldsAdapter.ViewHolder> {
	private List<Field> fields;
	private String emptyText;

	public ProductFieldsAdapter(String emptyText) {
		this.emptyText = emptyText;
		// Starts empty so the adapter can count and bind before setFields.
		this.fields = new ArrayList<>();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_field, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Field field = fields.get(position);
		holder.nameView.setText(field.getName());

		String selectedTagsString = field.getSelectedTagsString();
		// A field with no selected tags, whose string is null or "", shows emptyText instead.
		holder.valueView.setText(TextUtils.isEmpty(selectedTagsString) ? emptyText : selectedTagsString);
	}

	@Override
	public int getItemCount() {
		// Tolerates a null list passed to setFields.
		return fields != null ? fields.size() : 0;
	}

	public void setFields(List<Field> fields) {
		this.fields = fields;
		notifyDataSetChanged();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		TextView valueView;

		public ViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.lpf_name);
			valueView = (TextView) itemView.findViewById(R.id.lpf_value);
		}
	}
}
