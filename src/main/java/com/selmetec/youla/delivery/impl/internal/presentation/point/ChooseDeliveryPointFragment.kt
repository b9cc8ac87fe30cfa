/*
 * Hosts a map of delivery points, passes map and screen input to a view model, and renders what
 * the view model emits. View states drive the toolbar, the loader, the error snackbar and the
 * district search button. Service events replace or update the map, and route events open or close
 * a point's info sheet or confirm a choice. Back presses and the toolbar arrow go straight to a
 * router chosen by the host activity. Views are built in onCreateView and wired in onViewCreated,
 * so subscriptions start only after the map view exists.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.doOnChange
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.design.component.AppBarComponent
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment
import com.selmetec.youla.design.util.OutlineProviderFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.google.android.material.snackbar.Snackbar
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChooseDeliveryPointFragment : BaseFragment(), Injectable {

    private lateinit var toolbar: AppBarComponent
    private lateinit var searchDistrictButton: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var rootView: View
    private lateinit var mapView: MapView

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    @Inject
    lateinit var chooseDeliveryPointRouterFactory: ChooseDeliveryPointRouterFactory

    @Inject
    internal lateinit var viewModelFactory: ChooseDeliveryPointViewModel.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: ChooseDeliveryPointViewModel
    private lateinit var router: Consumer<RouteEvent>

    private var snackbar: Snackbar? = null
    /**
     * The last rendered state, null until the first state is handled.
     */
    private var viewState: ChooseDeliveryPointViewState? = null
    private var bottomSheet: DefaultBottomSheetDialogFragment? = null

    /**
     * Built here, before any view exists, because both the back callback and the toolbar arrow
     * send to it. It needs the injected factory to be set already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = chooseDeliveryPointRouterFactory.provide(requireActivity())

        // Registered with this fragment as lifecycle owner and enabled from the start, so while
        // the fragment is active a back press becomes a Back route event instead of the activity's
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                router.accept(ChooseDeliveryPointRouteEvent.Back())
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_choose_delivery_point, container, false)
        searchDistrictButton = view.findViewById(R.id.search_in_this_district_btn)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        rootView = view.findViewById(R.id.root_layout)
        toolbar = view.findViewById(R.id.toolbar)

        toolbar.setNavigationOnClickListener { router.accept(ChooseDeliveryPointRouteEvent.Back()) }

        with(searchDistrictButton) {
            clipToOutline = true
            outlineProvider = OutlineProviderFactory.getOutlineProviderDefault()
        }

        mapView = mapViewFactory.createMapView(
            childFragmentManager,
            R.id.map_container,
            MapView.InitOptions(false, null, MapView.Zoom.CITY),
        )

        // Pull to refresh is off, so the layout only shows a loading spinner that isLoading turns
        // on and off.
        swipeRefreshLayout.apply {
            isEnabled = false
            setColorSchemeResources(com.selmetec.youla.base.design_resources.R.color.ui_accent)
            setProgressBackgroundColorSchemeResource(com.selmetec.youla.base.design_resources.R.color.background_solid)

            // Equal start and end offsets of 72 dp place the spinner at that distance from the top
            // without sliding it in.
            val offsetTopPx = 72.dpToPx
            setProgressViewOffset(false, offsetTopPx, offsetTopPx)
        }

        searchDistrictButton.setOnClickListener { postEvent(ChooseDeliveryPointUiEvent.DistrictSearchClick()) }

        val appBarLayout: View = view.findViewById(R.id.appBarLayout)
        appBarLayout.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared so the first state after a new view is compared against null rather than against
        // what an earlier view showed.
        viewState = null

        viewModel = AssistedViewModelRequest(viewModelFactory, ChooseDeliveryPointViewModel::class.java)
            .of(this)

        disposables += mapView.uiEvents.subscribe(viewModel)

        // distinctUntilChanged drops a state equal to the one before it, and states are handled on
        // the main scheduler because they touch views.
        disposables += viewModel.getViewStates()
            .distinctUntilChanged()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleViewState)

        // Service events go to accept(ServiceEvent) and route events to accept(RouteEvent); the
        // overload is picked by each stream's type.
        disposables += viewModel.getServiceEvents().subscribe(::accept)
        disposables += viewModel.getRouteEvents().subscribe(::accept)

        // Events from postEvent, such as the district button, snackbar retry and info sheet
        // callbacks, reach the view model here.
        disposables += uiEvents.subscribe(viewModel::accept)
    }

    private fun handleViewState(state: ChooseDeliveryPointViewState) {
        // Each block receives the previously rendered state, and viewState is replaced only after
        // all blocks have run.
        state.doOnChange(viewState, ChooseDeliveryPointViewState::toolbar) {
            toolbar.setTitleAndSubtitle(it.title, it.subtitle)
        }
        state.doOnChange(viewState, ChooseDeliveryPointViewState::navigationIconRes) {
            toolbar.setNavigationIcon(it)
        }
        state.doOnChange(viewState, ChooseDeliveryPointViewState::error, ::handleError)
        state.doOnChange(viewState, ChooseDeliveryPointViewState::isLoading) {
            swipeRefreshLayout.isRefreshing = it
        }
        // When shown, the button is made visible first so the 250 ms fade-in can be seen. When
        // hidden, it fades out first and becomes GONE only in the end action.
        state.doOnChange(viewState, ChooseDeliveryPointViewState::isDistrictSearchVisible) { shouldVisible ->
            if (shouldVisible) {
                searchDistrictButton.visibility = View.VISIBLE
                searchDistrictButton.animate()
                    .alpha(1f)
                    .setDuration(250)
                    .start()
            } else {
                searchDistrictButton.animate()
                    .alpha(0f)
                    .setDuration(250)
                    .withEndAction { searchDistrictButton.visibility = View.GONE }
                    .start()
            }
        }
        viewState = state
    }

    /**
     * Only map replace and update events are handled; any other service event is ignored.
     */
    private fun accept(event: ServiceEvent) {
        when (event) {
            is MapServiceEvent.ReplaceState -> mapView.replace(event.state)
            is MapServiceEvent.UpdateState -> mapView.update(event.partialState)
        }
    }

    private fun showDeliveryPointInfo(data: DeliveryPointInfo) {
        // Any sheet already open is dismissed first, so bottomSheet refers to at most one sheet.
        dismissDeliveryPointInfo()

        // The sheet's select button and its dismissal come back as UI events to the view model.
        bottomSheet = DeliveryPointInfoBottomSheet().apply {
            deliveryPointInfo = data
            selectButtonListener = {
                this@ChooseDeliveryPointFragment.postEvent(ChooseDeliveryPointUiEvent.ChoosePreviewedPoint())
            }
            onDismiss = {
                this@ChooseDeliveryPointFragment.postEvent(ChooseDeliveryPointUiEvent.PreviewedPointDismissed())
            }
        }

        bottomSheet?.show(childFragmentManager, "delivery_bottom_sheet")
    }

    private fun dismissDeliveryPointInfo() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    private fun accept(event: RouteEvent) {
        // Back never arrives here, because it goes to the router directly, and other route events
        // are ignored.
        when (event) {
            is ChooseDeliveryPointRouteEvent.ShowDeliveryPointInfo -> showDeliveryPointInfo(event.info)
            is ChooseDeliveryPointRouteEvent.DismissDeliveryPointInfo -> dismissDeliveryPointInfo()
            is ChooseDeliveryPointRouteEvent.ShowDeliveryConfirmation -> {
                // The result is set on the activity's fragment manager, with the simple name of
                // ChooseLocationResult as both request key and bundle key. This happens before the
                // router receives the event, so a listener there can read the chosen point.
                val result = ChooseLocationResult(event.chosenPoint)
                requireActivity().supportFragmentManager.setFragmentResult(
                    ChooseLocationResult::class.simpleName.orEmpty(),
                    Bundle().apply { putParcelable(ChooseLocationResult::class.simpleName, result) }
                )
                router.accept(event)
            }
        }
    }

    private fun handleError(error: ChooseDeliveryPointViewState.Error?) {
        // A snackbar appears only for a non-null error and only when none is on screen, so
        // repeated errors don't stack. It stays until acted on, and retry posts the error's id
        // back to the view model.
        if (error != null && (snackbar == null || snackbar?.isShown == false)) {
            snackbar = (requireActivity() as BaseActivity).displaySnackBarAction(
                error.error,
                rootView,
                com.selmetec.youla.core.R.string.retry,
                { postEvent(ChooseDeliveryPointUiEvent.Retry(error.id)) },
                null,
                Snackbar.LENGTH_INDEFINITE,
            )
        }
    }
}
