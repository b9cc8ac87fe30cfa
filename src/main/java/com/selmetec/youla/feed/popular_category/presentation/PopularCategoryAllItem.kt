/*
 * Stands for the all-categories entry, which carries no data, so any two instances count as the
 * same item with the same content.
 */
package com.selmetec.youla.feed.popular_category.presentation

import com.selmetec.youla.presentation.model.AdapterItem

class PopularCategoryAllItem : AdapterItem{

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is PopularCategoryAllItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is PopularCategoryAllItem
    }
}
