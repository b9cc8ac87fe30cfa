/*
 * Renders a receiving-address item as one cell of up to three stacked texts: the title, then the
 * subtitle and the info line when they are non-null. The item is held in Compose state, so bind
 * can swap the shown address and invoke redraws with the new values while the same row object is
 * kept.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem.IslandItem.ReceivingAddress
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.row.cell.CellContent
import com.selmetec.youla.design_compose.theme.AppTheme

@Stable
internal class ReceivingAddressRow(
    item: ReceivingAddress
) : CellContent {
    /**
     * Reads of this property inside invoke are tracked, so any assignment, whether through bind or
     * directly, recomposes this cell.
     */
    var item: ReceivingAddress by mutableStateOf(item)

    /**
     * Shows another address in the same row; the state change recomposes it.
     */
    fun bind(item: ReceivingAddress) {
        this.item = item
    }

    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ComposeTextComponent(
                text = item.title,
                style = AppTheme.typography.title1,
                color = AppTheme.colors.text.primary,
                maxLines = 3
            )
            // A null subtitle emits nothing, so the 4 dp spacing appears only between texts that
            // are actually shown.
            item.subtitle?.let {
                ComposeTextComponent(
                    text = it,
                    style = AppTheme.typography.body3,
                    color = AppTheme.colors.text.secondary,
                    maxLines = 3
                )
            }
            // Unlike the title and subtitle, which stop at three lines, info sets no line limit.
            item.info?.let {
                ComposeTextComponent(
                    text = it,
                    style = AppTheme.typography.body3,
                    color = AppTheme.colors.text.secondary
                )
            }
        }
    }
}
