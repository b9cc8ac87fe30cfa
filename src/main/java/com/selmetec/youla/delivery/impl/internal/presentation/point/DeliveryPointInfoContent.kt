/*
 * Lays out the details panel for a delivery point as a vertical stack: the title, an optional
 * address, a wrapping row of attribute chips, then optional work-time and description sections.
 * DeliveryPointInfoContent builds the stack and calls DeliveryPointAttributes, which passes the
 * list to renderAttributes to emit one chip per attribute inside a FlowRow. Each optional section
 * owns its trailing spacer, so a missing section leaves no extra gap.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeliveryPointAttributes(
    attributes: List<DeliveryPointInfo.Attribute>,
) {
    // With no attributes, neither the FlowRow nor the 16dp spacer below it is emitted. The
    // work-time header then sits right under the 16dp spacer that follows the address.
    if (attributes.isEmpty()) return

    // Chips that don't fit on one line wrap to the next, with 8dp between chips both across and
    // down.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        renderAttributes(attributes)
    }
    Spacer(Modifier.height(16.dp))
}

@Composable
fun DeliveryPointInfoContent(
    data: DeliveryPointInfo,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        ComposeTextComponent(
            text = data.title,
            style = AppTheme.typography.header1,
            color = AppTheme.colors.text.primary,
        )
        // The 8dp gap is inside the null check, so a missing address leaves no stray spacer under
        // the title.
        if (data.address != null) {
            Spacer(Modifier.height(8.dp))
            ComposeTextComponent(
                text = data.address,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.text.secondary,
            )
        }
        Spacer(Modifier.height(16.dp))
        DeliveryPointAttributes(data.attributes)
        // The whole work-time section, header included, appears only when workTime is non-null.
        data.workTime?.let { workTime ->
            ComposeTextComponent(
                text = stringResource(R.string.choose_delivery_work_time),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.text.primary,
            )
            Spacer(Modifier.height(8.dp))
            // The holiday note goes above the regular hours in the error color. With a null
            // holiday, the hours follow the header after only the 8dp gap.
            if (workTime.holiday != null) {
                ComposeTextComponent(
                    text = workTime.holiday,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.text.error,
                )
                Spacer(Modifier.height(8.dp))
            }
            ComposeTextComponent(
                text = workTime.time,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.text.secondary,
            )
            Spacer(Modifier.height(16.dp))
        }
        // The header and the description text appear together or not at all. The 16dp spacer at
        // the end closes the column.
        if (data.description != null) {
            ComposeTextComponent(
                text = stringResource(R.string.choose_delivery_information),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.text.primary,
            )
            Spacer(Modifier.height(8.dp))
            ComposeTextComponent(
                text = data.description,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.text.secondary,
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Draws each attribute as a chip of fixed 24dp height. Clip comes before background, so the fill
 * takes the 4dp rounded shape. As a FlowRowScope extension it can only be called inside a FlowRow,
 * where each Row becomes one wrapping item.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.renderAttributes(
    attributes: List<DeliveryPointInfo.Attribute>,
) {
    attributes.forEach { attribute ->
        val containerColor = if (attribute.isAccent) {
            AppTheme.colors.ui.accent
        } else {
            AppTheme.colors.ui.card
        }
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .height(24.dp)
                .background(containerColor)
                .padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (attribute.icon != null) {
                val color = if (attribute.isAccent) {
                    AppTheme.colors.icon.contrast
                } else {
                    AppTheme.colors.icon.vivid
                }
                // size(24dp) comes before the 8dp end padding, so the icon draws in a 16dp-wide
                // area and the padding becomes the gap before the label. The tint replaces the
                // drawable's own colors.
                Image(
                    painter = painterResource(id = attribute.icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 8.dp),
                    colorFilter = ColorFilter.tint(color),
                )
            }
            val textColor = if (attribute.isAccent) {
                AppTheme.colors.text.contrast
            } else {
                AppTheme.colors.text.primary
            }
            ComposeTextComponent(
                text = attribute.text,
                style = AppTheme.typography.caption2,
                color = textColor,
            )
        }
    }
}
