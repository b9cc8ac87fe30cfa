/*
 * Lets the user choose how often a saved search sends notifications (daily, at once or off). The
 * layout is picked by whether notifications are enabled. Clicks on the options and the primary
 * button become UI events for a view model shared with the grandparent fragment. That view model
 * sends back view states, which mark the current option, plus service and route events that are
 * shown here or passed to the activity. The factory function at the bottom packs the saved search
 * into the arguments, and onViewCreated sends those arguments to the view model in an Init event
 * once its subscriptions are in place.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.saved_search.R
import com.selmetec.youla.saved_search.SavedSearchesRouteEvent
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import com.selmetec.youla.saved_search.search.domain.model.SavedSearchNotificationsSearchInitData
import com.selmetec.youla.saved_search.search.presentation.notifications.event.SavedSearchesNotificationsSearchServiceEvent
import com.selmetec.youla.saved_search.search.presentation.notifications.event.SavedSearchesNotificationsSearchUiEvent
import javax.inject.Inject

class SavedSearchesNotificationsSearchFragment : BaseFragment(), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SavedSearchesNotificationsSearchViewModel>

    private lateinit var viewModel: SavedSearchesNotificationsSearchViewModel

    @Inject
    internal lateinit var notificationsAvailabilityProvider: NotificationsAvailabilityProvider

    private var titleView: TextComponent? = null
    private var descriptionView: TextComponent? = null

    private var dailyTextView: TextComponent? = null
    private var dailyImageView: ImageView? = null

    private var atOnceTextView: TextComponent? = null
    private var atOnceImageView: ImageView? = null

    private var noneTextView: TextComponent? = null
    private var noneImageView: ImageView? = null

    private var primaryButton: ButtonComponent? = null

    /**
     * Calling requireParentFragment twice means this fragment must sit two levels below the
     * fragment that owns the view model. Otherwise it throws IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the grandparent fragment
        viewModel = ViewModelRequest(viewModelFactory, SavedSearchesNotificationsSearchViewModel::class.java)
            .of(requireParentFragment().requireParentFragment())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The availability check runs only when the view is created. A change in notification
        // settings shows up only after the view is recreated.
        return if (notificationsAvailabilityProvider.isNotificationsEnabled()) {
            inflater.inflate(
                R.layout.fragment_saved_searches_search_notifications_on,
                container,
                false
            )
        } else {
            inflater.inflate(
                R.layout.fragment_saved_searches_search_notifications_off,
                container,
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every lookup uses the notifications_on ids, whichever layout was inflated. An id missing
        // from the layout gives null, and every later use goes through a safe call, so that view
        // is simply skipped.
        titleView = view.findViewById(R.id.notifications_on_title_tc)
        descriptionView = view.findViewById(R.id.notifications_on_descriptions_tc)

        dailyTextView = view.findViewById(R.id.notifications_on_daily_tc)
        dailyImageView = view.findViewById(R.id.notifications_on_daily_iv)

        atOnceTextView = view.findViewById(R.id.notifications_on_at_once_tc)
        atOnceImageView = view.findViewById(R.id.notifications_on_at_once_iv)

        noneTextView = view.findViewById(R.id.notifications_on_none_tc)
        noneImageView = view.findViewById(R.id.notifications_on_none_iv)

        primaryButton = view.findViewById(R.id.notifications_on_primary_bc)

        // Each option only reports the type it stands for. The chosen type comes back later in a
        // view state, not from this click.
        dailyTextView?.setOnClickListener { postEvent(SavedSearchesNotificationsSearchUiEvent.UpdateSearchNotificationsClick(SavedSearchNotificationsType.AGGREGATE_DAY)) }
        atOnceTextView?.setOnClickListener { postEvent(SavedSearchesNotificationsSearchUiEvent.UpdateSearchNotificationsClick(SavedSearchNotificationsType.IMMEDIATELY)) }
        noneTextView?.setOnClickListener { postEvent(SavedSearchesNotificationsSearchUiEvent.UpdateSearchNotificationsClick(SavedSearchNotificationsType.OFF)) }

        // A new event object is created on each click, so repeated taps arrive as separate events.
        primaryButton?.setOnClickListener { postEvent(SavedSearchesNotificationsSearchUiEvent.PrimaryButtonNotificationsClick()) }

        // Subscribing comes before posting Init, so uiEvents is already connected to
        // viewModel::accept when Init is sent. Handlers for states and events are also attached by
        // then.
        subscribe()

        postEvent(BaseUiEvent.Init(requireArguments()))
    }

    /**
     * All four subscriptions are added to disposables, which the base fragment holds.
     */
    private fun subscribe() {
        disposables += uiEvents.subscribe(viewModel::accept)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
        disposables += viewModel.viewStates.subscribe(::handleState)
        disposables += viewModel.getRouteEvents().subscribe(::handleRouteEvent)
    }

    /**
     * Empty title or description strings hide their views instead of leaving blank space.
     */
    private fun handleState(viewState: SavedSearchedNotificationsSearchViewState) {
        titleView?.text = viewState.title
        titleView?.isVisible = viewState.title.isNotEmpty()

        descriptionView?.text = viewState.description
        descriptionView?.isVisible = viewState.description.isNotEmpty()

        // All rows are reset before one is highlighted. Without this, a row selected earlier would
        // keep its color and check image. For example, when the state moves from IMMEDIATELY to
        // OFF, all three rows return to text_primary with hidden images, and then only the none
        // row takes viewState.color and viewState.isVisible.
        clearOptionColors()
        updateNotificationType(viewState.notificationsType, viewState.color, viewState.isVisible)
    }

    private fun updateNotificationType(
        notificationsType: SavedSearchNotificationsType,
        @ColorRes color: Int,
        isVisible: Boolean
    ) {
        // Any type other than AGGREGATE_DAY or IMMEDIATELY, OFF included, is drawn on the none
        // row.
        when (notificationsType) {
            SavedSearchNotificationsType.AGGREGATE_DAY -> updateOption(dailyTextView, dailyImageView, color, isVisible)
            SavedSearchNotificationsType.IMMEDIATELY -> updateOption(atOnceTextView, atOnceImageView, color, isVisible)
            else -> updateOption(noneTextView, noneImageView, color, isVisible)
        }
    }

    /**
     * color is a resource id, not a color value. It is resolved through the current context before
     * it is applied.
     */
    private fun updateOption(textView: TextComponent?, imageView: ImageView?, @ColorRes color: Int, isVisible: Boolean) {
        textView?.setTextColor(ContextCompat.getColor(requireContext(), color))
        imageView?.isVisible = isVisible
    }

    private fun clearOptionColors() {
        // This is the neutral text color that every row returns to before the selected row is
        // highlighted.
        val color = DesignR.color.text_primary

        updateOption(dailyTextView, dailyImageView, color, false)
        updateOption(atOnceTextView, atOnceImageView, color, false)
        updateOption(noneTextView, noneImageView, color, false)
    }

    /**
     * CloseBottomSheet and UpdateNotificationType are passed on only if the activity implements
     * EventsDelegate. Otherwise they are dropped, and so is any other service event type.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Toast -> showToast(serviceEvent.message)
            is Error -> displayError(serviceEvent.throwable)
            is SavedSearchesNotificationsSearchServiceEvent.CloseBottomSheet -> (requireActivity() as? EventsDelegate)?.postEvent(serviceEvent)
            is SavedSearchesNotificationsSearchServiceEvent.UpdateNotificationType -> (requireActivity() as? EventsDelegate)?.postEvent(serviceEvent)
        }
    }

    /**
     * Only OpenAppNotificationsSettings is handled here. It reaches the activity only if the
     * activity implements EventsDelegate.
     */
    private fun handleRouteEvent(routeEvent: RouteEvent) {
        when (routeEvent) {
            is SavedSearchesRouteEvent.OpenAppNotificationsSettings -> (requireActivity() as? EventsDelegate)?.postEvent(routeEvent)
        }
    }
}

/**
 * The bundle key is the simple name of the init data class, so code that reads these arguments
 * must use the same key. Only the id, title, description and notification type are copied from the
 * saved search.
 */
fun createSavedSearchesNotificationsSearchFragment(savedSearch: SavedSearch): SavedSearchesNotificationsSearchFragment {
    return SavedSearchesNotificationsSearchFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                SavedSearchNotificationsSearchInitData::class.simpleName,
                SavedSearchNotificationsSearchInitData(
                    savedSearch.id,
                    savedSearch.title,
                    savedSearch.description,
                    savedSearch.notificationsType
                )
            )
        }
    }
}
