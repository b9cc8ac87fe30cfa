/*
 * Row events of the categories screen; Select carries the tapped item's meta.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import com.selmetec.youla.presentation.events.UIEvent

sealed class CategoriesUiEvent: UIEvent {
    class Select(val meta: CategoriesItemMeta) : CategoriesUiEvent()
}
