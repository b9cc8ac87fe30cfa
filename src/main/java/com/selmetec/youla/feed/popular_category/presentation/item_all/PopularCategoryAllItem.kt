/*
 * Stateless adapter item for the "All" card; any two instances count as the same item with the
 * same content, so diffing never redraws it.
 */
package com.selmetec.youla.feed.popular_category.presentation.item_all

import com.selmetec.youla.models.AdapterItem

/**
 * Элемент действия "Все"
 * Используется в [PopularCategoryAllDelegate]
 */
class PopularCategoryAllItem : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is PopularCategoryAllItem
    override fun contentsTheSame(item: AdapterItem): Boolean = item is PopularCategoryAllItem
}
