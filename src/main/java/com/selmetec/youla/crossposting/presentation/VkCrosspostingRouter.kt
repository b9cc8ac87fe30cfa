/*
 * Turns route events into fragment transactions and activity results for VkCrosspostingActivity.
 * handleEvent sends each VkCrosspostingRouteEvent to a private helper: the main crossposting
 * fragment replaces the content container, the binding fragment is added on top under a fixed tag
 * and later removed by that tag, the published-groups list opens in a bottom sheet, and Finish
 * sets the result and closes the activity. Transactions use commitNow, so a following lookup by
 * tag or id already sees them. dividerVisible is shared between the sheet setup and the groups
 * fragment's scroll callback.
 */
package com.selmetec.youla.crossposting.presentation

import android.app.Activity

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.auth.vkbinding.VkBindingFragment
import com.selmetec.youla.auth.vkbinding.createVkBindingFragment
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingRouteEvent
import com.selmetec.youla.crossposting.presentation.vkcrossposting.createVkCrosspostingFragment
import com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.VkCrosspostingGroupsFragment
import com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.createVkCrosspostingGroupsFragment
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.events.RouteEvent

import javax.inject.Inject

@ActivityScope
class VkCrosspostingRouter @Inject constructor(private val activity: VkCrosspostingActivity) {

    /**
     * A getter, so the manager is fetched from the activity on each access instead of being stored
     * at construction.
     */
    private val fragmentManager get() = activity.supportFragmentManager

    private fun showVkBindingFragment(prevSource: Source) {
        // Prevents a second binding fragment when OpenBindVk arrives while one is already shown.
        if (fragmentManager.findFragmentByTag(VK_BINDING_FRAGMENT_TAG) != null) return

        val fragment: VkBindingFragment = createVkBindingFragment(prevSource)
        // Added rather than replaced, so the crossposting fragment stays underneath; commitNow
        // makes the tag visible to the next lookup at once.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, VK_BINDING_FRAGMENT_TAG)
            .commitNow()
    }

    private fun removeVkBindingFragment() {
        val fragment =
            fragmentManager.findFragmentByTag(VK_BINDING_FRAGMENT_TAG) ?: return

        fragmentManager.beginTransaction().remove(fragment).commitNow()
    }

    private fun showVkCrosspostingFragment(initData: VkCrosspostingInitData) {
        // Skips when the container is occupied, for example by a fragment restored after
        // recreation or by the binding fragment, since replace would discard it.
        if (fragmentManager.findFragmentById(android.R.id.content) != null) return

        val fragment = createVkCrosspostingFragment(initData)
        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment).commitNow()
    }

    /**
     * Reset for each new sheet, whose list starts at the top with the divider hidden.
     */
    private var dividerVisible = false

    private fun showPublishedInGroupsBottomSheet(productId: String) {
        dividerVisible = false
        val bottomSheetComponent = BottomSheetComponent()
        bottomSheetComponent.setDividerVisible(dividerVisible)
        bottomSheetComponent.setStartOnClickListener { bottomSheetComponent.back() }
        val headerData = BottomSheetHeaderData(
            activity.getTintDrawableCompat(
                com.selmetec.youla.base.design_resources.R.drawable.ic_close,
                com.selmetec.youla.base.design_resources.R.color.icon_primary
            ),
            activity.getString(R.string.vk_crossposting_vk_connect_enabled_published_group_list_title)
        )
        val content = BottomSheetComponent.Content(
            headerData,
            createVkCrosspostingGroupsFragment(productId).apply {
                scrollChangeListener =
                    object : VkCrosspostingGroupsFragment.ScrollChangeListener {
                        override fun onScrollStateChange(firstVisiblePosition: Int) {
                            // Divider shows once the list scrolls past its first item: position 0
                            // hides it, position 3 shows it.
                            val isVisible = firstVisiblePosition != 0
                            // Compares with the component's own state so setDividerVisible runs
                            // only on a change, not on every scroll callback.
                            if (bottomSheetComponent.isDividerVisible() != isVisible) {
                                dividerVisible = isVisible
                                bottomSheetComponent.setDividerVisible(dividerVisible)
                            }
                        }
                    }
            },
            BottomSheetComponent.Size.WRAP_CONTENT
        )
        bottomSheetComponent.replace(content, BottomSheetComponent.Animation.PUSH)
        bottomSheetComponent.show(fragmentManager)
    }

    /**
     * Accepts any RouteEvent but matches only five VkCrosspostingRouteEvent cases; other events
     * pass through the when with no effect.
     */
    fun handleEvent(event: RouteEvent) {
        when (event) {
            is VkCrosspostingRouteEvent.OpenVkCrossposting -> showVkCrosspostingFragment(event.initData)
            is VkCrosspostingRouteEvent.ShowPublishedInGroups -> showPublishedInGroupsBottomSheet(
                event.productId
            )
            is VkCrosspostingRouteEvent.OpenBindVk -> showVkBindingFragment(event.prevSource)
            is VkCrosspostingRouteEvent.CloseBindVk -> removeVkBindingFragment()
            is VkCrosspostingRouteEvent.Finish -> {
                // isCanceled true gives RESULT_CANCELED, false gives RESULT_OK; no result data is
                // attached.
                activity.setResult(if (event.isCanceled) Activity.RESULT_CANCELED else Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
