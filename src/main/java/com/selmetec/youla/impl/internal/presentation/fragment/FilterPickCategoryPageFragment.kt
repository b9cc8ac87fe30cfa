/*
 * Shows one page of the category list inside the picker, using the same activity-scoped
 * FilterPickCategoryViewModel as the host fragment. View states are observed on the main
 * scheduler. Each state toggles the full-screen loader, and the first data state fills the
 * adapter, adds the item decoration and sets the background, after which that subscription is
 * cleared. In the other direction, UI events merged with adapter events are sent to the view model
 * only between onResume and onPause. The two subscriptions are stored under separate keys so that
 * each can be cleared on its own.
 */
package com.selmetec.youla.impl.internal.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.view_model.FilterPickCategoryViewModel
import com.selmetec.youla.impl.internal.presentation.viewstate.FilterPickCategoryViewState
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

internal class FilterPickCategoryPageFragment : BaseFragment(R.layout.filters_pick_category_page_fragment), Injectable {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterPickCategoryViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    lateinit var categoryAdapterFactory: CategoryAdapterFactory

    private lateinit var categoryAdapter: BaseAsyncDifferAdapter

    private val waitDataKey = "key_disposable_wait_data"
    private val uiEventKey = "key_disposable_ui_event"

    private lateinit var viewModel: FilterPickCategoryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each pushed page is raised by the back-stack depth. For example, a page created with two
        // entries on the stack gets translationZ 2 and draws above pages created at depth 0 or 1.
        view.translationZ = parentFragmentManager.backStackEntryCount.toFloat()

        viewModel = ViewModelRequest(viewModelFactory, FilterPickCategoryViewModel::class.java)
            .of(requireActivity())

        // A new adapter is built for every view, so a recreated view starts empty until the data
        // state below fills it.
        categoryAdapter =
            categoryAdapterFactory.createCategoryAdapter(imageLoader, diffConfig.get())

        val categoryRv: RecyclerView = view.findViewById(R.id.filters_rv)

        categoryRv.layoutManager = LinearLayoutManager(context)
        categoryRv.adapter = categoryAdapter

        categoryRv.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        set(waitDataKey,
            viewModel.viewStates
                .observeOn(schedulersFactory.main)
                .doOnNext { state ->
                    with(state as FilterPickCategoryViewState) {
                        showFullScreenLoading(state.isLoading)
                        state.doIfDataState { data ->
                            categoryAdapter.setItems(data)
                            // Each call adds one more decorator, so clearing the subscription
                            // after the first data state keeps it to a single decorator per view.
                            categoryRv.addItemDecoration(
                                categoryAdapterFactory.createItemDecorator(
                                    requireContext(),
                                    showCategoryIcon,
                                    endPositionOffset
                                )
                            )
                            categoryRv.setBackgroundResource(backgroundRes)

                            // Data arrived once, stop waiting for further states
                            clearDisposable(waitDataKey)
                        }
                    }
                }.subscribe())
    }

    override fun onResume() {
        super.onResume()
        subscribe()
    }

    override fun onPause() {
        super.onPause()

        // UI events stop here and restart in onResume, so only the resumed page forwards input to
        // the view model.
        clearDisposable(uiEventKey)
    }

    private fun subscribe() {
        set(uiEventKey,
            uiEvents
                .mergeWith(categoryAdapter.events)
                .subscribe(viewModel))
    }
}
