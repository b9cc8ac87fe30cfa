/*
 * Defines the user actions the product list reports as UIEvent subclasses. Each one carries only
 * the data its handler needs, such as a product id with its checked state, a page size and page
 * number for select-all, or an action type with the product ids it applies to.
 */
package com.selmetec.youla.fragments.user.my_product_list

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.product.group_publish.GroupPublishEntity

sealed class MyProductListUiEvent(): UIEvent {

    class Refresh : MyProductListUiEvent()

    class ProductCheckedChange(
        val isChecked: Boolean,
        val productId: String
    ) : MyProductListUiEvent()

    class SelectAllClick(
        val pageSize: Int,
        val currentPage: Int
    ) : MyProductListUiEvent()

    class PublishClick : MyProductListUiEvent()

    class PublishMaxCountClick(val count: Int) : MyProductListUiEvent()

    class PopupActionButtonClick(
        val action: GroupPublishEntity.ActionType,
        val productIds: List<String>
    ) : MyProductListUiEvent()
}
