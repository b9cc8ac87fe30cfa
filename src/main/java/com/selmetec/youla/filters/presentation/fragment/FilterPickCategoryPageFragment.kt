/*
 * Shows one page of the category list in a RecyclerView, using the same activity-requested view
 * model as the host fragment. A view-state subscription made in onViewCreated switches the
 * full-screen loader for each state. The first data state fills the adapter, adds decoration and
 * background, and then clears that subscription by its key. UI events and adapter events are
 * merged into the view model only while the fragment is resumed: onResume stores that subscription
 * under a key and onPause clears it.
 */
package com.selmetec.youla.filters.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.adapters.CategoryAdapter
import com.selmetec.youla.adapters.item.category.categoryItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.view_model.FilterPickCategoryViewModel
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import javax.inject.Inject

class FilterPickCategoryPageFragment : BaseFragment(contentLayoutId = R.layout.filters_pick_category_page_fragment),
    Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterPickCategoryViewModel>
    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig
    @Inject
    lateinit var imageLoader: ImageLoaderProvider
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: FilterPickCategoryViewModel

    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Keys under which set() stores the two subscriptions and clearDisposable() removes them
     * again.
     */
    private val waitDataKey = "key_disposable_wait_data"
    private val uiEventKey = "key_disposable_ui_event"

    /**
     * The fragment's own UI events and the adapter's item events reach the view model as one
     * merged stream.
     */
    private fun subscribe() {
        val subscribe = uiEvents
            .mergeWith(categoryAdapter.events)
            .subscribe(viewModel)
        set(uiEventKey, subscribe)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with subscribe() in onResume, so no events reach the view model while the
        // fragment is paused. Each resume then starts from a cleared key.
        clearDisposable(uiEventKey)
    }

    override fun onResume() {
        super.onResume()
        subscribe()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Elevation grows with the back stack depth, so a newly pushed page draws above earlier
        // ones. For example, with 2 entries this page gets translationZ 2f and is drawn over a
        // page at 1f.
        view.translationZ = parentFragmentManager.backStackEntryCount.toFloat()

        viewModel = ViewModelRequest(
            factory = viewModelFactory,
            viewModelClass = FilterPickCategoryViewModel::class.java
        ).of(activity = requireActivity())

        categoryAdapter = CategoryAdapter(imageLoader, diffConfig.get())

        view.findViewById<RecyclerView>(R.id.filters_rv).apply {
            layoutManager = LinearLayoutManager(this@FilterPickCategoryPageFragment.context)
            adapter = categoryAdapter
        }

        set(waitDataKey, viewModel
            .getViewStates()
            .observeOn(schedulersFactory.main)
            .doOnNext { viewState ->
                showFullScreenLoading(viewState.isLoading)
                // Only data states fill the list; other states just switch the loader above.
                viewState.doIfDataState { items ->
                    categoryAdapter.setItems(items)
                    view.findViewById<RecyclerView>(R.id.filters_rv)
                        .apply {
                            // The decoration is added, not replaced. Because the subscription is
                            // cleared just below, this block runs for the first data state only.
                            addItemDecoration(
                                categoryItemDecoration(
                                    context = requireContext(),
                                    showCategoryIcon = viewState.showCategoryIcon,
                                    endPositionOffset = viewState.endPositionOffset
                                )
                            )
                            setBackgroundResource(viewState.backgroundRes)
                        }
                    // The subscription removes itself after the first data state, so later view
                    // states, including loading changes, no longer reach this page.
                    clearDisposable(key = waitDataKey)
                }
            }
            .subscribe())
    }

}
