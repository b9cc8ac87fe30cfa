/*
 * Renders the delivery-confirmation list of courier services as a horizontally scrolling row of
 * selectable cards. Each card takes its title, subtitle and checked state from the model, so the
 * highlight changes only when the caller supplies an item with new checked flags. A tap reports
 * the card's service type through onSelect, then animates the row to that card.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppDefaults
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.testConfig

import kotlinx.coroutines.launch

@Composable
internal fun CourierItem(
    courierService: DeliveryConfirmationItem.CourierServices.CourierService,
    onSelect: (DeliveryServiceType) -> Unit
) {
    // Clip comes before border and background so both follow shape10's rounded corners. When
    // unchecked, the empty Modifier leaves the chain unchanged. Padding comes after clickable, so
    // the padded area is also tappable.
    Row(
        modifier = Modifier
            .testConfig("courier_service_${courierService.type.value}")
            .clip(AppDefaults.shape10)
            .then(
                if (courierService.checked) {
                    Modifier.border(
                        border = BorderStroke(
                            width = 2.dp,
                            color = AppTheme.colors.icon.accent
                        ),
                        shape = AppDefaults.shape10
                    )
                } else {
                    Modifier
                }
            )
            .background(color = AppTheme.colors.background.solid)
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = ripple(
                    bounded = false
                ),
                onClickLabel = null,
                role = Role.RadioButton,
                onClick = {
                    onSelect.invoke(courierService.type)
                }
            ).padding(
                start = 16.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and subtitle stack with 4.dp between them, and the test tags let UI tests
            // find each text inside the card.
            ComposeTextComponent(
                modifier = Modifier.testConfig("courier_service_title"),
                text = courierService.title,
                style = AppTheme.typography.title1,
                color = AppTheme.colors.text.primary,
            )
            ComposeTextComponent(
                modifier = Modifier.testConfig("courier_service_subtitle"),
                text = courierService.subtitle,
                style = AppTheme.typography.body3,
                color = AppTheme.colors.text.secondary,
            )
        }

        // Keeps a 12.dp gap between the text column and the selection indicator.
        Spacer(modifier = Modifier.width(12.dp))

        // The indicator swaps between the two drawables on the checked flag. It is pinned to the
        // top of the row rather than centered like the text.
        Image(
            painter = if (courierService.checked) {
                painterResource(R.drawable.delivery_selected_true)
            } else {
                painterResource(R.drawable.delivery_selected_false)
            },
            contentDescription = null,
            modifier = Modifier
                .testConfig("courier_service_checkbox")
                .align(Alignment.Top)
                .size(24.dp)
        )
    }
}

@Composable
internal fun DeliveryConfirmationCourierServices(
    item: DeliveryConfirmationItem.CourierServices,
    onSelect: (DeliveryServiceType) -> Unit,
) {
    // The list state and coroutine scope are remembered here because the click callback is neither
    // composable nor suspending. It needs both to start the scroll animation.
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    LazyRow(
        modifier = Modifier.testConfig("delivery_confirmation_courier_services"),
        state = lazyListState,
        contentPadding = PaddingValues(
            horizontal = 12.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items are keyed by title, so a card keeps its identity when only its checked flag
        // changes. Titles must be unique, because duplicate keys make LazyRow throw.
        items(
            count = item.items.count(),
            key = { index ->
                item.items[index].title
            }
        ) { index ->
            val service = item.items[index]
            // onSelect runs first and the scroll is launched afterwards. For example, tapping the
            // third card scrolls toward index 2.
            CourierItem(service) { type ->
                onSelect.invoke(type)
                // Bring the selected service into view
                scope.launch {
                    // This animates the row until the item sits at the start of the viewport,
                    // stopping early if the row's end is reached.
                    lazyListState.animateScrollToItem(index)
                }
            }
        }
    }
}
