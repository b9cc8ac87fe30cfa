/*
 * Shows the notification settings for one saved search: how often it notifies (daily, immediately
 * or off), removing the search, or opening the app's notification settings. The layout is picked
 * once, when the view is created, from whether notifications are available. Each click posts a UI
 * event, which `subscribe` routes to the shared view model's `accept`. Service events come back
 * from the view model and show a toast or error, close the sheet through the parent, or highlight
 * the current frequency. The view model must exist, from `onCreate`, before `onViewCreated`
 * subscribes, and subscribing comes before the init event is posted.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.saved_search.R
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import com.selmetec.youla.saved_search.savedsearches.presentation.SavedSearchesViewModel
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesServiceEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event.SavedSearchesNotificationsFavoritesUiEvent
import javax.inject.Inject

class SavedSearchesNotificationsFavoritesFragment : BaseFragment(), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SavedSearchesViewModel>

    @Inject
    internal lateinit var notificationsAvailabilityProvider: NotificationsAvailabilityProvider

    private lateinit var viewModel: SavedSearchesViewModel

    /**
     * Row views stay nullable because only one of the two layouts is inflated; an id missing from
     * it gives null from `findViewById`, and every `?.` call below then does nothing.
     */
    private var aggregateDayIv: ImageView? = null
    private var aggregateDayTc: TextComponent? = null

    private var immediatelyIv: ImageView? = null
    private var immediatelyTc: TextComponent? = null

    private var noneIv: ImageView? = null
    private var noneTc: TextComponent? = null

    private var removeSearchTc: TextComponent? = null
    private var notificationsOffEnableTc: TextComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the grandparent fragment
        viewModel = ViewModelRequest(viewModelFactory, SavedSearchesViewModel::class.java).of(
            requireParentFragment().requireParentFragment()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        if (notificationsAvailabilityProvider.isNotificationsEnabled()) {
            inflater.inflate(R.layout.fragment_saved_searches_favorites_notifications_on, container, false)
        } else {
            inflater.inflate(R.layout.fragment_saved_searches_favorites_notifications_off, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        aggregateDayTc = view.findViewById(R.id.notifications_on_daily_tc)
        aggregateDayIv = view.findViewById(R.id.notifications_on_daily_iv)

        immediatelyTc = view.findViewById(R.id.notifications_on_at_once_tc)
        immediatelyIv = view.findViewById(R.id.notifications_on_at_once_iv)

        noneTc = view.findViewById(R.id.notifications_on_none_tc)
        noneIv = view.findViewById(R.id.notifications_on_none_iv)

        notificationsOffEnableTc = view.findViewById(R.id.notifications_off_enable_notifications)

        removeSearchTc = view.findViewById(R.id.notifications_remove_saved_search_tc)

        // Function references stand in for `View.OnClickListener`; rows absent from the inflated
        // layout get no listener.
        aggregateDayTc?.setOnClickListener(::onAggregateDayClick)
        immediatelyTc?.setOnClickListener(::onImmediatelyClick)
        noneTc?.setOnClickListener(::onOffClick)
        removeSearchTc?.setOnClickListener(::onRemoveClick)
        notificationsOffEnableTc?.setOnClickListener(::onOpenSettingsClick)

        // Subscribing first means the init event posted below already has a route to the view
        // model.
        subscribe()

        // `requireArguments` throws if the fragment was created without arguments;
        // `createSavedSearchesNotificationsFavoritesFragment` supplies them.
        val arguments: Bundle = requireArguments()

        // The whole arguments bundle is handed to the view model, which is left to read the search
        // id and current type from it.
        postEvent(SavedSearchesNotificationsFavoritesUiEvent.InitNotificationsFavoritesBottomSheet(arguments))
    }

    private fun subscribe() {
        disposables += uiEvents.subscribe(viewModel::accept)

        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
    }

    /**
     * Any service event type not matched below is ignored.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Toast -> showToast(serviceEvent.message)
            is Error -> displayError(serviceEvent.throwable)
            is SavedSearchesNotificationsFavoritesServiceEvent.CloseBottomSheet -> {
                (requireParentFragment() as? EventsDelegate)?.postEvent(serviceEvent)
            }
            is SavedSearchesNotificationsFavoritesServiceEvent.InitNotificationsItem ->
                highlightNotificationsType(serviceEvent.notificationsType, DesignR.color.text_link)
        }
    }

    /**
     * The `view` parameter exists only to match the click listener signature; each of these
     * handlers ignores it.
     */
    private fun onAggregateDayClick(@Suppress("UNUSED_PARAMETER") view: View) {
        postEvent(
            SavedSearchesNotificationsFavoritesUiEvent.UpdateSearchNotificationsClick(SavedSearchNotificationsType.AGGREGATE_DAY)
        )
    }

    private fun onImmediatelyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        postEvent(
            SavedSearchesNotificationsFavoritesUiEvent.UpdateSearchNotificationsClick(SavedSearchNotificationsType.IMMEDIATELY)
        )
    }

    private fun onOffClick(@Suppress("UNUSED_PARAMETER") view: View) {
        postEvent(
            SavedSearchesNotificationsFavoritesUiEvent.UpdateSearchNotificationsClick(SavedSearchNotificationsType.OFF)
        )
    }

    private fun onRemoveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        postEvent(SavedSearchesNotificationsFavoritesUiEvent.RemoveSearchNotificationsClick())
    }

    private fun onOpenSettingsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        postEvent(SavedSearchesNotificationsFavoritesUiEvent.OpenAppNotificationsSettingsClick())
    }

    /**
     * `AGGREGATE_DAY` and `IMMEDIATELY` map to their own rows; `OFF` and any other type fall to
     * the "none" row. Only the chosen row is changed, so rows coloured earlier keep their colour.
     */
    private fun highlightNotificationsType(
        notificationsType: SavedSearchNotificationsType,
        @ColorRes color: Int
    ) {
        when (notificationsType) {
            SavedSearchNotificationsType.AGGREGATE_DAY -> applyItemColor(aggregateDayTc, aggregateDayIv, color)
            SavedSearchNotificationsType.IMMEDIATELY -> applyItemColor(immediatelyTc, immediatelyIv, color)
            else -> applyItemColor(noneTc, noneIv, color)
        }
    }

    private fun applyItemColor(
        itemTc: TextComponent?,
        itemIv: ImageView?,
        @ColorRes color: Int
    ) {
        // `ContextCompat.getColor` turns the colour resource id into a colour int;
        // `requireContext` throws if the fragment is not attached.
        itemTc?.setTextColor(ContextCompat.getColor(requireContext(), color))
        // Showing the row's icon is the other half of the highlight; the text colour alone is not
        // the whole mark.
        itemIv?.visibility = View.VISIBLE
    }
}
