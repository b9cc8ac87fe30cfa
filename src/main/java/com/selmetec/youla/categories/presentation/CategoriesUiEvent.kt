/*
 * UI events from the categories list: ad taps, ad-choice taps and option picks are grouped under
 * Ad, alongside a stores-row tap.
 */
package com.selmetec.youla.categories.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement

import org.json.JSONObject

sealed class CategoriesUiEvent : UIEvent {
    sealed class Ad : CategoriesUiEvent() {
        /**
         * The ad row fills these from its meta, so pixels may be empty and link or action may be
         * null.
         */
        class Click(
            val pixels: List<String>,
            val link: String?,
            val action: JSONObject?
        ) : Ad()

        /**
         * Raised only when the ad's meta holds a non-null options list.
         */
        class ClickAdChoice(
            val options: List<RbAdvertisement.Option>
        ) : Ad()

        class ClickOption(val option: RbAdvertisement.Option) : Ad()
    }

    // The stores row of the categories list was clicked.
    class StoresClick : CategoriesUiEvent()
}
