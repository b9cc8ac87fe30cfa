/*
 * UI event sent when the user picks a category; it carries that item's CategoriesItemMeta.
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta

sealed class CategoriesEvent : UIEvent {
    class CategorySelected(val meta: CategoriesItemMeta) : CategoriesEvent()
}
