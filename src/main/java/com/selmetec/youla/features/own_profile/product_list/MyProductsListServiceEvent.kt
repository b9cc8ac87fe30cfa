package com.selmetec.youla.features.own_profile.product_list

import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishEntity
import com.selmetec.youla.presentation.events.ServiceEvent

/**
 * Events the list screen receives from the view model: ids to mark as selected, the selected count
 * against the publish limit, and the publish result popup with its texts, action type, success
 * flag and published ids.
 */
sealed class MyProductsListServiceEvent : ServiceEvent {
    class SelectProductsList(
        val productIds: List<String>
    ) : MyProductsListServiceEvent()

    class ShowMaxPublishProductsList(
        val currentProductsCount: Int,
        val maxPublishProductsCount: Int
    ) : MyProductsListServiceEvent()

    class ShowPublishResult(
        val title: String,
        val description: String,
        val buttonTitle: String,
        val action: GroupPublishEntity.ActionType,
        val isSuccessResult: Boolean,
        val publishProductIds: List<String>
    ) : MyProductsListServiceEvent()
}
