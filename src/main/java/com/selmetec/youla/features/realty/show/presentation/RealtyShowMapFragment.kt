/*
 * Shows realty listings on a map with a sliding panel of product cards, and connects this screen
 * to a view model. In onViewCreated, UI events and the map view's UI events are subscribed into
 * the view model; view states come back on the main scheduler into applyViewState, and service
 * events arrive through accept. The panel shows a horizontal snapping list for several products or
 * one prebuilt card for a single product, and slides down by its own height when there are none.
 * The map projection is handed to the view model after the map is created and cleared in
 * onDestroyView, and one offset animator is reused across state changes.
 */
package com.selmetec.youla.features.realty.show.presentation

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.MapViewFactory
import com.selmetec.youla.base.map.model.event.MapServiceEvent
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapViewState.Product
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.functions.Consumer
import javax.inject.Inject

class RealtyShowMapFragment : BaseFragment(R.layout.realty_show_map_fragment),
		Injectable,
		Consumer<ServiceEvent> {

	@Inject
	lateinit var mapViewFactory: MapViewFactory

	@Inject
	lateinit var mapIconViewFactory: RealtyShowMapIconFactory

	@Inject
	lateinit var schedulersFactory: SchedulersFactory

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<RealtyShowMapViewModel>

	@Inject
	lateinit var imageLoader: ImageLoader

	@Inject
	lateinit var filterManager: RxFilterManager

	private lateinit var viewModel: RealtyShowMapViewModel
	private lateinit var mapView: MapView

	private lateinit var toolbar: TintToolbar
	private lateinit var singleItemHolder: RealtyItemViewHolder
	private lateinit var adapter: RealtyMapAdapter
	private lateinit var dataContainer: ViewGroup
	private lateinit var productsRv: RecyclerView
	private lateinit var swipeRefreshLayout: SwipeRefreshLayout

	private var productOffsetAnimator: ViewPropertyAnimatorCompat? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The view model is requested with the activity as its owner rather than this fragment.
		viewModel = ViewModelRequest(viewModelFactory, RealtyShowMapViewModel::class.java)
			.of(requireActivity())

		toolbar = view.findViewById(R.id.toolbar)
		swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

		// Pull-to-refresh is switched off, so the layout only shows a spinner, driven by Loading
		// events in showLoading.
		swipeRefreshLayout.isEnabled = false
		swipeRefreshLayout.setColorSchemeResources(R.color.ui_accent)
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.background_solid)

		toolbar.setNavigationOnClickListener { postEvent(BaseUiEvent.NavigationBack()) }
		toolbar.menu.add(0, 1455, 0, R.string.go_to_filters)
			.setIcon(com.selmetec.youla.base.design_resources.R.drawable.ic_filter_24)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		// Any menu item click posts the filter event; returning false reports the click as not
		// consumed.
		toolbar.setOnMenuItemClickListener {
			postEvent(RealtyShowMapUiEvent.MenuFilterClick())
			false
		}

		disposables += uiEvents.subscribe(viewModel)

		setupViews(view)

		view.findViewById<View>(R.id.appBar)
			.applyInsets(sides = InsetsSides.TOP_ONLY)

		view.findViewById<View>(R.id.data_container)
			.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

		view.findViewById<View>(R.id.map_container)
			.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

		// The map is hosted in map_container through the child fragment manager and starts at the
		// current filter's location, or with no target when the filter has none.
		mapView = mapViewFactory.createMapView(
				childFragmentManager,
				R.id.map_container,
				MapView.InitOptions(initialTarget = filterManager.getCurrentFilter().location?.toLocation(),
						initialZoom = MapView.Zoom.COMPAT,
						initialUiSettings = MapView.UiSettings())
		).apply { setIconFactory(mapIconViewFactory) }

		// Must follow createMapView, because the projection is read from the map that was just
		// created.
		viewModel.mapProjection = mapView.projection

		disposables += viewModel.getServiceEvents().subscribe(this)
		// States are produced on the work scheduler but rendered on main, since applyViewState
		// touches views.
		disposables += viewModel.viewStates
				.subscribeOn(schedulersFactory.work)
				.observeOn(schedulersFactory.main)
				.subscribe(::applyViewState)
		disposables += mapView.uiEvents.subscribe(viewModel)
	}

	private fun setupViews(rootView: View) {
		dataContainer = rootView.findViewById(R.id.data_container)
		productsRv = rootView.findViewById(R.id.products_rv)

		val margin: Int = 30.dpToPx
		val screenWidth = ScreenUtils.getScreenWidthInPixels(requireContext())

		// Cards are inset by the margin on both sides, e.g. a 1080 px screen with a 90 px margin
		// gives 900 px cards; list cards and the single card share this width.
		val realtyItemWidth: Int = screenWidth - 2 * margin
		adapter =
				RealtyMapAdapter(
						layoutInflater,
						{ view -> onProductClick(view) },
						realtyItemWidth, imageLoader
				)
		productsRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
		productsRv.adapter = adapter

		productsRv.isNestedScrollingEnabled = true

		// Snaps the list so a card settles in place after a scroll or fling.
		val snapHelper = LinearSnapHelper()
		snapHelper.attachToRecyclerView(productsRv)

		val layoutInflater = layoutInflater

		// Inflated with dataContainer as parent so it gets MarginLayoutParams (the casts below
		// rely on this), but not attached until addView.
		val singleItemView =
				layoutInflater.inflate(R.layout.list_item_product_cell_map, dataContainer, false)
		val rootContainer: View = singleItemView.findViewById(R.id.root_container)

		rootContainer.layoutParams.width = realtyItemWidth
		(singleItemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
		(singleItemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = margin

		rootContainer.requestLayout()
		singleItemView.requestLayout()

		singleItemHolder = RealtyItemViewHolder(singleItemView, imageLoader)
		// Hidden until a SingleProduct state arrives.
		singleItemHolder.gone()

		dataContainer.addView(singleItemHolder.itemView)
	}

	private fun applyViewState(state: RealtyShowMapViewState) {
		// Toolbar
		toolbar.setToolbarTitle(state.title)
		// Each Product subtype maps to its own show extension, which sets list and card visibility
		// and the panel offset.
		when (val productsState: Product = state.productsState) {
			is Product.MultipleProducts -> productsState.show()
			is Product.SingleProduct -> productsState.show()
			is Product.NoProducts -> productsState.show()
		}
	}

	private fun TintToolbar.setToolbarTitle(textToSet: String) {
		// Assigns only on change, because every state emission calls this even when the title is
		// the same.
		if (title != textToSet) {
			title = textToSet
		}
	}

	private fun Product.NoProducts.show() {
		// Moves the panel down by its own height; while the container is not laid out, its height
		// is 0 and it does not move.
		animateProductsOffset(dataContainer.height)
	}

	private fun Product.SingleProduct.show() {
		productsRv.visibility = View.GONE
		singleItemHolder.visible()

		animateProductsOffset(0)

		singleItemHolder.bind(product) { view -> onProductClick(view) }
		singleItemHolder.setFavorite(favoriteIds)

		reportContainerHeight()
	}

	private fun Product.MultipleProducts.show() {
		productsRv.visibility = View.VISIBLE
		singleItemHolder.gone()

		animateProductsOffset(0)

		adapter.addProducts(products)
		adapter.updateFavorites(favoriteIds)

		reportContainerHeight()
	}

	private fun animateProductsOffset(yOffset: Int) {
		// Created once on the first call, with a 200 ms duration; later calls cancel the running
		// animation first so the new target replaces it.
		if (productOffsetAnimator == null) {
			productOffsetAnimator = ViewCompat.animate(dataContainer).also {
				it.setDuration(200)
				it.setInterpolator(LinearOutSlowInInterpolator())
			}
		} else {
			productOffsetAnimator!!.cancel()
		}

		productOffsetAnimator!!
			.translationY(yOffset.toFloat())
			.start()
	}

	private fun updateMap(mapServiceEvent: MapServiceEvent.UpdateState) {
		mapView.update(mapServiceEvent.partialState)
	}

	private fun showError(event: Error) {
		displayError(event.throwable)
	}

	private fun showLoading(event: Loading) {
		swipeRefreshLayout.isRefreshing = event.isLoading
	}

	private fun onToastEvent(event: Toast) {
		showToast(event.message)
	}

	private fun reportContainerHeight() {
		// The height is measured and reported only while the container has not been laid out yet;
		// once it has a height, nothing is posted.
		if (dataContainer.height == 0) {
			// unspecified measure specs, so the container reports its natural height
			dataContainer.measure(0, 0)
			val height: Int = dataContainer.measuredHeight
			postEvent(RealtyShowMapUiEvent.Product.ContainerHeight(height))
		}
	}

	private fun onProductClick(view: View) {
		val tag: Any? = view.tag
		if (tag is ProductEntity) {
			// A tap on the favorite icon toggles the favorite, while a tap anywhere else on the
			// card opens it; views without a ProductEntity tag are ignored.
			val uiEvent = if (view.id == R.id.favorite_iv) {
				RealtyShowMapUiEvent.Product.FavoriteClick(tag)
			} else {
				RealtyShowMapUiEvent.Product.Click(tag)
			}

			postEvent(uiEvent)
		}
	}

	override fun accept(event: ServiceEvent) {
		// ServiceEvent types other than these four are ignored.
		when (event) {
			is Loading -> showLoading(event)
			is Error -> showError(event)
			is Toast -> onToastEvent(event)
			is MapServiceEvent.UpdateState -> updateMap(event)
		}
	}

	override fun onStart() {
		super.onStart()
		toolbar.tint()
	}

	override fun onDestroyView() {
		// The projection and the animator belong to this view hierarchy, so they are released
		// here; the next onViewCreated sets a new projection, and the next state change creates a
		// new animator for the new dataContainer.
		viewModel.mapProjection = null
		productOffsetAnimator?.cancel()
		productOffsetAnimator = null
		super.onDestroyView()
	}
}
