/*
 * User events for the ad row, all grouped under Ad. SearchTabCategoryFragment sends ClickOption to
 * CategorySearchVm after an option is chosen in the ad action sheet. Click carries the ad's
 * pixels, its optional link and its JSON action.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.events.UIEvent
import org.json.JSONObject

sealed class CategoriesUiEvent : UIEvent {

    sealed class Ad : CategoriesUiEvent() {

        class Click(
            val pixels: List<String>,
            val link: String?,
            val action: JSONObject?
        ) : Ad()

        class ClickAdChoice(val options: List<RbAdvertisement.Option>) : Ad()

        class ClickOption(val option: RbAdvertisement.Option) : Ad()
    }
}
