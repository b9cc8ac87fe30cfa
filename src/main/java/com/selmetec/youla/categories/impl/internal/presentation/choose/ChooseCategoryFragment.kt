/*
 * Shows a category list whose state and events run through a ChooseCategoryViewModel requested
 * against the host activity. onViewCreated finds the views, sets up insets and the adapter,
 * subscribes to the view model's streams, starts listening for system bar insets and posts Init
 * with the saved or argument bundle. Adapter events go to two places: to the view model, merged
 * with the fragment's UI events, and to a CategoryClickDelegate. Each view state shows or hides
 * the load-feed button and sets the list's bottom padding to the button padding plus the last
 * known bottom inset. The same padding is recomputed whenever new insets arrive.
 */
package com.selmetec.youla.categories.impl.internal.presentation.choose

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.doOnApplyWindowSystemBarsInsets
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.categories.api.presentation.OnCategoryLoadFinishedListener
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.categories.impl.dependencies.ChooseCategoryExternalRouter
import com.selmetec.youla.categories.impl.internal.presentation.adapter.CategoryAdapter
import com.selmetec.youla.categories.impl.internal.presentation.adapter.categoryItemDecoration
import com.selmetec.youla.categories.impl.internal.presentation.delegate.CategoryClickDelegate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR

class ChooseCategoryFragment : BaseFragment(R.layout.fragment_choose_category), Injectable {

    private lateinit var viewModel: ChooseCategoryViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CategoryAdapter
    private lateinit var loadFeedTc: TextComponent

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ChooseCategoryViewModel>

    /**
     * Holds the last popup shown, so a new one can dismiss it first.
     */
    private var popup: PopupComponent? = null

    /**
     * Null unless set through setLoadFinishedListener; showItems uses it to decide who ends the
     * loading state.
     */
    private var loadFinishedListener: OnCategoryLoadFinishedListener? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    lateinit var externalRouter: ChooseCategoryExternalRouter

    fun setLoadFinishedListener(loadFinishedListener: OnCategoryLoadFinishedListener) {
        this.loadFinishedListener = loadFinishedListener
    }

    /**
     * The view parameter is unused; it is there so the method fits as a click listener reference.
     */
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun subscribe() {
        disposables += viewModel.viewStates
            .subscribe(::handleState)

        // Merged so that UI events and adapter events reach the view model through one
        // subscription.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel)

        // The same adapter events are also handled here, apart from the view model.
        disposables += adapter.events
            .subscribe(CategoryClickDelegate(requireActivity()))

        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvents)

        disposables += viewModel.getRouteEvents().subscribe(::handleRouteEvent)
    }

    private fun onLoadFeedClicked(view: View) {
        postEvent(ChooseCategoryViewModel.AutoLoadFeedButtonClicked())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is requested with the activity as owner, not the fragment.
        viewModel = ViewModelRequest(viewModelFactory, ChooseCategoryViewModel::class.java)
            .of(requireActivity())

        recyclerView = view.findViewById(R.id.category_rv)
        loadFeedTc = view.findViewById(R.id.load_feed_tc)

        view.findViewById<TintToolbar>(R.id.toolbar).run {
            setNavigationOnClickListener(::onBackClicked)
            tint()
        }

        // The app bar takes the top inset and the load-feed button takes the bottom one as a
        // margin, so the list padding handles only the bottom.
        view.findViewById<View>(R.id.app_bar)
            .applyInsets(sides = InsetsSides.TOP_ONLY)

        loadFeedTc.applyInsets(
            applyTo = InsetsApplyType.MARGIN,
            sides = InsetsSides.BOTTOM_ONLY
        )

        // The adapter must exist before subscribe(), which reads adapter.events.
        adapter = CategoryAdapter(imageLoader, diffConfig.get())
        recyclerView.addItemDecoration(
            categoryItemDecoration(
                requireContext(),
                showCategoryIcon = true,
                0
            )
        )
        recyclerView.adapter = adapter

        loadFeedTc.setOnClickListener(::onLoadFeedClicked)

        // Subscriptions are set up before Init is posted, so handlers are in place when the view
        // model reacts to it.
        subscribe()

        // Restored state takes priority over the creation arguments.
        val dataBundle = savedInstanceState ?: requireArguments()
        // Insets are stored and applied to the list bottom padding. handleState also reads them on
        // each state, and until they arrive the bottom inset counts as 0.
        view.doOnApplyWindowSystemBarsInsets(::onInsetsApplied)
        postEvent(BaseUiEvent.Init(dataBundle))
    }

    private var insets: Insets? = null

    private fun onInsetsApplied(insets: Insets) {
        this.insets = insets
        // Reads the visibility that handleState last set, so both paths give the same value. With
        // the button shown and a 48 px inset, bottom = dimension + 48. With it hidden, bottom =
        // 48.
        val buttonPadding = if (loadFeedTc.isVisible) {
            resources.getDimensionPixelSize(R.dimen.choose_category_list_bottom_padding)
        } else {
            0
        }
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            buttonPadding + insets.bottom
        )
    }

    /**
     * Service events of any other type are ignored.
     */
    private fun handleServiceEvents(it: ServiceEvent) = when (it) {
        is Loading -> showFullScreenLoading(it.isLoading)
        is Error -> displayLoadingError(it.throwable)
        is ChooseCategoryViewModel.ShowFeedNotAvailableDialog -> {
            // Dismisses any earlier popup so that only one is shown at a time.
            popup?.dismiss()
            popup = PopupComponent.Builder(requireContext())
                .setTexts(
                    PopupComponent.Texts(
                        title = getString(R.string.load_feed_not_available)
                    )
                )
                .addButton(
                    PopupComponent.Button(
                        text = getString(CoreR.string.understand),
                        type = PopupComponent.Button.Type.PRIMARY
                    )
                )
                .build()
                .apply {
                    show()
                }
        }
        else -> {
        }
    }

    private fun handleState(state: ChooseCategoryViewModel.ChooseCategoryViewState) {
        // Padding is recomputed on every state because the visibility of the button changes how
        // much room the list needs at the bottom.
        if (state.showAutoLoadFeedButton) {
            loadFeedTc.isVisible = true
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                (resources.getDimensionPixelSize(R.dimen.choose_category_list_bottom_padding) + (insets?.bottom
                    ?: 0))
            )
        } else {
            loadFeedTc.isVisible = false
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                (insets?.bottom ?: 0)
            )
        }
        showItems(state.items)
    }

    private fun showItems(items: List<AdapterItem>) {
        // When no listener is set, the fragment hides its own full-screen loading instead.
        loadFinishedListener?.onCategoryLoadFinished() ?: hideFullScreenLoading()
        adapter.setItems(items)
    }

    private fun handleRouteEvent(routeEvent: RouteEvent) {
        when (routeEvent) {
            is BaseRouteEvent.Back -> activity?.onBackPressed()
            is ChooseCategoryRouteEvent.TariffOnboardingScreen ->
                activity
                    .takeIf { it.isAlive() }
                    ?.run { externalRouter.openTariffOnboardingScreen(this) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Posted before super.onSaveInstanceState. The view model gets outState, which
        // onViewCreated later reads back as savedInstanceState.
        postEvent(BaseUiEvent.SaveState(outState))
        super.onSaveInstanceState(outState)
    }
}
