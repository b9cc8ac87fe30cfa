/*
 * Shows a list of Field rows as name and value, in one of two modes fixed at construction.
 * viewType 0 uses the group layout, the tap-to-select hint and a green value colour. Any other
 * value uses the sign layout and the "any price" hint. A field with selected tags shows them
 * joined by a spaced separator; otherwise the value is cleared so the hint appears. Row clicks
 * reach FieldAdapterListener.onFieldSelected, and the listener also receives each item view on
 * every bind.
 */
package com.selmetec.youla.adapters.field;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.field.Field;

import java.util.ArrayList;
import java.util.List;

public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.FieldViewHolder>  {
	private List<Field> fields;
	/**
	 * An adapter-wide mode, separate from RecyclerView's per-item viewType; onCreateViewHolder
	 * ignores its own parameter.
	 */
	private int viewType;
	private FieldAdapterListener listener;
	private int activeColor;
	private int inactiveColor;
	private String hint;

	public void updateField(Field field) {
		// The field's own list position is the index, so it must lie within the current list.
		int position = field.getListPosition();
		fields.set(position, field);
		// The field is passed as payload, but only the two-argument onBindViewHolder is
		// overridden, so the whole row is rebound.
		notifyItemChanged(position, field);
	}

	public interface FieldAdapterListener {
		void onFieldSelected(Field field);
		void onCreateViewHolder(View view);
	}

	public FieldAdapter(Context context, int viewType) {
		this.viewType = viewType;
		hint = context.getString(this.viewType == 0 ? R.string.field_tap_to_select : R.string.search_price_any);
		fields = new ArrayList<>();
		activeColor = ContextCompat.getColor(context, R.color.greenSecondary);
		inactiveColor = ContextCompat.getColor(context, R.color.textColorSecondary);
	}

	public void setFields(List<Field> fields) {
		this.fields = fields;
		notifyDataSetChanged();
	}

	public void clearFields() {
		if (fields != null) {
			// Clears in place, which also empties the list that was handed to setFields, because
			// it is held by reference.
			fields.clear();
			notifyDataSetChanged();
		}
	}

	public void setListener(FieldAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(this.viewType == 0 ? R.layout.list_item_field_group : R.layout.list_item_field_sign, parent, false);
		return new FieldViewHolder(view);
	}

	@Override
	public void onBindViewHolder(FieldViewHolder holder, int position) {
		Field field = fields.get(position);
		holder.nameView.setText(field.getName());
		if (field.hasSelectedTags()) {
			// Only mode 0 recolours the value when tags are selected.
			if (viewType == 0) {
				holder.valueView.setTextColor(activeColor);
			}
			holder.valueView.setText(field.getTagsString(" " + holder.itemView.getContext().getString(R.string.field_separator) + " "));
		} else {
			holder.valueView.setTextColor(inactiveColor);
			// The text is emptied so that the hint becomes visible.
			holder.valueView.setText("");
			holder.valueView.setHint(hint);
		}
		holder.itemView.setTag(field);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Object tag = view.getTag();
				if (listener != null && tag instanceof Field) {
					listener.onFieldSelected((Field) tag);
				}
			}
		});
		// Runs on every bind, not once per holder, so whatever the listener sets up there must
		// tolerate repetition.
		if (listener != null) listener.onCreateViewHolder(holder.itemView);
	}

	@Override
	public int getItemCount() {
		return fields != null ? fields.size() : 0;
	}

	public class FieldViewHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		TextView valueView;
		View divider;

		public FieldViewHolder(View itemView) {
			super(itemView);
			divider = itemView.findViewById(R.id.fl_divider);
			nameView = (TextView) itemView.findViewById(R.id.lfsg_title);
			valueView = (TextView) itemView.findViewById(R.id.lfgs_value);
		}
	}
}
