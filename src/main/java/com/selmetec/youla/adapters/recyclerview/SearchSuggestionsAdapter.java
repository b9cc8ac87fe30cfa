/*
 * Shows search suggestions in a RecyclerView and turns taps on them into SearchClick events on an
 * RxJava stream. setDataset or clearDataset replaces the backing list and refreshes every row.
 * onBindViewHolder fills a row's text, shows the category line only when there is one, and sizes
 * the row to match. Every bound row's wrapper and icon share one click listener. That listener
 * reads the SearchClick stored as the tapped view's tag and pushes it to clickEvent, which
 * getClickEvent exposes.
 */
package com.selmetec.youla.adapters.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.filters.data.model.SearchSuggestion;
import com.selmetec.youla.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * The adapter's own list of suggestions; callers' lists are copied into it, never kept.
     */
    private final List<SearchSuggestion> dataSet;
    private final PublishSubject<YUIEvent.Click.SearchClick> clickEvent;
    private final int HEIGHT_WITH_CATEGORY;
    private final int HEIGHT_WITHOUT_CATEGORY;
    private final View.OnClickListener clickListener;

    public SearchSuggestionsAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        this.dataSet = new ArrayList<>();
        this.clickEvent = PublishSubject.create();
        // Both row heights are converted once here through ScreenUtils.dpToPx rather than on every
        // bind.
        this.HEIGHT_WITH_CATEGORY = ScreenUtils.dpToPx(72);
        this.HEIGHT_WITHOUT_CATEGORY = ScreenUtils.dpToPx(48);
        // One listener serves all rows, so it depends on onBindViewHolder having set each
        // clickable view's tag to a SearchClick.
        this.clickListener = view -> clickEvent.onNext((YUIEvent.Click.SearchClick) view.getTag());
    }

    /**
     * Backed by a PublishSubject, so subscribers receive only clicks made after they subscribe.
     */
    public Observable<YUIEvent.Click.SearchClick> getClickEvent() {
        return clickEvent;
    }

    /**
     * A null list leaves the adapter empty rather than failing, and notifyDataSetChanged then
     * redraws every row.
     */
    public void setDataset(List<SearchSuggestion> data) {
        dataSet.clear();
        if (data != null) {
            dataSet.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearDataset() {
        dataSet.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_search_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchSuggestion suggestion = dataSet.get(position);
        String title = suggestion.getText();
        holder.text.setText(title);
        // TextUtils.isEmpty treats both null and zero-length subtext as empty. For example,
        // subtext "" hides the category and gives the row the 48 dp height, while "Cars" shows it
        // at the 72 dp height.
        boolean hasCategory = !TextUtils.isEmpty(suggestion.getSubtext());
        holder.category.setText(suggestion.getSubtext());
        holder.category.setVisibility(hasCategory ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.searchSuggestion_wrapper.getLayoutParams();
        layoutParams.height = hasCategory ? HEIGHT_WITH_CATEGORY : HEIGHT_WITHOUT_CATEGORY;
        holder.searchSuggestion_wrapper.setOnClickListener(clickListener);
        // Tags are rebuilt on every bind because holders are recycled, and a stale tag would
        // report the row's previous suggestion. The wrapper's event carries false and the icon's
        // carries true, so the two taps stay distinct.
        holder.searchSuggestion_wrapper.setTag(new YUIEvent.Click.SearchClick(suggestion, false));
        holder.suggestImageView.setOnClickListener(clickListener);
        holder.suggestImageView.setTag(new YUIEvent.Click.SearchClick(suggestion, true));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final View searchSuggestion_wrapper;
        final TextView text;
        final TextView category;
        final ImageView suggestImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row, so each bind only sets values.
            searchSuggestion_wrapper = itemView.findViewById(R.id.searchSuggestion_wrapper);
            text = itemView.findViewById(R.id.searchSuggestion_text);
            category = itemView.findViewById(R.id.searchSuggestion_category);
            suggestImageView = itemView.findViewById(R.id.search_suggest_icon);
        }
    }
}
