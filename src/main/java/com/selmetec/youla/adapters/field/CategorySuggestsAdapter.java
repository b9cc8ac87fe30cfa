/*
 * Shows suggested categories in a RecyclerView and adds one footer row after them that opens the
 * full category list. getItemCount reserves that extra row, getItemViewType marks the last
 * position as type 2, and onCreateViewHolder and onBindViewHolder choose the layout and the
 * binding from that type. The click handlers read the two listener fields only when a row is
 * tapped, so the listeners may be set before or after binding. One ViewHolder class serves both
 * layouts.
 */
package com.selmetec.youla.adapters.field;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.views.ItemRowView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CategorySuggestsAdapter extends RecyclerView.Adapter<CategorySuggestsAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports only the footer row.
     */
    private List<Category> dataset;
    private OnSuggestClickListener listener;
    private OnAllCategoriesClickListener allCategoriesListener;

    public CategorySuggestsAdapter(List<Category> dataset) {
        this.dataset = dataset;
    }

    public void setClickListener(OnSuggestClickListener listener) {
        this.listener = listener;
    }

    public void setAllCategoriesListener(OnAllCategoriesClickListener allCategoriesListener) {
        this.allCategoriesListener = allCategoriesListener;
    }

    @Override
    public CategorySuggestsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType of 1 inflates a suggestion row. Any other value inflates the footer, and
        // getItemViewType only ever returns 2 as the other value.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1
                                ? R.layout.list_item_category_suggestion
                                : R.layout.list_item_category_footer,
                        parent,
                        false);
        return new CategorySuggestsAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 suggestions getItemCount is 4, so position 3 is
        // type 2 and positions 0 to 2 are type 1. With a null or empty dataset, the single row at
        // position 0 is the footer.
        return position == getItemCount() - 1
                ? 2
                : 1;
    }

    @Override
    public void onBindViewHolder(CategorySuggestsAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // Only the first suggestion shows the top separator. A recycled holder must have the
            // separator hidden again here, or it would keep the visibility from its last bind.
            holder.topSeparator.setVisibility(position == 0
                    ? View.VISIBLE
                    : View.GONE);
            // Both texts come from the same entry: the heading uses getLastCategoryWithChilds and
            // the second line uses getLastChildCategory.
            holder.categoryNameTextView.setText(dataset.get(position).getLastCategoryWithChilds().title);
            holder.subcategoryNameTextView.setText(dataset.get(position).getLastChildCategory().title);
            String iconUrl = dataset.get(position).getLastIconUrl();

            // An empty or null URL hides the image view. Otherwise a recycled holder would keep
            // showing the previous row's icon.
            if (!TextUtils.isEmpty(iconUrl)) {
                holder.iconImageView.setVisibility(View.VISIBLE);
                RequestCreator requestCreator = Picasso.with(holder.iconImageView.getContext()).load(iconUrl);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(holder.iconImageView);
            } else {
                holder.iconImageView.setVisibility(View.GONE);
            }

            // The tag carries the child category, so the click handler reads what was bound to
            // this view. The instanceof check skips the callback when the tag is missing. The
            // position passed to the listener is the one captured at bind time.
            holder.container.setTag(dataset.get(position).getLastChildCategory());
            holder.container.setOnClickListener(v -> {
                if (listener != null) {
                    Object tag = v.getTag();
                    if (tag instanceof Category) {
                        listener.onSuggestClick((Category) tag, position);
                    }
                }
            });
        } else if (getItemViewType(position) == 2) {
            holder.allCategoriesWrapper.setOnClickListener(v -> {
                if (allCategoriesListener != null) {
                    allCategoriesListener.onAllCategoriesClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the dataset size to make room for the footer. A null dataset still yields
        // the single footer row.
        return dataset != null
                ? dataset.size() + 1
                : 1;
    }

    public interface OnSuggestClickListener {
        void onSuggestClick(Category category, int position);
    }
    public interface OnAllCategoriesClickListener {
        void onAllCategoriesClick();
    }

    /**
     * Both layouts use this holder. Ids that are absent from the inflated layout leave their
     * fields null, so each bind branch touches only the fields of its own view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup container;
        ImageView iconImageView;
        TextView categoryNameTextView;
        TextView subcategoryNameTextView;
        ItemRowView allCategoriesWrapper;
        View topSeparator;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView.findViewById(R.id.container);
            topSeparator = itemView.findViewById(R.id.top_separator);
            iconImageView = (ImageView) itemView.findViewById(R.id.icon);
            subcategoryNameTextView = (TextView) itemView.findViewById(R.id.subcategory_name);
            categoryNameTextView = (TextView) itemView.findViewById(R.id.category);
            allCategoriesWrapper = (ItemRowView) itemView.findViewById(R.id.all_other_category_wrapper);
        }
    }
}
