/*
 * One-off service events the product list posts. They carry the current and maximum counts for the
 * limit popup, the texts, action, success flag and product ids of a publish result, or a list of
 * ids to mark as selected.
 */
package com.selmetec.youla.fragments.user.my_product_list

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.product.group_publish.GroupPublishEntity

sealed class MyProductsListServiceEvent : ServiceEvent {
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

    class SelectProductsList(
        val productIds: List<String>
    ) : MyProductsListServiceEvent()
}
