/*
 * Drives a bottom sheet for choosing how a saved search notifies the user. Events arrive through
 * accept. Init reads the parcelled init data and posts the first view state. A type click sends
 * the new type to the interactor off the main thread and re-highlights it on success. The primary
 * button either confirms with a close event and a toast, or sends the user to notification
 * settings. initData is the state every handler reads, so Init has to arrive before any other
 * event.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.action.api.model.AppNotificationSettingsAction
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.saved_search.SavedSearchesRouteEvent
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchNotificationsInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import com.selmetec.youla.saved_search.search.domain.model.SavedSearchNotificationsSearchInitData
import com.selmetec.youla.saved_search.search.presentation.notifications.event.SavedSearchesNotificationsSearchServiceEvent
import com.selmetec.youla.saved_search.search.presentation.notifications.event.SavedSearchesNotificationsSearchUiEvent
import javax.inject.Inject

class SavedSearchesNotificationsSearchViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val analytics: SavedSearchAnalytics,
    private val resourceProvider: ResourceProvider,
    private val notificationsInteractor: SavedSearchNotificationsInteractor,
    private val notificationsAvailabilityProvider: NotificationsAvailabilityProvider
) : BaseVm<SavedSearchedNotificationsSearchViewState>() {

    /**
     * Set by Init and replaced after each successful update; reading it before Init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initData: SavedSearchNotificationsSearchInitData

    private fun applyInitArguments(arguments: Bundle) {
        // The key is the class's simple name, so whoever builds the bundle must store the parcel
        // under that same key.
        val key = SavedSearchNotificationsSearchInitData::class.simpleName
        // API 33 added the typed getParcelable overload; older versions use the untyped one.
        // Either way, !! throws if the bundle has no entry.
        initData = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(key, SavedSearchNotificationsSearchInitData::class.java)!!
        } else {
            arguments.getParcelable<SavedSearchNotificationsSearchInitData>(key)!!
        }

        postViewState(
            SavedSearchedNotificationsSearchViewState(
                title = initData.title,
                description = initData.description,
                notificationsType = initData.notificationsType,
                color = R.color.text_link,
                isVisible = true
            )
        )
    }

    private fun handlePrimaryButtonClick(searchId: String) {
        // If notifications are enabled, the current choice is only confirmed, with no network
        // call; otherwise the user is routed to settings.
        if (notificationsAvailabilityProvider.isNotificationsEnabled()) {
            saveNotifications(searchId)
        } else {
            openNotificationsSettings(searchId)
        }
    }

    private fun updateSearchNotifications(
        searchId: String,
        notificationsType: SavedSearchNotificationsType
    ) {
        // Logged before the request starts, so attempts that later fail are counted too.
        analytics.notificationsBottomSheetUpdateNotificationsFromSearchClick(
            searchId,
            notificationsType
        )

        // The request runs on the work scheduler, and its result is handled on main because both
        // handlers post state and events.
        val disposable = notificationsInteractor.updateSearchNotifications(searchId, notificationsType)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                onNotificationsUpdated(notificationsType)
            }, { e -> onUpdateError(e) })
        disposables.set("update_notifications_settings", disposable)
    }

    private fun onNotificationsUpdated(type: SavedSearchNotificationsType) {
        // If no view state exists yet, both posts are skipped, but the event and the initData
        // update below still happen.
        viewStateProcessor.value?.let { viewState ->
            // Reset the previously selected type, then highlight the new one
            postViewState(
                viewState.copy(
                    notificationsType = initData.notificationsType,
                    color = R.color.text_primary,
                    isVisible = false
                )
            )
            // Both posts copy the same original state. For example, moving from one type to
            // another first posts the old type greyed and hidden, then the new type visible in
            // link colour.
            postViewState(
                viewState.copy(
                    notificationsType = type,
                    color = R.color.text_link,
                    isVisible = true
                )
            )
        }
        postEvent(SavedSearchesNotificationsSearchServiceEvent.UpdateNotificationType(type))
        // Updated last so that later resets and saveNotifications use the saved type; a failed
        // update never gets here, so the old type is kept.
        initData = initData.copy(notificationsType = type)
    }

    private fun onUpdateError(e: Throwable) {
        postEvent(com.selmetec.youla.presentation.events.Error(e))
    }

    private fun openNotificationsSettings(searchId: String) {
        analytics.notificationsBottomSheetTurnOnNotificationsClick(searchId)
        postEvent(SavedSearchesRouteEvent.OpenAppNotificationsSettings(AppNotificationSettingsAction()))
    }

    private fun saveNotifications(searchId: String) {
        // The last successfully saved type, or the initial one if nothing changed in this sheet.
        val notificationsType = initData.notificationsType
        analytics.notificationsBottomSheetSaveNotificationsClick(searchId, notificationsType)
        postEvent(SavedSearchesNotificationsSearchServiceEvent.CloseBottomSheet())
        postEvent(Toast(resourceProvider.getString(com.selmetec.youla.saved_search.R.string.save_search_toast_saved)))
    }

    /**
     * Events not matched below are ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> applyInitArguments(event.bundle)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is SavedSearchesNotificationsSearchUiEvent.UpdateSearchNotificationsClick -> {
                updateSearchNotifications(initData.searchId, event.notificationsType)
            }
            is SavedSearchesNotificationsSearchUiEvent.PrimaryButtonNotificationsClick -> {
                handlePrimaryButtonClick(initData.searchId)
            }
        }
    }
}
