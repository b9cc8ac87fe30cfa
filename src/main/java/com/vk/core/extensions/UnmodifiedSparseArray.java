/*
 * A SparseArray created with zero capacity whose put and setValueAt throw NotImplementedError, so
 * writes through those two methods fail instead of storing anything.
 */
package com.vk.core.extensions;

import android.util.SparseArray;

import kotlin.NotImplementedError;

final class UnmodifiedSparseArray<T> extends SparseArray<T> {
    public UnmodifiedSparseArray() {
        super(0);
    }

    @Override
    public void put(int key, T value) {
        throw new NotImplementedError("UnmodifiedSparseArray");
    }

    @Override
    public void setValueAt(int index, T value) {
        throw new NotImplementedError("UnmodifiedSparseArray");
    }
}
