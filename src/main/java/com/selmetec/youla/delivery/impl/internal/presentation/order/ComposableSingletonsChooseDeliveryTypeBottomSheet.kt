/*
 * Keeps composable lambdas as vals on an object, so each one is a single shared instance rather
 * than a new lambda per use. itemLambda draws a 16 dp spacer inside a lazy list item. headerLambda
 * renders DeliveryMethodList with fixed sample arguments shaped like the mapper's output: title,
 * padding, a self-pickup island, padding, then an island with pickup and courier entries.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethodListItem
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.DeliveryTypeItem
import com.selmetec.youla.delivery.impl.R

@Suppress("ComposableName")
internal object ComposableSingletonsChooseDeliveryTypeBottomSheet {
    /**
     * The LazyItemScope receiver means this lambda can only be used where lazy list item content
     * is expected.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        renderSpacerItem()
    }
    val headerLambda: @Composable () -> Unit = {
        renderPreviewContent()
    }

    @Composable
    private fun LazyItemScope.renderSpacerItem() = Spacer(modifier = Modifier.height(16.dp))

    @Composable
    private fun renderPreviewContent() {
        // The title uses the same string resource as the mapper, and the icons match the mapper's
        // choice for each type. The entry texts are fixed literals. Unlike the mapper's output,
        // this list has no Padding16 at the end.
        DeliveryMethodList(
            args = ChooseDeliveryMethodArgs(
                items = listOf<DeliveryMethodListItem>(
                    DeliveryMethodListItem.Title(
                        title = stringResource(id = R.string.delivery_type_cancel_description)
                    ),
                    DeliveryMethodListItem.Padding16,
                    DeliveryMethodListItem.IslandItem(
                        items = listOf(
                            DeliveryTypeItem(
                                icon = com.selmetec.youla.base.design_resources.R.drawable.ic_delivery_off_gray,
                                title = "title",
                                description = "description",
                                type = DeliveryMethodType.SELF_PICKUP
                            )
                        )
                    ),
                    DeliveryMethodListItem.Padding16,
                    DeliveryMethodListItem.IslandItem(
                        items = listOf(
                            DeliveryTypeItem(
                                icon = com.selmetec.youla.base.design_resources.R.drawable.ic_delivery_point,
                                title = "title",
                                description = "description",
                                type = DeliveryMethodType.PICKUP
                            ),
                            DeliveryTypeItem(
                                icon = com.selmetec.youla.base.design_resources.R.drawable.ic_delivery_on_gray,
                                title = "title",
                                description = "description",
                                type = DeliveryMethodType.COURIER
                            )
                        )
                    ),
                )
            )
        )
    }
}
