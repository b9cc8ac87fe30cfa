/*
 * Shows suggested categories in a RecyclerView, followed by one footer row with a hint and an
 * all-categories button. Suggestion rows use CategoryViewHolder, which receives the shared
 * PublishProcessor so that its UI events reach subscribers of getEvents. Footer clicks go through
 * a listener that is set separately. The footer hint changes depending on whether the list was
 * opened for a service request.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.categories.api.presentation.model.CategoryItem;
import com.selmetec.youla.categories.impl.R;
import com.selmetec.youla.categories.impl.internal.presentation.adapter.category.CategoryViewHolder;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.presentation.events.UIEvent;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.Collections;
import java.util.List;

public class LegacyCategorySuggestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, so later changes the caller makes to this list are visible to the
     * adapter.
     */
    private final List<CategoryItem> items;

    private final ImageLoader imageLoader;
    private final boolean serviceRequest;
    private OnAllCategoriesClickListener allCategoriesListener;

    /**
     * Hot stream shared by every suggestion holder. Events emitted while nothing is subscribed are
     * dropped.
     */
    protected final PublishProcessor<UIEvent> processor = PublishProcessor.create();
    public static final int TYPE_SUGGESTION = 1;
    public static final int TYPE_FOOTER = 2;

    public LegacyCategorySuggestsAdapter(
            @NonNull List<CategoryItem> suggestions,
            boolean serviceRequest,
            ImageLoader imageLoader
    ) {
        this.items = suggestions;
        this.serviceRequest = serviceRequest;
        this.imageLoader = imageLoader;
    }

    public Flowable<UIEvent> getEvents(){
        return processor;
    }

    /**
     * Non-static, so it can read the adapter's serviceRequest flag and current listener at bind
     * and click time.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        TextComponent allCategoriesButton;
        TextView hintView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            allCategoriesButton = itemView.findViewById(R.id.all_categories_nav_btn);
            hintView = itemView.findViewById(R.id.hint_tv);
        }

        void bind() {
            hintView.setText(serviceRequest ? R.string.category_suggest_service_request_hint : R.string.category_suggest_hint);
            allCategoriesButton.setOnClickListener(this::onAllCategoriesButtonClick);
        }

        private void onAllCategoriesButtonClick(View view) {
            // The listener is read at click time, so one set after binding still works. With none
            // set, the click is ignored.
            if (allCategoriesListener != null) allCategoriesListener.onAllCategoriesClick();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty suggestion list still shows the footer alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. For example, with 3 suggestions, positions 0 to
        // 2 are suggestions and 3 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_SUGGESTION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_SUGGESTION) {
            // The position indexes items directly because the footer comes after every suggestion.
            CategoryItem item = items.get(position);

            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.bind(item, Collections.emptyList());
        } else if (viewType == TYPE_FOOTER) {
            ((FooterViewHolder)holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_SUGGESTION gets a footer holder.
        if(viewType == TYPE_SUGGESTION) {
            View view = ViewKt.inflate(parent, R.layout.list_item_main_category, false);
            return new CategoryViewHolder(imageLoader, processor, view);
        } else {
            View view = ViewKt.inflate(parent, R.layout.list_item_category_footer, false);
            return new FooterViewHolder(view);
        }
    }

    public void setAllCategoriesListener(OnAllCategoriesClickListener allCategoriesListener) {
        this.allCategoriesListener = allCategoriesListener;
    }

    public interface OnSuggestClickListener {
        void onSuggestClick(Category suggestedCategory, int position);
    }

    public interface OnAllCategoriesClickListener {
        void onAllCategoriesClick();
    }
}
