/*
 * Shows the check as a RecyclerView list driven by AdditionCheckViewModel. onCreate sends an Init
 * event carrying the arguments bundle. onViewCreated subscribes to view states, service events and
 * route events, and feeds the fragment's UI events, merged with adapter events, into the view
 * model. Each state updates the loading overlay and the list, then rechecks a separator shown
 * above the list. Back presses from the toolbar or the dispatcher become Back UI events, and the
 * view model answers with a Back route.
 */
package com.selmetec.youla.tariff.addition_chek.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.addOnScrollListener
import com.selmetec.youla.base.utils.ktx.isFirstItemCompletelyVisible
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsAdapter
import javax.inject.Inject

class AdditionCheckFragment :
    BaseFragment(R.layout.tariff_addition_check_fragment),
    Injectable {

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AdditionCheckViewModel>

    /**
     * Created on first access. The adapter is first used in onViewCreated.
     */
    private val adapter: TariffSettingsAdapter by lazyNone { createAdapter() }
    /**
     * Scoped to this fragment's viewModelStore, so the same instance survives recreation.
     */
    private val viewModel: AdditionCheckViewModel by lazyNone { createViewModel() }

    private lateinit var check: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var firstSeparatorView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init is sent on every onCreate, including after recreation. requireArguments throws if
        // the fragment was not built with createAdditionCheckFragment.
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
    }

    override fun onDestroyView() {
        // Clears any overlay left by handleState before the view is torn down.
        hideFullScreenLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firstSeparatorView = view.findViewById(R.id.first_separator_view)
        toolbar = view.findViewById(R.id.toolbar)
        check = view.findViewById(R.id.check_rv)

        check.adapter = adapter
        // Scrolling can change whether the first row is fully visible, so the separator is
        // rechecked on every scroll.
        check.addOnScrollListener(::onCheckScrolled)

        toolbar.setNavigationOnClickListener(::onBackClicked)

        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    postEvent(BaseUiEvent.Back())
                }
            })

        toolbar.setTitle(R.string.tariff_check_title)

        // The toolbar absorbs the top inset and the root view the bottom one, so content avoids
        // both system bars.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        disposables += viewModel.viewStates.subscribe(::handleState)
        disposables += viewModel.getServiceEvents().subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents().subscribe(::handleRouteEvent)

        // Both streams reach the view model through its single accept entry point.
        disposables += uiEvents.mergeWith(adapter.events).subscribe(viewModel::accept)
    }

    private fun createAdapter(): TariffSettingsAdapter =
        TariffSettingsAdapter(
            layoutInflater,
            imageLoader,
            executors.workerExecutor
        )

    private fun createViewModel(): AdditionCheckViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory)[AdditionCheckViewModel::class.java]

    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Error -> displayError(event.throwable)
        }
    }

    private fun handleState(state: AdditionCheckViewState) {
        showFullScreenLoading(state.isLoading)
        adapter.setItems(state.items)
        // Deferring the check until after layout lets isFirstItemCompletelyVisible see the newly
        // set items.
        check.post(::updateSeparatorAfterPost)
    }

    private fun handleRouteEvent(event: RouteEvent) {
        // In AdditionCheckActivity this finishes the activity.
        when (event) {
            is BaseRouteEvent.Back -> requireActivity().onBackPressed()
        }
    }

    private fun updateSeparatorAfterPost() {
        updateFirstSeparatorVisibility()
    }

    private fun onBackClicked(view: View) {
        postEvent(BaseUiEvent.Back())
    }

    private fun onCheckScrolled(view: RecyclerView, dx: Int, dy: Int) {
        updateFirstSeparatorVisibility()
    }

    /**
     * With the list at its top the separator is GONE. Once the first row is partly scrolled away
     * it becomes VISIBLE.
     */
    private fun updateFirstSeparatorVisibility() {
        firstSeparatorView.setVisibility(
            if (check.isFirstItemCompletelyVisible()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }
}
