/*
 * Builds a chooser for the delivery method: a composable list plus a factory that wraps a fragment
 * in a bottom sheet. DeliveryMethodList walks args.items in order. It turns each title into
 * centred text, each island item into a grouped run of clickable rows with dividers between them,
 * and each padding marker into a 16 dp spacer. createChooseDeliveryMethodBottomSheet puts the args
 * and click callback on a fragment and places it in a wrap-content sheet whose close icon goes
 * back. All row clicks share the global timestamp latest, so a tap is dropped if any accepted tap
 * came within the previous 300 ms.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.latest
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethodListItem
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.component.island.ComposeIslandComponent
import com.selmetec.youla.design_compose.component.row.RowContentBuilder
import com.selmetec.youla.design_compose.theme.AppTheme

/**
 * With the default no-op callback, a row click still updates the shared throttle timestamp but
 * does nothing else.
 */
@Composable
fun DeliveryMethodList(
    args: ChooseDeliveryMethodArgs,
    onDeliveryTypeClicked: (DeliveryMethodType) -> Unit = ::ignoreDeliveryMethodType
) {
    ComposeIslandComponent(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.solid)
            .padding(horizontal = 16.dp),
        style = AppTheme.island.islandStyle(
            backgroundColor = AppTheme.colors.ui.card,
            separatorPadding = PaddingValues(start = 52.dp),
            separatorColor = AppTheme.colors.ui.divider
        )
    ) {
        // Layout follows the order of args.items exactly, and an empty list yields an island
        // component with no items.
        args.items.forEach { item ->
            when (item) {
                is DeliveryMethodListItem.Title ->
                    item {
                        ComposeTextComponent(
                            text = item.title,
                            style = AppTheme.typography.caption1.merge(textAlign = TextAlign.Center),
                            color = AppTheme.colors.text.primary,
                        )
                    }
                is DeliveryMethodListItem.IslandItem -> {
                    // startIsland and endIsland bracket the rows of one IslandItem, so they must
                    // stay paired around the loop.
                    startIsland()
                    item.items.forEachIndexed { index, deliveryTypeItem ->
                        item(null, null, true) {
                            // Remembering the interaction source keeps the same instance across
                            // recompositions, so ripple state is not reset each time.
                            val interactionSource = remember { MutableInteractionSource() }
                            val modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = ripple(color = AppTheme.colors.ui.accent),
                                onClick = {
                                    // clicks are throttled globally: at most one per 300 ms
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - latest > 300L) {
                                        // The timestamp moves only when a click is accepted. For
                                        // example, with latest at 1000, a click at 1250 is dropped
                                        // (gap 250), while one at 1301 passes and sets latest to
                                        // 1301.
                                        latest = currentTimeMillis
                                        onDeliveryTypeClicked(deliveryTypeItem.type)
                                    }
                                }
                            )
                            val contentPaddings = AppTheme.island.islandRowContentPaddings(true)
                            val spaceBetweenItems = AppTheme.island.defaultSpaceBetweenItems
                            // The builder is remembered, but the slot calls below run on every
                            // recomposition, so left, middle and right are read only after all
                            // three are set.
                            val builder = remember { RowContentBuilder() }
                            builder.RowLeftIcon(painterResource(deliveryTypeItem.icon))
                            builder.RowMiddleText(
                                deliveryTypeItem.title,
                                deliveryTypeItem.description,
                                titleStyle = AppTheme.typography.caption2,
                                subtitleStyle = AppTheme.typography.caption1,
                                verticalArrangement = Arrangement.Center
                            )
                            builder.RightIconArrow()
                            val left = builder.left
                            val middle = builder.middle
                            val right = builder.right
                            Row(
                                modifier = modifier
                                    .fillMaxWidth()
                                    .padding(contentPaddings),
                                horizontalArrangement = Arrangement.spacedBy(spaceBetweenItems),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                left()
                                // Weight 1f makes the title and description fill the width between
                                // the icon and the arrow, while spacedBy adds the fixed gap.
                                Box(modifier = Modifier.weight(1f)) {
                                    middle()
                                }
                                right()
                            }
                        }
                        // Separators go only between rows. With three rows, separators follow
                        // indexes 0 and 1, and none follows index 2. They start 52 dp in, per the
                        // island style.
                        if (index < item.items.lastIndex) {
                            separator()
                        }
                    }
                    endIsland()
                }
                is DeliveryMethodListItem.Padding16 ->
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
            }
        }
    }
}

@SuppressLint("ResourceType")
fun createChooseDeliveryMethodBottomSheet(
    context: Context,
    args: ChooseDeliveryMethodArgs,
    onDeliveryTypeClicked: (DeliveryMethodType) -> Unit
): BottomSheetComponent {
    // The fragment reads its args from the bundle, so the key used here must match the one used
    // when reading it.
    val fragment = ChooseDeliveryMethodBottomSheetFragment()
    fragment.arguments = Bundle().apply {
        putParcelable(ChooseDeliveryMethodArgs::class.simpleName, args)
    }
    // The callback is set as a plain field on the fragment rather than in the bundle, which holds
    // only the parcelable args.
    fragment.onDeliveryTypeClicked = onDeliveryTypeClicked
    return BottomSheetComponent().apply {
        // Tapping the header's start icon, the close icon below, calls back() on this sheet.
        startOnClickListener = View.OnClickListener {
            back()
        }
        // The header shows the close icon tinted with icon_primary and the title string, and
        // WRAP_CONTENT sizes the sheet to its content.
        replace(
            BottomSheetComponent.Content(
                data = BottomSheetHeaderData(
                    startIcon = context.getTintDrawableCompat(
                        R.drawable.ic_close,
                        R.color.icon_primary
                    ),
                    title = context.getString(com.selmetec.youla.delivery.impl.R.string.choose_delivery_type)
                ),
                fragment = fragment,
                size = BottomSheetComponent.Size.WRAP_CONTENT
            )
        )
    }
}

/**
 * This is an empty body used as the default click handler for DeliveryMethodList.
 */
private fun ignoreDeliveryMethodType(deliveryMethodType: DeliveryMethodType) {
}
