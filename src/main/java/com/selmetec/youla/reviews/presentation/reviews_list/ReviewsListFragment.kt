/*
 * Shows a paged list of reviews with a rating summary, driven by ReviewsListViewModel through
 * reactive streams. UI events from this fragment and from the review adapter are merged and fed to
 * the view model. View states, service events and route events come back and are rendered or acted
 * on. A route event can open a profile through the external router or show an answer-input dialog,
 * whose results are posted back as UI events. Init is posted only after the subscriptions exist
 * and carries either the saved state bundle or the fragment arguments.
 */
package com.selmetec.youla.reviews.presentation.reviews_list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.design.view.recycler.scrolllistener.RvPaginationScrollListener
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.reviews.R
import com.selmetec.youla.reviews.ReviewsListExternalRouter
import com.selmetec.youla.reviews.presentation.answer.createInputAnswerFragment
import com.selmetec.youla.reviews.presentation.answer.events.InputAnswerRouteEvent
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.ReviewDiffUtilItemCallback
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.ReviewsListAdapter
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating.RatingAdapter
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListRouteEvent
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListUiEvent
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListViewState
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Its injected fields must be filled before onViewCreated runs, since every one of them is read
 * there without a check.
 */
class ReviewsListFragment : BaseFragment(R.layout.reviews_fragment_reviews_list),
    Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<ReviewsListViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var reviewsListExternalRouter: ReviewsListExternalRouter

    /**
     * Runs the diffing of the review list, through the async diff config built for
     * reviewsListAdapter.
     */
    @Inject
    lateinit var workExecutor: Executor

    /**
     * Supplies the diff config for the rating adapter through get().
     */
    @Inject
    lateinit var differ: AdapterItemAsyncDiffConfig

    /**
     * Set in onViewCreated; reading these lateinit fields before that throws.
     */
    private lateinit var viewModel: ReviewsListViewModel
    private lateinit var reviewsListAdapter: ReviewsListAdapter
    private lateinit var ratingAdapter: RatingAdapter
    private lateinit var rvPaginationScrollListener: RvPaginationScrollListener

    private lateinit var toolbar: Toolbar
    private lateinit var reviewsRecyclerView: RecyclerView
    private lateinit var ratingComponent: TextComponent
    private lateinit var markCountComponent: TextComponent
    private lateinit var reviewsContainer: ViewGroup
    private lateinit var emptyContainer: ViewGroup

    /**
     * Sends the outgoing bundle as an event after the superclass has written its part. On
     * recreation the same bundle comes back as savedInstanceState and is passed to Init below.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        postEvent(BaseUiEvent.SaveState(outState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is keyed to this fragment's viewModelStore, so a recreated view gets the
        // same view model. The lookup that follows re-subscribes to an answer dialog already added
        // under the shared tag, so its results still reach this screen after recreation.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(ReviewsListViewModel::class.java)

        (activity?.supportFragmentManager?.findFragmentByTag(INPUT_ANSWER_DIALOG_TAG))?.let { inputAnswerDialog ->
            if (inputAnswerDialog.isAdded) subscribeToInputAnswerDialog(inputAnswerDialog)
        }

        ratingComponent = view.findViewById(R.id.rating_tc)
        markCountComponent = view.findViewById(R.id.mark_tc)
        reviewsRecyclerView = view.findViewById(R.id.reviews_rv)
        toolbar = view.findViewById(R.id.toolbar_view)
        reviewsContainer = view.findViewById(R.id.reviews_list_sv)
        emptyContainer = view.findViewById(R.id.empty_vg)

        // Review diffs run on workExecutor, while the rating adapter uses the injected differ.
        reviewsListAdapter = ReviewsListAdapter(
            imageLoader,
            ReviewDiffUtilItemCallback().toAsyncDiffConfig(workExecutor)
        )

        ratingAdapter = RatingAdapter(
            differ.get()
        )

        toolbar.setNavigationOnClickListener { onBackClick() }
        // Load-more goes straight to viewModel.accept rather than through postEvent. renderState
        // resets the listener after each new list.
        rvPaginationScrollListener = RvPaginationScrollListener(1).apply {
            setOnLoadMoreListener { onLoadMore() }
        }

        reviewsRecyclerView.adapter = reviewsListAdapter
        reviewsRecyclerView.addOnScrollListener(rvPaginationScrollListener)

        // Rating rows are split by dividers with a 16 dp start padding and a 0 end padding.
        view.findViewById<RecyclerView>(R.id.rating_rv).apply {
            adapter = ratingAdapter
            addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(
                        ContextCompat.getColor(
                            context,
                            com.selmetec.youla.base.design_resources.R.color.ui_divider
                        )
                    )
                    .setStartPadding(16.getDpToPx(), 0)
                    .build()
            )
        }

        // Only the toolbar takes the top inset; both content containers take the bottom inset,
        // since just one of them is visible at a time.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        emptyContainer.applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        reviewsContainer.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Subscriptions come first, so the state produced in response to Init already has a
        // renderer.
        subscribe()
        postEvent(BaseUiEvent.Init(savedInstanceState ?: requireArguments()))
    }

    private fun onBackClick() {
        postEvent(BaseUiEvent.Back())
    }

    private fun onLoadMore() {
        viewModel.accept(ReviewsListUiEvent.LoadMore())
    }

    private fun subscribe() {
        // distinctUntilChanged drops a state equal to the previous one, so an unchanged state
        // neither re-sets adapter items nor resets the pagination listener.
        disposables += viewModel.viewStates.distinctUntilChanged()
            .subscribe(::renderState)

        disposables += viewModel.getServiceEvents()
            .subscribe(::handleServiceEvent)

        disposables += viewModel.getRouteEvents()
            .subscribe(::handleRouteEvent)

        // The view model itself is the subscriber, so posted events and adapter events reach it
        // through one stream.
        disposables += uiEvents.mergeWith(reviewsListAdapter.events)
            .subscribe(viewModel)
    }

    /**
     * An empty reviewsList shows only emptyContainer. A list of 3 reviews shows only
     * reviewsContainer. Title, rating and adapters are updated in both cases.
     */
    private fun renderState(viewState: ReviewsListViewState) {
        val isEmptyList = viewState.reviewsList.isEmpty()
        emptyContainer.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        reviewsContainer.visibility = if (isEmptyList) View.GONE else View.VISIBLE

        toolbar.title = viewState.title
        ratingComponent.updateText(viewState.rating)
        markCountComponent.updateText(viewState.markCount)

        reviewsListAdapter.setItems(viewState.reviewsList)
        // Reset after new items are set, so reaching the end of the longer list can trigger the
        // next LoadMore.
        rvPaginationScrollListener.reset()

        ratingAdapter.setItems(viewState.ratings)
    }

    /**
     * Service events other than Loading and Error are ignored.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Loading -> showFullScreenLoading(serviceEvent.isLoading)
            is Error -> displayLoadingError(serviceEvent.throwable)
        }
    }

    /**
     * Back finishes the whole host activity, not just this fragment. Route types not matched here
     * do nothing.
     */
    private fun handleRouteEvent(routeEvent: RouteEvent) {
        when (routeEvent) {
            is BaseRouteEvent.Back -> requireActivity().finish()
            is ReviewsListRouteEvent.OpenProfile -> reviewsListExternalRouter.openProfile(
                userId = routeEvent.authorId,
                isStore = routeEvent.isStore
            )
            is ReviewsListRouteEvent.OpenAnswerInput -> createInputAnswerFragment(routeEvent.inputAnswerInitData)
                .also { inputAnswerFragment ->
                    inputAnswerFragment.show(
                        requireActivity().supportFragmentManager,
                        INPUT_ANSWER_DIALOG_TAG
                    )

                    // Subscribing right after show lets the dialog's route events reach
                    // handleInputAnswerEvent without waiting for a recreation.
                    subscribeToInputAnswerDialog(inputAnswerFragment)
                }
        }
    }

    /**
     * Fragments that are not an EventsDelegate are skipped. The subscription is stored under the
     * dialog tag rather than appended, so the dialog has one entry in disposables.
     */
    private fun subscribeToInputAnswerDialog(inputAnswerFragment: Fragment) {
        if (inputAnswerFragment !is EventsDelegate) return

        disposables[INPUT_ANSWER_DIALOG_TAG] =
            inputAnswerFragment.routeEvents.subscribe(::handleInputAnswerEvent)
    }

    /**
     * Turns the dialog's answer results into list UI events. postEvent feeds them through uiEvents
     * to the view model. Other route events from the dialog are ignored.
     */
    private fun handleInputAnswerEvent(routeEvent: RouteEvent) {
        when (routeEvent) {
            is InputAnswerRouteEvent.UpdateAnswer -> postEvent(
                ReviewsListUiEvent.UpdateAnswerInReview(
                    reviewId = routeEvent.reviewId,
                    answerDto = routeEvent.answer
                )
            )
            is InputAnswerRouteEvent.DeleteAnswer -> postEvent(ReviewsListUiEvent.DeleteAnswerInReview(routeEvent.reviewId))
        }
    }

    /**
     * The same tag is used to show the dialog and to find it again in onViewCreated.
     */
    private companion object {
        const val INPUT_ANSWER_DIALOG_TAG = "INPUT_ANSWER_DIALOG_TAG"
    }
}

/**
 * Builds the fragment with its init data as arguments, which Init receives when there is no saved
 * state.
 */
fun createReviewsListFragment(reviewsListInitData: ReviewsListInitData): ReviewsListFragment = ReviewsListFragment().also { fragment ->
    fragment.arguments = Bundle().apply {
        // The key is the class's simple name, so whatever reads the data back must use the same
        // key.
        putParcelable(ReviewsListInitData::class.simpleName, reviewsListInitData)
    }
}
