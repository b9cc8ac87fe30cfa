/*
 * Adapts an item callback into a list-level DiffUtil.Callback over the two given lists.
 */
package com.selmetec.youla.adapters

import androidx.recyclerview.widget.DiffUtil

fun <T: Any> DiffUtil.ItemCallback<T>.toPositionalCallback(
    oldList: List<T>,
    newList: List<T>
): DiffUtil.Callback = PositionalDiffCallback(oldList, newList, diffItemCallback = this)
