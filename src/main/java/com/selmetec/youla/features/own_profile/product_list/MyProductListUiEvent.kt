/*
 * Defines the UI events the product list screen can emit: refresh, checkbox changes, publish
 * clicks, select-all and popup button clicks.
 */
package com.selmetec.youla.features.own_profile.product_list

import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishEntity
import com.selmetec.youla.presentation.events.UIEvent

/**
 * These are plain classes, not objects or data classes, so every event is a new instance compared
 * by identity.
 */
sealed class MyProductListUiEvent : UIEvent {
    class Refresh : MyProductListUiEvent()
    class ProductCheckedChange(val isChecked: Boolean, val productId: String) : MyProductListUiEvent()
    class PublishClick : MyProductListUiEvent()
    class PublishMaxCountClick(val count: Int) : MyProductListUiEvent()
    class SelectAllClick(val pageSize: Int, val currentPage: Int) : MyProductListUiEvent()
    class PopupActionButtonClick(val action: GroupPublishEntity.ActionType, val productIds: List<String>) : MyProductListUiEvent()
}
