/*
 * Drives the VK linking screen: accept routes each UI event to a handler that logs analytics and
 * posts route or service events for the view to act on. Init stores the next action and the
 * hard-ban flag, which later handlers read, so it has to be accepted first. After a successful
 * link, the current user is reloaded and the success screen opens only if the user now has a VK
 * id.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.profileconfirmation.analytics.VkLinkingAnalytics
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingInteractor
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingRouteEvent
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingServiceEvent
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingUiEvent
import com.selmetec.youla.utils.ktx.vkId
import javax.inject.Inject

import timber.log.Timber

class VkLinkingViewModel @Inject constructor(
    private val interactor: VkLinkingInteractor,
    private val userProvider: UserServiceProvider,
    private val schedulers: SchedulersFactory,
    private val analytics: VkLinkingAnalytics,
) : BaseVm<State>() {

    /**
     * Set only by Init; the great-button and later-alert handlers read it, and reading it before
     * Init throws UninitializedPropertyAccessException.
     */
    private lateinit var nextAction: Action
    /**
     * When true, closing ends the flow without the reminder alert; it stays false until Init sets
     * it.
     */
    private var hardBan: Boolean = false

    private fun onLinkAlertClicked() {
        analytics.clickLinkVkIdAlert()
        postEvent(VkLinkingRouteEvent.OpenBindVk(Source(Source.Screen.DEFAULT, Source.Control.ALL_BUTTON)))
    }

    /**
     * Records the postponement through the interactor, then continues to the stored next action
     * instead of linking.
     */
    private fun onLaterAlertClicked() {
        analytics.clickRemindLaterAlert()
        interactor.onShowLaterClicked()
        postEvent(VkLinkingRouteEvent.OpenNextAction(nextAction))
    }

    private fun handleInit(event: VkLinkingUiEvent.Init) {
        event.initData.let {
            analytics.openLinkingFlow(it.screen)
            nextAction = it.nextAction
            hardBan = it.isHardBan
        }
    }

    private fun onLinkVkIdClicked() {
        analytics.clickLinkVkId()
        postEvent(VkLinkingRouteEvent.OpenBindVk(Source(Source.Screen.DEFAULT, Source.Control.ALL_BUTTON)))
    }

    /**
     * Hard-banned users leave the flow directly; other users first see the alert that offers to
     * link now or later.
     */
    private fun onCloseClicked() {
        analytics.clickLinkVkIdClose()
        if (hardBan) {
            postEvent(VkLinkingRouteEvent.CloseVkLinking())
        } else {
            postEvent(VkLinkingServiceEvent.ShowAlertDialog())
        }
    }

    // Reloads the current user and opens the success screen once a VK id is present
    private fun updateUserAfterLink() {
        // The bind screen is closed before the reload starts, whatever the reload's outcome.
        postEvent(VkLinkingRouteEvent.CloseBindVk())
        // The loader is shown on subscribe and hidden after either success or error; errors are
        // only logged, so the user stays on this screen.
        disposables += userProvider.updateCurrentUser()
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { postEvent(VkLinkingServiceEvent.Loading(true)) }
            .doAfterTerminate { postEvent(VkLinkingServiceEvent.Loading(false)) }
            .subscribe({
                // If the reloaded user has no VK id, nothing navigates and only the loader hides.
                if (it.vkId.isNotNullAndNotEmpty()) {
                    analytics.showSuccessLinkVkId()
                    postEvent(VkLinkingRouteEvent.OpenSuccess())
                }
            }, Timber::e)
    }

    /**
     * Each VkLinkingUiEvent subtype has a branch here; any other UIEvent type matches no branch
     * and has no effect.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is VkLinkingUiEvent.Init -> handleInit(event)
            is VkLinkingUiEvent.LinkVkIdBtnClick -> onLinkVkIdClicked()
            is VkLinkingUiEvent.LinkVkIdGreatBtnClick -> postEvent(VkLinkingRouteEvent.OpenNextAction(nextAction))
            is VkLinkingUiEvent.LinkVkIdCloseBtnClick -> onCloseClicked()
            is VkLinkingUiEvent.LinkVkIdSuccess -> updateUserAfterLink()
            is VkLinkingUiEvent.AlertLinkVkIdBtnClick -> onLinkAlertClicked()
            is VkLinkingUiEvent.AlertLinkVkIdLaterBtnClick -> onLaterAlertClicked()
        }
    }
}
