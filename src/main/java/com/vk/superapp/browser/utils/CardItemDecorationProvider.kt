/*
 * Builds a CardItemDecorator for a RecyclerView, with a flag passed for full-width layout.
 */
package com.vk.superapp.browser.utils

import androidx.recyclerview.widget.RecyclerView
import com.vk.lists.decoration.CardItemDecorator

public interface CardItemDecorationProvider {
    public fun provide(recycler: RecyclerView, fullWidth: Boolean): CardItemDecorator
}
