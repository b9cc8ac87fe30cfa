/*
 * RecyclerView adapter for filter field rows. Each row shows a field's name and its selected tags,
 * or an empty value with a hint when none are selected. The row layout depends on layoutType. Row
 * taps reach the listener, which is also handed each row view on every bind.
 */
package com.selmetec.youla.field_compat;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.field.Field;

import java.util.List;

public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.FieldViewHolder> {
    private List<Field> fields;
    private int layoutType;
    private String hint;
    private int selectedColor;
    private int unselectedColor;

    public interface FieldAdapterListener {
        /**
         * Despite its name, this is called from onBindViewHolder, once per bind, not only when a
         * holder is created.
         */
        void onCreateViewHolder(View view);
        void onFieldClick(Field field);
    }

    private FieldAdapterListener listener;

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Layout type 0 uses item_field; any other value uses item_field_without_delete.
        int layoutId = layoutType == 0 ? R.layout.item_field : R.layout.item_field_without_delete;
        View view = inflater.inflate(layoutId, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        Field field = fields.get(position);
        holder.title.setText(field.getName());
        if (field.hasSelectedTags()) {
            // The selected color is applied only for layout type 0.
            if (layoutType == 0) {
                holder.value.setTextColor(selectedColor);
            }
            // The localized delimiter is padded with a space on each side and passed to
            // getTagsString as the separator.
            StringBuilder tagsStringBuilder = new StringBuilder();
            tagsStringBuilder.append(" ")
                    .append(holder.itemView.getContext().getString(R.string.field_multi_delimeter))
                    .append(" ");
            holder.value.setText(field.getTagsString(tagsStringBuilder.toString()));
        } else {
            holder.value.setTextColor(unselectedColor);
            // The text is cleared so the hint shows; otherwise a recycled row would keep the
            // previous field's tags.
            holder.value.setText("");
            holder.value.setHint(hint);
        }

        // The tag carries the bound field, so the click handler reports the row's current field
        // after recycling.
        holder.itemView.setTag(field);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (listener != null && tag instanceof Field) {
                    listener.onFieldClick((Field) tag);
                }
            }
        });

        if (listener != null) {
            listener.onCreateViewHolder(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return fields != null ? fields.size() : 0;
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder {
        View background;
        TextView title;
        TextView value;

        public FieldViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.field_bg);
            title = (TextView) itemView.findViewById(R.id.field_title);
            value = (TextView) itemView.findViewById(R.id.field_value);
        }
    }
}
