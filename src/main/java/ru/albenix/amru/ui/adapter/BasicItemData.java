/*
 * Wraps one object as a non-section ItemData, exposing it both untyped through getData and typed
 * through getItem.
 */
package ru.albenix.amru.ui.adapter;

public class BasicItemData<T> implements ItemData
{
    T item;

    public BasicItemData(T object)
    {
        item = object;
    }

    @Override
    public Object getData()
    {
        return item;
    }

    public T getItem()
    {
        return item;
    }

    @Override
    public boolean isSection()
    {
        return false;
    }
}
