/*
 * Shows alert config flags in a RecyclerView, one row per AlertConfigListItem with its key name,
 * and reports taps as (position, item) pairs on a PublishSubject. The owner fills the list with
 * setAlertConfigListItems, replaces one row with updateItem, and subscribes to getItemClicks. The
 * view holder reads the adapter's list at click time, so the emitted item is whatever is stored at
 * that position then.
 */
package com.selmetec.youla.features.debug_menu.flags;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.AlertConfigListItem;

import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class KeysListAdapter extends RecyclerView.Adapter<KeysListAdapter.KeyViewHolder> {

    /**
     * A subscriber only sees clicks made after it subscribes; earlier clicks are not buffered.
     */
    private final PublishSubject<Pair<Integer, AlertConfigListItem>> itemClicks;
    private final List<AlertConfigListItem> items;
    private final LayoutInflater inflater;

    public KeysListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.items = new ArrayList<>();
        this.itemClicks = PublishSubject.create();
    }

    public PublishSubject<Pair<Integer, AlertConfigListItem>> getItemClicks() {
        return itemClicks;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not show here.
     */
    public void setAlertConfigListItems(@NonNull List<AlertConfigListItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * position must lie between 0 and getItemCount() - 1, or List.set throws
     * IndexOutOfBoundsException. Only that row is rebound.
     */
    public void updateItem(int position, AlertConfigListItem item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.keys_list_item, parent, false);
        return new KeysListAdapter.KeyViewHolder(view);
    }

    class KeyViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public KeyViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.key_name);
        }

        public void bind(AlertConfigListItem item) {
            nameView.setText(item.getKeyName());
            // This exposes the flag state to accessibility services as the text true or false.
            nameView.setContentDescription(String.valueOf(item.getValue()));
            // Colour resources for enabled and disabled flags
            nameView.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getValue() ? R.color.text_primary : R.color.text_secondary));
            // The listener is reset on every bind, so a recycled holder does not keep one from an
            // earlier row. The position is looked up at click time rather than captured here.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // NO_POSITION is returned while the row is being removed or before the next layout, so
            // clicks in that window emit nothing rather than reading a wrong index.
            final int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                final AlertConfigListItem item = items.get(getAdapterPosition());
                itemClicks.onNext(Pair.create(position, item));
            }
        }
    }
}
