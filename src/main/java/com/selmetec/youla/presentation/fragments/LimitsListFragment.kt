/*
 * Shows a list of limits with a toolbar and a footer button, rendering states from
 * LimitsListViewModel and sending user actions back to it. Views are looked up in onCreateView.
 * The adapter, insets, view model and subscriptions are set up in onViewCreated, which ends by
 * calling load. View states come from two branches merged into one subscriber: states that are not
 * data states go straight to the main scheduler, and data states first pass through
 * calculateStateDiff. Adapter events go to the view model, and adapter view effects drive smooth
 * scrolling.
 */
package com.selmetec.youla.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.setPaddingTop
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.FeatureComponent
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import com.selmetec.youla.limits.R
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.LimitsUIViewEffect
import com.selmetec.youla.presentation.adapters.LimitsAdapter
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.diff.LimitsDiffUtils
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.presentation.viewmodels.LimitsListState
import com.selmetec.youla.presentation.viewmodels.LimitsListViewModel
import javax.inject.Inject

class LimitsListFragment : BaseFragment(), Injectable, SpreadingFeature {
	@Inject
	lateinit var viewModelFactory: ViewModelFactory<LimitsListViewModel>

	@Inject
	lateinit var imageLoader: ImageLoader

	@Inject
	lateinit var schedulersFactory: SchedulersFactory
	private lateinit var viewModel: LimitsListViewModel
	override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
		return super<SpreadingFeature>.getFeatureComponents()
	}

	private lateinit var container: ViewGroup
	private lateinit var toolbar: Toolbar
	private lateinit var recyclerView: RecyclerView
	private lateinit var footerButton: FooterButtonComponent

	private lateinit var adapter: LimitsAdapter

	@SuppressLint("ClickableViewAccessibility")
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val root = inflater.inflate(R.layout.fragment_limits_list, container, false)

		this.container = root.findViewById(R.id.container)
		this.toolbar = root.findViewById(R.id.toolbar)
		this.recyclerView = root.findViewById(R.id.recycler_view)
		this.footerButton = root.findViewById(R.id.action_footer_bc)

		// The listener reads viewModel when it is clicked, not when it is set, so it relies on
		// onViewCreated having assigned viewModel by then.
		footerButton.button.setOnClickListener {
			viewModel.accept(LimitsUIEvent.LimitsUseItem())
		}

		// Any touch on the list reports a manual scroll, and returning false leaves the touch
		// unconsumed so the list still scrolls.
		recyclerView.setOnTouchListener { _, _ ->
			viewModel.accept(LimitsUIEvent.ManualScroll())
			false
		}

		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
		adapter = LimitsAdapter(imageLoader)
		recyclerView.adapter = adapter

		view.findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
		recyclerView.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
		footerButton.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.BOTTOM_ONLY)
		// The view model is requested with requireActivity(), which throws if the fragment is not
		// attached.
		viewModel = ViewModelRequest<LimitsListViewModel>(viewModelFactory, LimitsListViewModel::class.java)
			.of(requireActivity())

		// Data states get their list diff calculated on the work scheduler before rendering
		disposables += viewModel.viewStates
			.filter { !it.isDataState }
			.observeOn(schedulersFactory.main)
			.mergeWith(
				viewModel.viewStates
					.filter { it.isDataState }
					.map { calculateStateDiff(it) }
					.subscribeOn(schedulersFactory.work)
					.observeOn(schedulersFactory.main)
			)
			.subscribe { viewState ->
				showFullScreenLoading(viewState.isLoading)
				toolbar.title = viewState.title
				recyclerView.setPaddingTop(viewState.paddingTop)
				viewState.doIfDataDiff {
					// The adapter gets the new items together with the diff that
					// calculateStateDiff computed for them.
					adapter.updateItems(
						viewState.items,
						viewState.diff
					)
				}
				viewState.doIfError {
					(activity as? ErrorDelegate)?.displayLoadingError(it)
				}
				// A null button leaves the footer as it was, and a button with empty text hides it
				// with GONE, so it takes no space.
				viewState.button?.let {
					with(footerButton.button) {
						updateText(it.text)
						setComponentButtonStyle(it.type)
						visibility = if (it.text.isNotEmpty()) View.VISIBLE else View.GONE
					}
				}
			}

		// Item events pass to the view model unchanged, and the only view effect handled is
		// SmoothScroll, which scrolls vertically by dy pixels.
		disposables += adapter.events.subscribe { viewModel.accept(it) }
		disposables += adapter.viewEffectEvents.subscribe {
			when (it) {
				is LimitsUIViewEffect.SmoothScroll -> recyclerView.smoothScrollBy(0, it.dy)
			}
		}

		// Loading starts only after every subscription above is in place.
		viewModel.load()
	}

	/**
	 * Compares the adapter's current items with the state's items, treating null lists as empty,
	 * with move detection off. For example, going from null to three items compares an empty list
	 * with three entries, which gives three insertions. The returned state carries only items,
	 * diff, title, button and paddingTop.
	 */
	private fun calculateStateDiff(state: LimitsListState): LimitsListState {
		val diff = DiffUtil.calculateDiff(
			LimitsDiffUtils(adapter.items.orEmpty(), state.items.orEmpty(),),
			false,
		)

		return LimitsListState(
			items = state.items,
			diff = diff,
			title = state.title,
			button = state.button,
			paddingTop = state.paddingTop
		)
	}

	companion object {
		private const val Y_EXTRA_PRODUCT_ID = "y_extra_key_limits_product_id"

		/**
		 * Stores productId in the fragment arguments under Y_EXTRA_PRODUCT_ID, so it survives when
		 * the fragment is recreated.
		 */
		fun createInstance(productId: String): LimitsListFragment {
			return LimitsListFragment().apply {
				arguments = Bundle().apply {
					putString(Y_EXTRA_PRODUCT_ID, productId)
				}
			}
		}
	}
}
