/*
 * Draws the price breakdown of the confirmation screen as a column of three label/value rows:
 * product price, delivery and total. Values arrive as ready-made strings on
 * DeliveryConfirmationItem.Price and are shown unchanged. The private row helper supplies the
 * spacing, layout and default styling; only the total row overrides the typography and colour. The
 * column and each row carry test tags for UI tests.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

@Composable
fun DeliveryConfirmationPriceTable(
    item: DeliveryConfirmationItem.Price,
    modifier: Modifier = Modifier,
) {
    // The column fills the width and stacks rows from the top-left, so row widths match the
    // screen's content width.
    Column(
        modifier = modifier
            .testConfig(tag = "price_table")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PriceTableRow(
            title = stringResource(id = R.string.product_price),
            value = item.product,
            modifier = Modifier.testConfig(tag = "price_table_price"),
        )
        PriceTableRow(
            title = stringResource(id = R.string.delivery_confirmation_delivery),
            value = item.delivery,
            modifier = Modifier.testConfig(tag = "price_table_delivery"),
        )
        // The total uses body2 and the primary colour instead of the row defaults of body1 and
        // secondary, which sets it apart from the two lines above.
        PriceTableRow(
            title = stringResource(id = R.string.delivery_confirmation_total),
            value = item.total,
            modifier = Modifier.testConfig(tag = "price_table_total"),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.text.primary,
        )
    }
}

@Composable
private fun PriceTableRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.text.secondary,
) {
    // The Spacer is emitted into the caller's Column before the Row, so every row, including the
    // first, is preceded by 8.dp; three rows give 24.dp of gaps.
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f, the title takes all width left after the value, which pushes the value
        // to the right edge; the title gives up space first.
        ComposeTextComponent(
            title,
            style,
            color,
            Modifier.testConfig(tag = "price_table_row_title").weight(1f),
        )
        // The title and value tags are the same in all three rows, so tests tell them apart by the
        // row tag the caller passes in.
        ComposeTextComponent(
            value,
            style,
            color,
            Modifier.testConfig(tag = "price_table_row_value"),
        )
    }
}
