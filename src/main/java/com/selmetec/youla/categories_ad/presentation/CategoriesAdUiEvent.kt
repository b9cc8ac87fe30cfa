/*
 * Events a category ad row sends: an info tap with its message, and a click with pixels and link.
 */
package com.selmetec.youla.categories_ad.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class CategoriesAdUiEvent : UIEvent {
    class ClickInfo(val message: String) : CategoriesAdUiEvent()
    class Click(val pixels: List<String>, val link: String) : CategoriesAdUiEvent()
}
