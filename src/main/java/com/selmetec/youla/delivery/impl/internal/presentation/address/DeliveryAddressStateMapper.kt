/*
 * Turns the delivery flow state into the view state of the address screen. map reads the
 * recipient's address draft and, when there is one, builds a single island of rows. The full
 * address comes first as read-only text, followed by editable building, room and zip code fields
 * that carry their own keys, values and errors. Labels come from string resources, and the loading
 * flag and navigation icon are taken from the flow state.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address

import androidx.compose.ui.text.input.KeyboardType
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryFlowState
import com.selmetec.youla.delivery.impl.internal.domain.model.RECIPIENT_ADDRESS_FULL
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

internal class DeliveryAddressStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Labels are fetched through lazyNone on the first map call and reused afterwards.
     */
    private val addressLabel by lazyNone {
        resourceProvider.getString(R.string.address)
    }

    private val streetLabel by lazyNone {
        resourceProvider.getString(R.string.delivery_street)
    }

    private val apartmentLabel by lazyNone {
        resourceProvider.getString(R.string.apartment_or_office)
    }

    private val zipCodeLabel by lazyNone {
        resourceProvider.getString(R.string.zip_code)
    }

    fun map(
        state: DeliveryFlowState
    ): DeliveryAddressViewState {
        // run makes the draft the receiver, so full, building, room and zipCode below are its
        // members. A null draft skips all of this and returns a default DeliveryAddressViewState,
        // ignoring isLoading and isCouriersLoaded.
        return state.recipientInfo.addressDraft?.run {
            DeliveryAddressViewState(
                items = buildList {
                    // The island holds exactly four rows in fixed order, and only the zip row sets
                    // a number keyboard and a six-character limit.
                    add(
                        DeliveryConfirmationItem.Island(
                            items = listOf(
                                DeliveryConfirmationItem.IslandItem.TextValueRow(
                                    key = RECIPIENT_ADDRESS_FULL,
                                    title = addressLabel,
                                    value = full
                                ),
                                DeliveryConfirmationItem.IslandItem.TextEditRow(
                                    key = building.key,
                                    title = streetLabel,
                                    value = building.value,
                                    error = building.error
                                ),
                                DeliveryConfirmationItem.IslandItem.TextEditRow(
                                    key = room.key,
                                    title = apartmentLabel,
                                    value = room.value,
                                    error = room.error
                                ),
                                DeliveryConfirmationItem.IslandItem.TextEditRow(
                                    key = zipCode.key,
                                    title = zipCodeLabel,
                                    value = zipCode.value,
                                    error = zipCode.error,
                                    keyboardType = KeyboardType.Number,
                                    maxLength = 6
                                )
                            )
                        )
                    )
                },
                isLoading = state.isLoading,
                navigationIcon = if (state.isCouriersLoaded.not()) {
                    // Close is shown until couriers have loaded; once isCouriersLoaded is true the
                    // icon becomes Back.
                    AppBar.ActionIcon.Close
                } else {
                    AppBar.ActionIcon.Back
                }
            )
        } ?: DeliveryAddressViewState()
    }
}
