/*
 * Tells DiffUtil how to compare two balloon lists: rows are the same item when their slugs match,
 * and their contents are the same when equals holds.
 */
package com.selmetec.youla.adapters.recyclerview;

import androidx.recyclerview.widget.DiffUtil;

import com.selmetec.youla.models.Baloon;

import java.util.List;

public class BaloonsDiifUtils extends DiffUtil.Callback {

    private List<Baloon> old, newItem;

    public BaloonsDiifUtils(List<Baloon> old, List<Baloon> newItem) {
        this.old = old;
        this.newItem = newItem;
    }

    @Override
    public int getOldListSize() {
        return old.size();
    }

    @Override
    public int getNewListSize() {
        return newItem.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Null-safe slug check: two null slugs count as the same item, while one null and one
        // non-null do not.
        return !(old.get(oldItemPosition).slug != null ? !old.get(oldItemPosition).slug.equals(newItem.get(newItemPosition).slug) : newItem.get(newItemPosition).slug != null);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return old.get(oldItemPosition).equals(newItem.get(newItemPosition));
    }
}
