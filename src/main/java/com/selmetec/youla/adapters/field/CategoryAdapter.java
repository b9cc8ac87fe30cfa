/*
 * Shows a list of Field items as category rows, each with an icon, a title and a check mark on the
 * row whose slug id matches the field given at construction. setFields supplies the list and
 * refreshes the view, and rows stay empty until then. Taps on a row are passed as its Field to an
 * optional listener, which may be set at any time.
 */
package com.selmetec.youla.adapters.field;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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

    private List<Field> fields;
    private FieldAdapter.FieldClickListener clickListener;
    private Field selectedField;
    private Drawable defaultDrawable;

    /**
     * The selected field is fixed here; no method changes it later, so the check mark follows only
     * this field.
     */
    public CategoryAdapter(Field selectedField, Drawable defaultDrawable) {
        this.selectedField = selectedField;
        this.defaultDrawable = defaultDrawable;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
        notifyDataSetChanged();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView title;

        ImageView checkedIcon;

        FrameLayout container;

        public CategoryViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon_imageView);
            title = (TextView) view.findViewById(R.id.textView);
            checkedIcon = (ImageView) view.findViewById(R.id.checked_iv);
            container = (FrameLayout) view.findViewById(R.id.category_container);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.list_item_main_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
        Field field = fields.get(position);
        // Recycled holders may still be hidden from an earlier row, so visibility is reset before
        // choosing the icon source.
        viewHolder.icon.setVisibility(View.VISIBLE);
        if(field.getFieldId() != null) {
            Picasso.with(viewHolder.icon.getContext())
                    .load(field.getFieldId())
                    .fit()
                    .centerInside()
                    .into(viewHolder.icon);
        }
        else if(field.isIncomplete() && "category".equals(field.getType()) && defaultDrawable != null) {
            viewHolder.icon.setImageDrawable(defaultDrawable);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }
        // Requires the selected field's slug id to be non-null; rows with equal slug ids are all
        // shown as checked.
        boolean checked = selectedField != null && selectedField.getSlugId().equals(field.getSlugId());

        viewHolder.itemView.setBackgroundResource(checked ? R.drawable.bottom_split_line_selected : R.drawable.bottom_split_line);
        // INVISIBLE rather than GONE keeps the check mark's space, so titles line up on checked
        // and unchecked rows.
        viewHolder.checkedIcon.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);

        viewHolder.title.setText(field.getName());
        // The tag carries the bound field, so the click handler reports the field now shown, not
        // the one at an older position.
        viewHolder.container.setTag(field);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so calling setClickListener after rows are
                // bound still takes effect.
                if(clickListener != null) {
                    if(view.getTag() instanceof Field) {
                        Field field1 = (Field) view.getTag();
                        clickListener.onFieldClicked(field1);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setFields gives a non-null list.
        return fields == null ? 0 : fields.size();
    }

    public void setClickListener(FieldAdapter.FieldClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
