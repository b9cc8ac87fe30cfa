/*
 * Shows a list of CategoryViewItem rows in a RecyclerView and reports taps to an
 * OnChooseCategoryListener. setItems swaps in the list and triggers a full rebind.
 * onBindViewHolder fills each row from its item and stores that item on the row container, so the
 * click handler can read it back.
 */
package com.selmetec.youla.adapters.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.category.CategoryViewItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Kept by reference as passed in. It is null until setItems is called, and getItemCount treats
     * null as zero rows.
     */
    private List<CategoryViewItem> items;
    /**
     * Optional; taps are ignored while it is null.
     */
    OnChooseCategoryListener listener;

    public void setItems(List<CategoryViewItem> items) {
        this.items = items;
        // Rebinds every row, since any of them may have changed with the new list.
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view   =   LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(this, view);
    }

    public void setListener(OnChooseCategoryListener listener) {
        this.listener   =   listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryViewItem item   =   items.get(position);
        // A null alias hides the icon with GONE so its space collapses; otherwise the alias is
        // loaded as the image source.
        if (item.getAlias() != null) {
            holder.icon.setVisibility(View.VISIBLE);
            Picasso.with(holder.icon.getContext()).load(item.getAlias()).fit().centerInside().into(holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the check's slot in the layout for unselected rows.
        holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.title.setText(item.getName());
        // The item travels on the tag, so a tap reports whichever item this recycled row was last
        // bound to.
        holder.container.setTag(item);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof test also rejects a null tag.
                if (listener != null && v.getTag() instanceof CategoryViewItem) {
                    CategoryViewItem item   =   (CategoryViewItem) v.getTag();
                    listener.onCategoryChosen(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's subviews once per inflated view, so rebinding does not search the layout
     * again.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView        icon, check;
        FrameLayout container;
        TextView title;
        final CategoryAdapter adapter;
        public CategoryViewHolder(CategoryAdapter adapter,View v) {
            super(v);
            this.adapter    =   adapter;
            this.icon       =   (ImageView) v.findViewById(R.id.icon);
            this.title      =   (TextView) v.findViewById(R.id.title);
            this.check      =   (ImageView) v.findViewById(R.id.category_check);
            this.container  =   (FrameLayout) v.findViewById(R.id.category_container);
        }
    }

}
