/*
 * Marks a wrapped item as a non-section row while keeping BasicItemData's storage of it.
 */
package ru.albenix.amru.ui.adapter;

public class ForgetItemData<T> extends BasicItemData implements ItemData {

    public ForgetItemData(Object item) {
        super(item);
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
