@file:JvmName("PositionalDiffUtilCallbackAdapterKt")

package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * This turns an item-level comparison into the list-and-position form that DiffUtil.calculateDiff
 * takes.
 */
fun <T> DiffUtil.ItemCallback<T>.toPositionalCallback(
    oldList: List<T>,
    newList: List<T>
): DiffUtil.Callback = InverseSelector(oldList, newList, this)
