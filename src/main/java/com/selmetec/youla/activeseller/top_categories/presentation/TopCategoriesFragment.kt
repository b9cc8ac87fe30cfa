/*
 * Shows the top categories in a container that switches between a loading view, an error dummy and
 * the list. onViewCreated binds the views, builds the adapter and calls subscribe(), and only
 * after that posts Init. States flow from viewModel.viewStates into handleState. Retry clicks and
 * adapter events are merged and sent back to the view model. Route events go to the router, whose
 * activity-result events re-enter as UI events.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.adapters.CategoryAdapter
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.item.category.categoryItemDecoration
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy
import javax.inject.Inject

internal class TopCategoriesFragment : BaseFragment(R.layout.active_seller_fragment_top_categries), Injectable {

    @Inject
    lateinit var imageLoader: ImageLoaderProvider

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<TopCategoriesViewModel>

    @Inject
    lateinit var router: TopCategoriesRouter

    private lateinit var viewModel: TopCategoriesViewModel

    private lateinit var recyclerView: RecyclerView

    private lateinit var categoryAdapter: CategoryAdapter

    private lateinit var loadingView: FrameLayout

    private lateinit var errorDummy: CommonErrorDummy

    private lateinit var container: ViewGroup

    /**
     * Built on first use, then reused for every state change, so bounds and fade animations run
     * together.
     */
    private val transition: Transition by lazyNone {
        TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(Fade())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment's own viewModelStore, so the view model is shared by every view
        // this fragment instance creates.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(TopCategoriesViewModel::class.java)
        loadingView = view.findViewById(R.id.loading)
        errorDummy = view.findViewById(R.id.error_dummy)
        container = view.findViewById(R.id.container)
        recyclerView = view.findViewById(R.id.category_rv)
        categoryAdapter = CategoryAdapter(
            imageLoader = imageLoader,
            diffConfig = diffConfig.get()
        )
        recyclerView.adapter = categoryAdapter
        recyclerView.addItemDecoration(categoryItemDecoration(requireContext(), true, 0))
        // The error button sends Retry through the same uiEvents stream that subscribe() connects
        // to the view model.
        errorDummy.dummyButton
            .setOnClickListener { postEvent(TopCategoriesUiAction.Retry()) }
        subscribe()
        // Posted only after subscribe() has wired uiEvents to viewModel::accept, so the view model
        // receives it.
        postEvent(TopCategoriesUiAction.Init())
    }

    private fun handleState(state: TopCategoriesViewState) {
        // Animates the visibility and list changes made below inside the container.
        TransitionManager.beginDelayedTransition(container, transition)
        loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // While loading, the dummy and the list keep their previous content and only the loading
        // view changes.
        if (!state.isLoading) {
            // A non-null dummy shows the error view and a null dummy hides it. Items are set in
            // both cases, so an error state also replaces the list with the items it carries.
            state.dummy?.let { showDummy(it) } ?: run {
                errorDummy.visibility = View.GONE
            }
            categoryAdapter.setItems(state.items)
        }
    }

    /**
     * Every subscription is added to disposables. States render the UI, route events drive the
     * router, activity results are posted as UI events, and UI plus adapter events feed the view
     * model.
     */
    private fun subscribe() {
        disposables += viewModel.viewStates
            .subscribe(this::handleState)
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)
        // The router calls requireActivity(), so this works only while the fragment is attached,
        // as it is in onViewCreated.
        disposables += router.registerActivityResultDelegates()
            .subscribe(this::postEvent)
        disposables += uiEvents
            .mergeWith(categoryAdapter.events)
            .subscribe(viewModel::accept)
    }

    private fun showDummy(item: EmptyDummyItem) {
        errorDummy.visibility = View.VISIBLE
        // Copies the item's title, image, description and button text into the error view.
        errorDummy.fillDummy(item.title, item.imageRes, item.description, item.buttonText)
    }
}
