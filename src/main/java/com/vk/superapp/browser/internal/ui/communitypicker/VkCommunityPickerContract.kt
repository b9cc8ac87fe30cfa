/*
 * Pairs a view and a presenter for picking a community. The presenter holds the group containers
 * and handles a pick, and the view shows the picked group, an add-to-community dialog or an error.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.dto.group.WebGroup

internal interface VkCommunityPickerContract {
    interface View {
        fun onGroupPicked(group: WebGroup, shouldSendPush: Boolean)

        fun showAddToCommunityDialog(appsGroupsContainer: AppsGroupsContainer)

        fun showErrorAlert()
    }

    interface Presenter {
        var groups: List<AppsGroupsContainer>

        fun pickGroup(container: AppsGroupsContainer)
    }
}
