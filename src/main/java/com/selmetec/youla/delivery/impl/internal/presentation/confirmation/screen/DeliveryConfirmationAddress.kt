/*
 * Draws the tappable receiving-address row of the delivery confirmation screen. A remembered
 * RowContentBuilder gets the address content as its middle slot and an arrow as its right slot.
 * Its left, middle and right parts are then emitted in that order inside a Row. Taps are throttled
 * through the imported latest timestamp before onAddressClick runs.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selmetec.youla.base.utils.latest
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.component.row.RowContentBuilder
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

@Composable
fun DeliveryConfirmationAddress(
    item: DeliveryConfirmationItem.IslandItem.ReceivingAddress,
    onAddressClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .testConfig("delivery_confirmation_address")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = AppTheme.colors.ui.accent,
                ),
                onClick = {
                    // ignore repeated taps within 300 ms
                    val now = System.currentTimeMillis()
                    if (now - latest > 300) {
                        // For example, a tap at 1000 ms stores 1000. A tap at 1200 ms is 200 apart
                        // and is dropped. A tap at 1350 ms is 350 apart, so it passes and becomes
                        // the new mark.
                        latest = now
                        onAddressClick()
                    }
                },
            )
            .fillMaxWidth()
            .padding(AppTheme.island.islandRowContentPaddings(true)),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.island.defaultSpaceBetweenItems),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            val builder = remember { RowContentBuilder() }
            with(builder) {
                // The middle slot is reassigned on every composition, so the remembered builder
                // shows the current item.
                middle = ReceivingAddressRow(item).apply { bind(item) }
                RightIconArrow()
            }
            builder.left()
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
                content = { builder.middle() },
            )
            builder.right()
        },
    )
}
