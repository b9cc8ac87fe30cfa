/*
 * Holds one category's data as an adapter entry.
 */
package com.selmetec.youla.feed.popular_category.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class PopularCategoryItem(val id: Int,
                               val slug: String,
                               val title: String,
                               val imageUrl: String?,
                               val showAdChoice: Boolean) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Identity uses only the numeric id, so a changed slug, title, image or ad-choice flag
        // shows up as different content instead.
        return item is PopularCategoryItem && id == item.id
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
