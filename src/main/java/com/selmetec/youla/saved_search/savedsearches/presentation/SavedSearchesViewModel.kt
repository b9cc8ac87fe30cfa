/*
 * Drives the saved searches screen and its notifications bottom sheet. accept sends each UI event
 * to a private handler, which either posts a route, service or toast event or starts an Rx call on
 * the work scheduler. Screen content comes only from SavedSearchesLoader: Init subscribes to its
 * getAll stream once and then asks for the first page, and Refresh and LoadMore pages arrive
 * through that same subscription as new view states. Bottom sheet clicks read initData, so
 * InitNotificationsFavoritesBottomSheet must be handled before them. Remove and update requests
 * are kept in disposables under fixed keys, and the loader is destroyed in onCleared.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.AppNotificationSettingsAction
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.saved_search.R
import com.selmetec.youla.saved_search.SavedSearchesRouteEvent
import com.selmetec.youla.saved_search.domain.interactor.MarkSearchAsReadInteractor
import com.selmetec.youla.saved_search.domain.interactor.RemoveSearchInteractor
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchNotificationsInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.domain.interactor.SavedSearchesLoader
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesServiceEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchNotificationsFavoritesInitData
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesServiceEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesUiEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.NavigateToSavedSearchDelegate
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductClickHandler
import javax.inject.Inject

class SavedSearchesViewModel @Inject constructor(
    private val savedSearchesLoader: SavedSearchesLoader,
    private val schedulersFactory: SchedulersFactory,
    private val savedSearchAnalytics: SavedSearchAnalytics,
    private val productClickHandler: ProductClickHandler,
    private val favoriteService: FavoriteService,
    private val navigateToSavedSearchDelegate: NavigateToSavedSearchDelegate,
    private val removeSearchInteractor: RemoveSearchInteractor,
    private val markSearchAsReadInteractor: MarkSearchAsReadInteractor,
    private val resourceProvider: ResourceProvider,
    private val savedSearchNotificationsInteractor: SavedSearchNotificationsInteractor,
) : BaseVm<SavedSearchesViewState>(){

    /**
     * Guards Init so that the loader subscription and the first fetch happen only once for this
     * view model, even if Init arrives again.
     */
    private var initialized: Boolean = false
    // Ids of searches already marked as read since the last refresh
    private var markedAsReadIds = mutableSetOf<String>()

    /**
     * Runs the delegate's navigation stream on the work scheduler and ignores its result; any
     * follow-up comes from the delegate itself.
     */
    private fun navigateToSavedSearch(savedSearch: SavedSearch) {
        disposables += navigateToSavedSearchDelegate
                .navigateToSavedSearch(savedSearch)
                .subscribeOn(schedulersFactory.work)
                .subscribe()
    }

    private fun markCarouselItemAsRead(savedSearchCarouselItem: SavedSearchCarouselItem) {
        val savedSearch = savedSearchCarouselItem.savedSearch
        // Items without new results are skipped before the set is touched. Set.add returns false
        // for an id already present, so each search is marked at most once between refreshes. For
        // example, showing item "a" with new results twice sends one request, and after refresh
        // clears the set it can be sent again. The id stays in the set even if the request later
        // fails.
        if (!savedSearchCarouselItem.hasNewResults || !markedAsReadIds.add(savedSearch.id)) return

        markSearchAsReadInteractor
            .markSearchAsRead(savedSearch.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe()
    }

    /**
     * Both the bottom sheet button and the notifications widget end here, posting a route event
     * that carries a new settings action.
     */
    private fun openAppNotificationsSettings() {
        postEvent(SavedSearchesRouteEvent.OpenAppNotificationsSettings(AppNotificationSettingsAction()))
    }

    private fun removeSavedSearch(searchId: String) {
        // Analytics is logged before the request starts, so it also fires when the removal fails.
        savedSearchAnalytics.removeSavedSearchClick(searchId)
        // The full-screen loader is posted as shown when the call is subscribed and as hidden
        // after it ends, whether it succeeds or fails.
        disposables.set(
            "remove_saved_search",
            removeSearchInteractor
                .removeSearch(searchId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(SavedSearchesServiceEvent.FullScreenLoading(true)) }
                .doAfterTerminate { postEvent(SavedSearchesServiceEvent.FullScreenLoading(false)) }
                .subscribe(
                    {
                        postEvent(Toast(resourceProvider.getString(R.string.save_search_toast_removed)))
                    },
                    { postEvent(Error(it)) }
                )
        )
    }

    /**
     * The loader is initialized before its stream is subscribed. Each emission builds a new view
     * state from only items and error, so other fields, including the isLoading flag set by
     * refresh, fall back to their constructor defaults.
     */
    private fun loadSavedSearches() {
        savedSearchesLoader.init()
        disposables += savedSearchesLoader
            .getAll()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { result ->
                postViewState(
                    SavedSearchesViewState(
                        items = result.products,
                        error = result.error,
                    )
                )
            }
    }

    /**
     * Shows loading first, then clears the read marks so that items shown again after the reload
     * can be marked once more, then asks for page one. The page reaches the screen only through
     * the subscription made in loadSavedSearches.
     */
    private fun refresh() {
        postViewState(SavedSearchesViewState(isLoading = true))
        markedAsReadIds.clear()
        savedSearchesLoader.fetchFirstPage()
    }

    /**
     * Set only by readInitData. Reading it before InitNotificationsFavoritesBottomSheet has been
     * handled throws UninitializedPropertyAccessException.
     */
    private lateinit var initData: SavedSearchNotificationsFavoritesInitData

    private fun readInitData(arguments: Bundle) {
        // On API 33 and up the typed getParcelable overload is used; older versions use the
        // untyped one and rely on the cast below. Both look up the class simple name as the key,
        // and the !! throws if the bundle lacks that entry.
        initData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                SavedSearchNotificationsFavoritesInitData::class.simpleName,
                SavedSearchNotificationsFavoritesInitData::class.java,
            )!!
        } else {
            arguments.getParcelable<Parcelable>(SavedSearchNotificationsFavoritesInitData::class.simpleName)!!
        } as SavedSearchNotificationsFavoritesInitData

        val notificationsType = initData.notificationsType
        // Tells the sheet which notification mode to preselect, taken from the passed data.
        postEvent(SavedSearchesNotificationsFavoritesServiceEvent.InitNotificationsItem(notificationsType))
    }

    /**
     * Sheet actions keep one order: log analytics with the search id, close the sheet, then
     * perform the action.
     */
    private fun turnOnNotificationsFromBottomSheet(searchId: String) {
        savedSearchAnalytics.notificationsBottomSheetTurnOnNotificationsClick(searchId)
        postEvent(SavedSearchesNotificationsFavoritesServiceEvent.CloseBottomSheet())
        openAppNotificationsSettings()
    }

    private fun removeSearchFromBottomSheet(searchId: String) {
        savedSearchAnalytics.notificationsBottomSheetRemoveSavedSearchClick(searchId)
        postEvent(SavedSearchesNotificationsFavoritesServiceEvent.CloseBottomSheet())
        // Reuses the screen's removal flow, so the same loader and toast appear, and the
        // screen-level remove analytics event is logged as well as the sheet one.
        removeSavedSearch(searchId)
    }

    /**
     * Unlike the sheet actions, this involves no search id and no sheet to close.
     */
    private fun openFromNotificationsWidget() {
        savedSearchAnalytics.notificationsWidgetSavedSearchClick()
        openAppNotificationsSettings()
    }

    private fun updateSearchNotifications(searchId: String,
                                          notificationsType: SavedSearchNotificationsType) {
        savedSearchAnalytics
                .notificationsBottomSheetUpdateNotificationsFromFavoritesClick(
                        searchId,
                        notificationsType,
                )
        // The sheet closes before the request starts, so progress and the outcome show on the
        // screen through the full-screen loader and the toast or error event.
        postEvent(SavedSearchesNotificationsFavoritesServiceEvent.CloseBottomSheet())
        disposables.set(
                "update_notifications_settings",
                savedSearchNotificationsInteractor
                        .updateSearchNotifications(searchId, notificationsType)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { postEvent(SavedSearchesServiceEvent.FullScreenLoading(true)) }
                        .doAfterTerminate { postEvent(SavedSearchesServiceEvent.FullScreenLoading(false)) }
                        .subscribe(
                                {
                                    postEvent(
                                            Toast(
                                                    resourceProvider.getString(
                                                            R.string.save_search_notifications_favorites_toast_saved,
                                                    ),
                                            ),
                                    )
                                },
                                { postEvent(Error(it)) }
                        )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Destroys the loader after the base cleanup, matching the init call made in
        // loadSavedSearches.
        savedSearchesLoader.destroy()
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                // loadSavedSearches runs before refresh so that the stream is subscribed before
                // the first page is requested.
                if (!initialized) {
                    loadSavedSearches()
                    refresh()
                    initialized = true
                }
            }
            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }
            is BaseUiEvent.Refresh -> refresh()
            is BaseUiEvent.LoadMore -> savedSearchesLoader.fetchNextPage()
            is SavedSearchesUiEvent.ProductClick -> productClickHandler.handle(event)
            is SavedSearchesUiEvent.ProductFavoriteStateToggle -> {
                // The toggle is sent on the work scheduler, and its result is neither turned into
                // a view state nor posted as an event here.
                disposables += favoriteService
                    .toggle(
                        productId = event.productMeta.productId,
                        isFavorite = event.isFavorite
                    )
                    .subscribeOn(schedulersFactory.work)
                    .subscribe()
            }
            is SavedSearchesUiEvent.ShowAllResultsClick -> {
                // Show-all logs no analytics, unlike a direct item click, but both navigate the
                // same way.
                navigateToSavedSearch(event.savedSearch)
            }
            is SavedSearchesUiEvent.SavedSearchItemClick -> {
                savedSearchAnalytics.savedSearchClick(event.savedSearch.id)
                navigateToSavedSearch(event.savedSearch)
            }
            is SavedSearchesUiEvent.ShowSetupNotificationsBottomSheet -> {
                postEvent(
                        SavedSearchesServiceEvent.ShowSetupNotificationsBottomSheet(
                                event.savedSearch,
                        ),
                )
            }
            is SavedSearchesUiEvent.SavedSearchCarouselItemShow -> {
                // Each shown carousel item passes through the once-per-refresh guard in
                // markCarouselItemAsRead.
                markCarouselItemAsRead(event.item)
            }
            is SavedSearchesNotificationsFavoritesUiEvent.CheckIfNotificationsEnabled -> {
                // Only the loader is asked to update here; nothing is posted directly from this
                // branch.
                savedSearchesLoader.updateSavedSearchesNotifications()
            }
            is SavedSearchesNotificationsFavoritesUiEvent.InitNotificationsFavoritesBottomSheet -> {
                readInitData(event.arguments)
            }
            is SavedSearchesNotificationsFavoritesUiEvent.OpenAppNotificationsSettingsClick -> {
                // This click and the two below read initData.searchId, so readInitData must have
                // run first.
                turnOnNotificationsFromBottomSheet(initData.searchId)
            }
            is SavedSearchesNotificationsFavoritesUiEvent.RemoveSearchNotificationsClick -> {
                removeSearchFromBottomSheet(initData.searchId)
            }
            is SavedSearchesNotificationsFavoritesUiEvent.SavedSearchNotificationsWidgetClick -> {
                openFromNotificationsWidget()
            }
            is SavedSearchesNotificationsFavoritesUiEvent.UpdateSearchNotificationsClick -> {
                updateSearchNotifications(initData.searchId, event.notificationsType)
            }
        }
    }
}
