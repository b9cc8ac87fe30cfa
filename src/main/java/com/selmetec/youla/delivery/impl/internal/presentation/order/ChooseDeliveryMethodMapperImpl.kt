/*
 * Turns a flat list of delivery methods into the ordered item list the chooser sheet renders. The
 * output starts with a title from a string resource and a 16 spacing item. Next comes an optional
 * island with the self-pickup entry followed by spacing. Then comes one island with pickup and
 * courier entries, and the list ends with spacing. Each kept entry becomes a DeliveryTypeItem with
 * an icon chosen by its type and the source title and description.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order

import com.selmetec.youla.delivery.api.ChooseDeliveryMethodMapper
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethod
import com.selmetec.youla.delivery.api.model.DeliveryMethodListItem
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.DeliveryTypeItem
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

internal class ChooseDeliveryMethodMapperImpl @Inject constructor(
    private val resourceProvider: ResourceProvider
) : ChooseDeliveryMethodMapper {

    override fun map(items: List<DeliveryMethod>): ChooseDeliveryMethodArgs {
        // The list is copied so the self-pickup entry can be removed without changing the caller's
        // list.
        val data = items.toMutableList()
        val args = buildList<DeliveryMethodListItem> {
            add(DeliveryMethodListItem.Title(resourceProvider.getString(R.string.delivery_type_cancel_description)))
            add(DeliveryMethodListItem.Padding16)

            // Only the first SELF_PICKUP entry is used. If there is none, neither its island nor
            // the padding after it is added.
            data.find { it.type == DeliveryMethodType.SELF_PICKUP }?.let {
                add(
                    DeliveryMethodListItem.IslandItem(
                        listOf(
                            DeliveryTypeItem(
                                icon = com.selmetec.youla.base.design_resources.R.drawable.ic_delivery_off_gray,
                                title = it.title,
                                description = it.description,
                                type = it.type
                            )
                        )
                    )
                )
                data.remove(it)
                add(DeliveryMethodListItem.Padding16)
            }

            // This island is added even when no PICKUP or COURIER entry exists, so its item list
            // can be empty.
            add(
                DeliveryMethodListItem.IslandItem(
                    data.mapNotNull {
                        when(it.type) {
                            DeliveryMethodType.PICKUP -> {
                                DeliveryTypeItem(
                                    icon = com.selmetec.youla.base.design_resources.R.drawable.ic_delivery_point,
                                    title = it.title,
                                    description = it.description,
                                    type = it.type
                                )
                            }
                            DeliveryMethodType.COURIER -> {
                                DeliveryTypeItem(
                                    icon = com.selmetec.youla.base.design_resources.R.drawable.ic_delivery_on_gray,
                                    title = it.title,
                                    description = it.description,
                                    type = it.type
                                )
                            }
                            else -> null
                        }
                    }
                )
            )
            add(DeliveryMethodListItem.Padding16)
        }

        return ChooseDeliveryMethodArgs(
            items = args
        )
    }
}
