/*
 * Opens the location chooser as a bottom sheet from a ShowLocationDialog event. The event's texts,
 * radius bubbles and current location become a ChooseLocationConfig. The chooser's answer is
 * wrapped into a DialogResultReceive UI event and handed back through the onResult callback.
 */
package com.selmetec.youla.feed.location.presentation

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.filters.api.presentation.FilterDialogResult

@Suppress("DEPRECATION")
fun createLocationDialog(
    context: FragmentActivity,
    event: FeedLocationServiceEvent.ShowLocationDialog,
    onResult: (FeedLocationUIEvent) -> Unit
): BottomSheetComponent {
    return ChooseLocationDelegate().openAsDialog(
        config = ChooseLocationConfig(
            event.title,
            event.applyLocationButtonText,
            event.showSearchCounter,
            event.selectableBubbleItems.map {
                RadiusBubbleItem(
                    radius = it.data as Int,
                    text = it.text,
                    isSelected = it.selected
                )
            },
            false,
            event.extendedLocation,
            true
        ),
        context = context,
        onResult = { onResult.onLocationChosen(it) }
    )
}

@Suppress("DEPRECATION")
private fun Function1<FeedLocationUIEvent, Unit>.onLocationChosen(result: ChooseLocationResult) {
    invoke(
        FeedLocationUIEvent.DialogResultReceive(
            FilterDialogResult.LocationRangeResult(
                location = result.extendedLocation,
                range = result.radius
            )
        )
    )
}
