/*
 * RecyclerView adapter for category rows. Each row shows an icon, a name and a selection
 * highlight. The highlight matches on slug against a copy of the selected field taken at
 * construction. Taps go to the FieldAdapterListener with the Field stored in the row's tag.
 */
package com.selmetec.youla.field_compat;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.field.Field;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private FieldAdapter.FieldAdapterListener listener;
    private List<Field> fields;
    private final Field selectedField;
    private Drawable defaultIcon;

    public CategoryAdapter(Field selectedField, Drawable defaultIcon) {
        // The copy keeps later in-place changes to the caller's field, such as copyData in
        // CategoryActivity, from moving the highlight; null stays null.
        this.selectedField = selectedField != null ? new Field(selectedField) : selectedField;
        this.defaultIcon = defaultIcon;
    }

    public void setFields(List<Field> fields) {
        // The list reference is kept as given and every row is rebound.
        this.fields = fields;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Only reached when getItemCount is positive, so fields is non-null here.
        Field field = fields.get(position);
        // Visibility is reset first, because a recycled holder may still be GONE from an earlier
        // row.
        holder.icon.setVisibility(View.VISIBLE);
        // Icon priority: a remote URL, then the tinted default icon only for default rows of type
        // "category", else no icon at all.
        if (field.getIconUrl() != null) {
            Picasso.with(holder.icon.getContext()).load(field.getIconUrl()).fit().centerInside().into(holder.icon);
        } else if (field.isDefault() && "category".equals(field.getType()) && defaultIcon != null) {
            holder.icon.setImageDrawable(defaultIcon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // A selected field with a null slug matches no row; the row's slug
        // may be null.
        boolean selected = selectedField != null && selectedField.getSlug() != null && selectedField.getSlug().equals(field.getSlug());
        holder.itemView.setBackgroundResource(selected ? R.drawable.simple_cell_selected_bg : R.drawable.simple_cell_bg);
        holder.selectedIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.title.setText(field.getName());

        // The bound field travels in the tag, so a click on a recycled view reports its current
        // field rather than one captured earlier.
        holder.container.setTag(field);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (listener != null && tag instanceof Field) {
                    Field clickedField = (Field) tag;
                    listener.onFieldClick(clickedField);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setFields is called.
        return fields == null ? 0 : fields.size();
    }

    public void setListener(FieldAdapter.FieldAdapterListener listener) {
        this.listener = listener;
    }

    public  class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ImageView selectedIcon;
        FrameLayout container;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.category_item_icon);
            title = (TextView) itemView.findViewById(R.id.category_item_title);
            selectedIcon = (ImageView) itemView.findViewById(R.id.category_item_select_iv);
            container = (FrameLayout) itemView.findViewById(R.id.selected_fl);
        }
    }
}
