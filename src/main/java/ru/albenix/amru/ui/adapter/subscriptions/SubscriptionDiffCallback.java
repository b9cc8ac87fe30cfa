/*
 * A DiffUtil callback that compares the adapter's current subscription list (source) with its
 * replacement (target). Entries count as the same item when Objects.equal reports them equal, and
 * their contents match when all six displayed fields match. For pairs that are the same item with
 * different contents, the payload comes from SubscriptionViewHolder.getPayloads, so the adapter
 * updates only the changed views.
 */
package ru.albenix.amru.ui.adapter.subscriptions;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import ru.am.kutils.Objects;
import ru.albenix.amru.model.Subscription;

public final class SubscriptionDiffCallback extends DiffUtil.Callback {

    private final List<Subscription> source;
    private final List<Subscription> target;

    public SubscriptionDiffCallback(List<Subscription> source, List<Subscription> target) {
        this.source = source;
        this.target = target;
    }

    @Override public int getOldListSize() { return source.size(); }
    @Override public int getNewListSize() { return target.size(); }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is whole-object equality; areContentsTheSame then decides whether the matched
        // row needs rebinding at all.
        return Objects.equal(source.get(oldItemPosition), target.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Subscription oldItem = source.get(oldItemPosition);
        Subscription newItem = target.get(newItemPosition);
        // Checks the same fields that getPayloads writes, so a false result here means the payload
        // Bundle is not empty; the two must be kept in step.
        return Objects.equal(oldItem.title(), newItem.title())
                && Objects.equal(oldItem.email(), newItem.email())
                && Objects.equal(oldItem.userFriendlyAllCount(), newItem.userFriendlyAllCount())
                && Objects.equal(oldItem.userFriendlyNewCount(), newItem.userFriendlyNewCount())
                && oldItem.hasNewAdverts() == newItem.hasNewAdverts()
                && Objects.equal(oldItem.createdDate(), newItem.createdDate());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks for a payload only for pairs that are the same item but differ in
        // contents.
        return SubscriptionAdapter.SubscriptionViewHolder.getPayloads(source.get(oldItemPosition), target.get(newItemPosition));
    }
}
