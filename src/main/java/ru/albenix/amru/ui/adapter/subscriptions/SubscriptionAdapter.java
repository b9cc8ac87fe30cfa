/*
 * Shows subscriptions in a RecyclerView and forwards taps on a row and on its overflow icon to the
 * two listeners. update diffs the current list against a new one with SubscriptionDiffCallback,
 * whose change payloads are Bundles from SubscriptionViewHolder.getPayloads holding only the
 * fields that differ. The payload-aware onBindViewHolder then applies just those fields instead of
 * rebinding the whole row. After each list change the observer receives the new count before
 * RecyclerView is notified, while add and delete edit the list in place and send range
 * notifications.
 */
package ru.albenix.amru.ui.adapter.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import ru.am.kutils.Objects;
import ru.am.kutils.adapter.BindRecyclerHolder;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Subscription;
import ru.albenix.amru.ui.adapter.FixedTypesRecyclerAdapter;

public class SubscriptionAdapter extends FixedTypesRecyclerAdapter<SubscriptionAdapter.SubscriptionViewHolder> {

    private final OnItemClickListener itemClickListener;

    private final OnItemOverflowClickListener itemOverflowClickListener;

    private final AdapterObserver adapterObserver;

    /**
     * Starts empty; update replaces it with the caller's list by reference, and add and delete
     * then change that list in place, so it must be mutable.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    public SubscriptionAdapter(
            AdapterObserver adapterObserver,
            OnItemClickListener itemClickListener,
            OnItemOverflowClickListener itemOverflowClickListener) {
        this.adapterObserver = adapterObserver;
        this.itemClickListener = itemClickListener;
        this.itemOverflowClickListener = itemOverflowClickListener;
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new SubscriptionViewHolder(inflater.inflate(R.layout.item_subscription, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder subscriptionViewHolder, int i) {
        subscriptionViewHolder.bind(itemClickListener, itemOverflowClickListener, subscriptions.get(i));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full rebind. Otherwise every payload is applied in order, and each
        // must be a Bundle built by getPayloads.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else
            holder.bind(itemClickListener, itemOverflowClickListener, subscriptions.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    public void update(List<Subscription> items) {
        // The diff has to be computed while the field still holds the old list. For example, old
        // [A, B] and new [A, B', C], where B' is the same item as B with a new count, gives a
        // change with a COUNT_KEY payload at position 1 and an insert at 2.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SubscriptionDiffCallback(subscriptions, items));
        // The field must hold the new list before dispatch, so that getItemCount and the binds
        // that follow the notifications see the new data.
        subscriptions = items;
        // The observer hears the new count before RecyclerView receives the diff updates.
        ensureListEmpty();
        result.dispatchUpdatesTo(this);
    }

    public void add(List<Subscription> items) {
        // An empty batch still reports the count but sends no notification.
        if (items.isEmpty())
            ensureListEmpty();
        else {
            // The old size is where the insert starts: with 10 rows, adding 5 notifies an insert
            // of 5 at position 10.
            int itemCount = subscriptions.size();
            subscriptions.addAll(items);
            ensureListEmpty();
            notifyItemRangeInserted(itemCount, items.size());
        }
    }

    public void delete(Subscription item) {
        // indexOf uses equals, so only the first equal entry is removed; an absent item is ignored
        // and the observer is not called.
        int i = subscriptions.indexOf(item);
        if (i != -1) {
            subscriptions.remove(i);
            ensureListEmpty();
            notifyItemRemoved(i);
        }
    }

    private void ensureListEmpty() {
        // Reports the current size after each change, including 0 when the list becomes empty.
        adapterObserver.onListCountChanged(getItemCount());
    }

    public static final class SubscriptionViewHolder extends BindRecyclerHolder {

        /**
         * These keys are shared by getPayloads, which writes them, and bind(Bundle), which reads
         * them; a key is present only when its field changed.
         */
        private static final String TITLE_KEY = "TITLE_KEY";
        private static final String EMAIL_KEY = "EMAIL_KEY";
        private static final String COUNT_KEY = "COUNT_KEY";
        private static final String NEW_COUNT_KEY = "NEW_COUNT_KEY";
        private static final String HAS_NEW_KEY = "HAS_NEW_KEY";
        private static final String TIME_KEY = "TIME_KEY";

        /**
         * Field initializers run after the super(itemView) call, so the row view already exists
         * when these lookups run.
         */
        private final TextView title = (TextView) bind(R.id.title);

        /**
         * Despite its name, this view shows the subscription's email.
         */
        private final TextView rate = (TextView) bind(R.id.rate);

        private final TextView count = (TextView) bind(R.id.count);

        private final TextView newCount = (TextView) bind(R.id.new_count);

        private final ImageView more = (ImageView) bind(R.id.more);

        private final TextView time = (TextView) bind(R.id.time);

        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(final OnItemClickListener itemClickListener,
                         final OnItemOverflowClickListener itemOverflowClickListener,
                         final Subscription item) {
            // The listeners are set on every bind so the lambdas capture this row's current item
            // rather than one left over from a recycled holder.
            itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, item));
            more.setOnClickListener(view -> itemOverflowClickListener.onItemOverflowClick(view, item));

            newCount.setVisibility(item.hasNewAdverts() ? View.VISIBLE : View.GONE);

            title.setText(item.title());
            rate.setText(item.email());
            count.setText(item.userFriendlyAllCount());
            newCount.setText(item.userFriendlyNewCount());

            time.setText(item.createdDate());
        }

        public void bind(
                final OnItemClickListener itemClickListener,
                final OnItemOverflowClickListener itemOverflowClickListener,
                final Subscription item,
                @NonNull final List<Object> payloads) {
            // The listeners are reset even on a partial bind, because the new list may hold a
            // different instance of the item.
            itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, item));
            more.setOnClickListener(view -> itemOverflowClickListener.onItemOverflowClick(view, item));

            // Payloads are applied in order. A payload that is not a Bundle fails at this cast.
            for (Object payload : payloads) {
                // Bundles are applied in order, so when several payloads carry the same key, the
                // later one wins.
                bind((Bundle) payload);
            }
        }

        private void bind(final Bundle bundle) {
            // Absent keys leave their views as they were last bound. Title and time are read as
            // String and the other text as CharSequence, matching how getPayloads writes them.
            if (bundle.containsKey(TITLE_KEY)) {
                title.setText(bundle.getString(TITLE_KEY));
            }
            if (bundle.containsKey(EMAIL_KEY)) {
                rate.setText(bundle.getCharSequence(EMAIL_KEY));
            }
            if (bundle.containsKey(COUNT_KEY)) {
                count.setText(bundle.getCharSequence(COUNT_KEY));
            }
            if (bundle.containsKey(NEW_COUNT_KEY)) {
                newCount.setText(bundle.getCharSequence(NEW_COUNT_KEY));
            }
            if (bundle.containsKey(HAS_NEW_KEY)) {
                // Visibility follows HAS_NEW_KEY alone, separately from the new-count text.
                newCount.setVisibility(bundle.getBoolean(HAS_NEW_KEY) ? View.VISIBLE : View.GONE);
            }
            if (bundle.containsKey(TIME_KEY)) {
                time.setText(bundle.getString(TIME_KEY));
            }
        }

        /**
         * Compares the same six displayed fields as areContentsTheSame. For example, if only the
         * total count goes from 5 to 6, the Bundle holds just COUNT_KEY. It never returns null,
         * and it returns an empty Bundle when nothing differs.
         */
        public static Object getPayloads(Subscription oldItem, Subscription newItem) {
            final Bundle bundle = new Bundle();
            if (!Objects.equal(oldItem.title(), newItem.title())) {
                bundle.putString(TITLE_KEY, newItem.title());
            }
            if (!Objects.equal(oldItem.email(), newItem.email())) {
                bundle.putCharSequence(EMAIL_KEY, newItem.email());
            }
            if (!Objects.equal(oldItem.userFriendlyAllCount(), newItem.userFriendlyAllCount())) {
                bundle.putCharSequence(COUNT_KEY, newItem.userFriendlyAllCount());
            }
            if (!Objects.equal(oldItem.userFriendlyNewCount(), newItem.userFriendlyNewCount())) {
                bundle.putCharSequence(NEW_COUNT_KEY, newItem.userFriendlyNewCount());
            }
            if (oldItem.hasNewAdverts() != newItem.hasNewAdverts()) {
                bundle.putBoolean(HAS_NEW_KEY, newItem.hasNewAdverts());
            }
            if (!Objects.equal(oldItem.createdDate(), newItem.createdDate())) {
                bundle.putString(TIME_KEY, newItem.createdDate());
            }
            return bundle;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, Subscription subscription);
    }

    public interface OnItemOverflowClickListener {

        void onItemOverflowClick(View view, Subscription subscription);
    }

    /**
     * Called after each update, add and delete that changes the list, and after an add of an empty
     * batch, with the item count at that point.
     */
    public interface AdapterObserver {
        void onListCountChanged(int count);
    }
}
