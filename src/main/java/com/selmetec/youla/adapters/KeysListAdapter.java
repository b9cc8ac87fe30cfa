/*
 * Lists alert-config keys and publishes row clicks as (position, item) pairs on an RxJava
 * PublishSubject. The adapter owns its list: setAlertConfigListItems replaces the contents, and
 * updateItem swaps one entry and refreshes only that row. Each row's text color and content
 * description show the item's boolean value.
 */
package com.selmetec.youla.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.AlertConfigListItem;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class KeysListAdapter extends RecyclerView.Adapter<KeysListAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final List<AlertConfigListItem> alertConfigListItems;
    /**
     * A PublishSubject only delivers clicks that occur after a subscriber attaches, so callers
     * subscribe through getItemClicks before the list is shown.
     */
    private final PublishSubject<Pair<Integer, AlertConfigListItem>> keyItemPublishSubject;

    public KeysListAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
        this.alertConfigListItems = new ArrayList<>();
        keyItemPublishSubject = PublishSubject.create();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.keys_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(alertConfigListItems.get(position));
    }

    /**
     * Copies into the owned list; a null argument throws from addAll. No change notification is
     * sent here, so the caller triggers the refresh.
     */
    public void setAlertConfigListItems(List<AlertConfigListItem> alertConfigListItems) {
        this.alertConfigListItems.clear();
        this.alertConfigListItems.addAll(alertConfigListItems);
    }

    @Override
    public int getItemCount() {
        return alertConfigListItems.size();
    }

    public PublishSubject<Pair<Integer, AlertConfigListItem>> getItemClicks() {
        return keyItemPublishSubject;
    }

    /**
     * Replaces one entry and rebinds only that row; the position must be within the current list
     * size, or set throws.
     */
    public void updateItem(int position, AlertConfigListItem alertConfigListItem) {
        alertConfigListItems.set(position, alertConfigListItem);
        notifyItemChanged(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView keyNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            keyNameTv = itemView.findViewById(R.id.holistic_key_name_tv);
        }

        public void bind(AlertConfigListItem alertConfigListItem) {
            keyNameTv.setText(alertConfigListItem.getKeyName());
            // The boolean value is spoken as its text form, so the row reads "true" or "false" for
            // accessibility.
            keyNameTv.setContentDescription(String.valueOf(alertConfigListItem.getValue()));
            keyNameTv.setTextColor(ContextCompat.getColor(
                    itemView.getContext(),
                    alertConfigListItem.getValue() ? R.color.primary_text : R.color.secondary_text));
            // The position is read at click time instead of being captured at bind time, so it
            // stays correct after inserts or moves.
            itemView.setOnClickListener(v -> {
                final int adapterPosition = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a list entry, for example
                // during removal, so the click is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    final AlertConfigListItem holisticKeysData = alertConfigListItems.get(getAdapterPosition());
                    keyItemPublishSubject.onNext(Pair.create(adapterPosition, holisticKeysData));
                }
            });

        }
    }
}
