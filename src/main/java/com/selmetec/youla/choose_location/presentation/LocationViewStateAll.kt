/*
 * Holds the view states of the choose-location screen as one sealed ViewState hierarchy, with one
 * class for each part of the screen: apply button, current location, toolbar, radius bubbles,
 * search field and suggestion list. All but RadiusListState and SuggestionsState are Parcelable
 * through @Parcelize. Companion factories build the toolbar state from a ChooseLocationConfig and
 * the search state from a hint text.
 */
package com.selmetec.youla.choose_location.presentation

import android.os.Parcelable
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.location.common.data.model.AddressDetails
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import kotlinx.parcelize.Parcelize

sealed class LocationViewStateAll : ViewState {

    @Parcelize
    data class ApplyBtnState(
            val title: String,
            val isLoading: Boolean = false
    ) : LocationViewStateAll(), Parcelable

    @Parcelize
    data class CurrentLocationState(
            val location: ExtendedLocation,
            val isApplyingSuggest: Boolean,
    ) : LocationViewStateAll(), Parcelable {
        /**
         * Rebuilds the nested ExtendedLocation so one location field can change without copying
         * the rest by hand. Each parameter defaults to the current value, so copyState(lat = 55.0)
         * keeps every other field. isApplyingSuggest is qualified so that its default reads the
         * property and not the parameter of the same name.
         */
        fun copyState(
                description: String? = location.description,
                cityId: String? = location.cityId,
                lat: Double = location.lat,
                lng: Double = location.lng,
                isShowExactAddress: Boolean = location.isShowExactAddress,
                shortDescription: String? = location.shortDescription,
                isMyLocation: Boolean = location.isMyLocation,
                locality: String? = location.locality,
                details: AddressDetails? = location.details,
                isApplyingSuggest: Boolean = this@CurrentLocationState.isApplyingSuggest,
        ) = CurrentLocationState(ExtendedLocation(
                description,
                cityId,
                lat,
                lng,
                isShowExactAddress,
                shortDescription,
                isMyLocation,
                locality,
                details = details,
        ), isApplyingSuggest)
    }

    @Parcelize
    data class ToolbarState(
            val title: String? = null,
            val isVisible: Boolean = false
    ) : LocationViewStateAll(), Parcelable {

        companion object {
            /**
             * A dialog config gives a hidden toolbar with a null title. Any other config shows the
             * toolbar with config.title.
             */
            fun createByConfig(config: ChooseLocationConfig): ToolbarState {
                return ToolbarState(
                        if (!config.isDialog) config.title
                        else null,
                        !config.isDialog
                )
            }
        }

    }

    /**
     * selectedRadiusPos is an index into radiusList. With the default empty list, position 0
     * points at no item.
     */
    data class RadiusListState(
        val radiusList: List<SelectableBubbleItem> = listOf(),
        val selectedRadiusPos: Int = 0
    ) : LocationViewStateAll()

    @Parcelize
    data class SearchViewState(
            val query: String = "",
            val userPrinting: Boolean = false,
            val addressHint: String,
            val isAddressInputEnabled: Boolean = false,
            val isCurrentAddress: Boolean = false
    ) : LocationViewStateAll(), Parcelable {
        companion object {
            /**
             * Only the hint comes from the caller. The query stays empty, address input is enabled
             * and both flags stay false.
             */
            fun createByConfig(
                defaultHintText: String
            ): SearchViewState {
                return SearchViewState(
                    addressHint = defaultHintText,
                    isAddressInputEnabled = true
                )
            }
        }
    }

    data class SuggestionsState(
        val suggestions: List<AdapterItem> = listOf()
    ) : LocationViewStateAll()


}
