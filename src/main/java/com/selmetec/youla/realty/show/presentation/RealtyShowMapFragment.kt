/*
 * Shows realty listings over a map, with a bottom container that holds either a horizontally
 * snapping list of cards or a single card, and slides out of view when there are no products. In
 * onViewCreated the fragment gets its view model through ViewModelRequest for the host activity
 * and wires the toolbar. It then subscribes the view model to its own UI events, builds the views
 * and the map, and subscribes the view model to the map's UI events. View states are rendered
 * through renderState, and service events arrive through accept. The map projection is given to
 * the view model after the map is created and is set back to null in onDestroyView.
 */
package com.selmetec.youla.realty.show.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.adapters.RealtyMapAdapter
import com.selmetec.youla.adapters.viewholders.RealtyItemViewHolder
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.map.MapViewFactory
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.realty.show.presentation.RealtyShowMapUiEvent.MenuFilterClick
import com.selmetec.youla.realty.show.presentation.RealtyShowMapUiEvent.Product.Click
import com.selmetec.youla.realty.show.presentation.RealtyShowMapUiEvent.Product.ContainerHeight
import com.selmetec.youla.realty.show.presentation.RealtyShowMapUiEvent.Product.FavoriteClick
import com.selmetec.youla.realty.show.presentation.RealtyShowMapViewState.Product
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.toLocation
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import com.selmetec.youla.views.TintToolbar
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Implementing Consumer<ServiceEvent> lets the fragment itself be passed to subscribe for the view
 * model's service events.
 */
class RealtyShowMapFragment : BaseFragment(R.layout.realty_show_map_fragment), Injectable, Consumer<ServiceEvent>{
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RealtyShowMapViewModel>
    @Inject
    lateinit var mapViewFactory: MapViewFactory
    @Inject
    lateinit var mapIconViewFactory: RealtyShowMapIconFactory
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var filterManager: RxFilterManager

    /**
     * Assigned first in onViewCreated, so anything that touches it earlier throws.
     */
    private lateinit var viewModel: RealtyShowMapViewModel
    private lateinit var adapter: RealtyMapAdapter
    /**
     * Created lazily by the first slideContainer call; setupViews rebuilds it when a recreated
     * view brings a new dataContainer.
     */
    private lateinit var animator: ViewPropertyAnimatorCompat

    private lateinit var toolbar: TintToolbar
    private lateinit var mapView: MapView

    private lateinit var swipeRefresh: SwipeRefreshLayout

    private lateinit var dataContainer: ViewGroup
    private lateinit var productsList: RecyclerView
    private lateinit var singleProductHolder: RealtyItemViewHolder

    /**
     * Hides the list, shows the single card and slides the container to its resting position
     * before binding, then may report the container height.
     */
    private fun showSingleProduct(state: Product.SingleProduct) {
        productsList.setVisibility(View.GONE)
        singleProductHolder.visible()

        slideContainer(0)

        singleProductHolder.bind(state.product, this::onProductClick)
        singleProductHolder.setFavorite(state.favoriteIds)

        reportContainerHeight()
    }

    /**
     * Called on the main scheduler from the viewStates subscription; each product state maps to
     * exactly one show method.
     */
    internal fun renderState(state: RealtyShowMapViewState) {
        setToolbarTitle(toolbar, state.title)

        when (val productsState = state.productsState) {
            is Product.MultipleProducts -> showMultipleProducts(productsState)
            is Product.SingleProduct -> showSingleProduct(productsState)
            is Product.NoProducts -> showNoProducts(productsState)
        }
    }

    /**
     * Cancelling first makes a new target replace a running slide, so a quick change between
     * states ends at the latest position.
     */
    private fun slideContainer(y: Int) {
        if (!::animator.isInitialized) {
            animator = ViewCompat.animate(dataContainer)
            animator.setDuration(200)
            animator.setInterpolator(LinearOutSlowInInterpolator())
        } else {
            animator.cancel()
        }
        animator.translationY(y.toFloat()).start()
    }

    private fun showNoProducts(productsState: Product.NoProducts) {
        // Moves the container down by its own height; if it has not been laid out yet, its height
        // is 0 and it stays where it is.
        slideContainer(dataContainer.height)
    }

    private fun setupViews(view: View) {
        dataContainer = view.findViewById(R.id.data_container)
        // After the view is recreated, the old animator still targets the previous container, so
        // it is replaced with one bound to the new view.
        if (::animator.isInitialized) {
            animator.cancel()
            animator = ViewCompat.animate(dataContainer)
                .setDuration(200)
                .setInterpolator(LinearOutSlowInInterpolator())
        }
        productsList = view.findViewById(R.id.products_rv)

        // Cards are as wide as the screen minus 30dp on each side; for example, on a 1080px screen
        // where 30dp is 90px, cards are 900px wide.
        val margins = 30.dpToPx
        val width = ScreenUtils.getScreenWidthInPixels(requireContext()) - 2 * margins
        adapter = RealtyMapAdapter(layoutInflater, this::onProductClick, width)
        productsList.let { productList ->
            productList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            productList.adapter = adapter
            productList.isNestedScrollingEnabled = true
            // Makes the horizontal list settle on the card nearest its centre after a scroll.
            val snapHelper: SnapHelper = LinearSnapHelper().apply {
                attachToRecyclerView(productsList)
            }
        }

        // Inflated with the container as parent but not attached, so it gets the container's
        // layout params; the card then gets the same width and margins as the list cards.
        val rootViewGroup = layoutInflater.inflate(
            R.layout.list_item_product_cell_map,
            dataContainer,
            false
        ).also {
            val rootContainer = it.findViewById<View>(R.id.root_container).apply {
                layoutParams.width = width
            }
            (it.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margins
            (it.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margins
            rootContainer.requestLayout()
            it.requestLayout()
        }

        // Created once per view, hidden until a single-product state arrives, and added to the
        // container beside the list.
        singleProductHolder = RealtyItemViewHolder(rootViewGroup)
        singleProductHolder.gone()
        dataContainer.addView(singleProductHolder.itemView)
    }

    /**
     * Posts a height only while the container has not been laid out; it measures without
     * constraints and sends the result once real layout gives a non-zero height.
     */
    private fun reportContainerHeight() {
        if (dataContainer.height == 0) {
            dataContainer.let {
                it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                postEvent(ContainerHeight(it.measuredHeight))
            }
        }
    }

    /**
     * Only views whose tag is a ProductEntity produce an event; the favorite icon gives
     * FavoriteClick and any other view gives Click.
     */
    private fun onProductClick(view: View) {
        (view.tag as? ProductEntity)
            ?.let {
                postEvent(
                    if (view.id == R.id.favorite_iv) FavoriteClick(it) else Click(it)
                )
            }
    }

    private fun setToolbarTitle(toolbar: TintToolbar, text: String?) {
        // Skips the assignment when the title is unchanged, so repeated states do not reset the
        // toolbar.
        if (toolbar.title != text) {
            toolbar.title = text
        }
    }

    private fun showMultipleProducts(productsState: Product.MultipleProducts) {
        productsList.setVisibility(View.VISIBLE)
        singleProductHolder.gone()

        slideContainer(0)

        // Products are passed to the adapter before favorites, so the favorite ids apply to the
        // current list.
        adapter.addProducts(productsState.products)
        adapter.updateFavorites(productsState.favoriteIds)
        reportContainerHeight()
    }

    override fun onDestroyView() {
        // Cleared before super so the view model does not keep the projection of a map whose view
        // is gone.
        viewModel.mapProjection = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        toolbar.tint()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelRequest(
            viewModelFactory,
            RealtyShowMapViewModel::class.java
        ).of(requireActivity())

        toolbar = (view.findViewById(R.id.toolbar))
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            // Pull-to-refresh is off; the layout only shows progress through handleLoading.
            isEnabled = false
            setColorSchemeResources(R.color.accent)
            setProgressBackgroundColorSchemeResource(com.selmetec.youla.base.colors_night.R.color.background_solid)
        }

        // Id for the filter menu item; the click listener below ignores the id and posts
        // MenuFilterClick for any menu item.
        val menuItemId = 1455

        toolbar.run {
            setNavigationOnClickListener { postEvent(BaseUiEvent.NavigationBack()) }
            menu.add(0, menuItemId, 0, R.string.go_to_filters)
                .run {
                    setIcon(com.selmetec.youla.core.R.drawable.ic_filter_24)
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            setOnMenuItemClickListener {
                postEvent(MenuFilterClick())
                false
            }
        }

        // The view model starts receiving this fragment's UI events before the views and map
        // exist.
        disposables.plusAssign(uiEvents.subscribe(viewModel))

        setupViews(view)

        // The map starts at the current filter's location, or gets a null target when the filter
        // has none.
        mapView = mapViewFactory.createMapView(
            childFragmentManager, R.id.map_container, MapView.InitOptions(
                initialTarget = filterManager.getCurrentFilter().location?.toLocation(),
                initialZoom = MapView.Zoom.COMPAT,
            )
        )
        mapView.setIconFactory(mapIconViewFactory)
        viewModel.mapProjection = mapView.projection

        disposables.plusAssign(viewModel.getServiceEvents().subscribe(this))
        // States are subscribed on the work scheduler and observed on the main one, because
        // renderState changes views.
        disposables.plusAssign(
            viewModel.viewStates
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(this::renderState)
        )
        disposables.plusAssign(
            mapView.uiEvents.subscribe(viewModel)
        )
    }

    /**
     * Service events of any other type are ignored.
     */
    override fun accept(it: ServiceEvent) {
        when (it) {
            is Loading -> handleLoading(it)
            is Error -> handleError(it)
            is Toast -> handleToast(it)
            is MapServiceEvent.UpdateState -> onMapUpdate(it)
        }
    }

    private fun onMapUpdate(it: MapServiceEvent.UpdateState) {
        mapView.update(it.partialState)
    }

    private fun handleError(it: Error) {
        displayError(it.throwable)
    }

    private fun handleLoading(it: Loading) {
        swipeRefresh.isRefreshing = it.isLoading
    }

    private fun handleToast(it: Toast) {
        showToast(it.message)
    }
}
