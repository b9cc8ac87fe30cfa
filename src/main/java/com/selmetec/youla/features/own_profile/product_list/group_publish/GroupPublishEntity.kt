/*
 * Holds the title, description, button text and button action kind returned for a group publish.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish

class GroupPublishEntity(
    val title: String,
    val description: String,
    val actionText: String,
    val actionType: ActionType
) {
    enum class ActionType {
        TARIFF_SETTINGS,
        MANAGER_CONTACT,
        CLOSE_POPUP,
        UNKNOWN
    }
}
