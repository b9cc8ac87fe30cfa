/*
 * Shows a paged list of review quotations for one advert's brand, model and generation and one
 * quality, and loads more pages from the server as the user scrolls. onViewCreated either rebuilds
 * the list from quotations kept in instance state or starts a first load. retrieveMoreQuotations
 * requests the page at currentPage, and its callbacks record the total, append the results through
 * addQuotations and clear queryRuns. onLastCellVisible asks for the next page only when no request
 * is running and fewer items are shown than the total. The progress view comes from a
 * ReviewQuotationsTabsFragment parent when there is one, otherwise from this fragment.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import ru.am.design.VisibleView
import ru.am.kutils.sugar.Action
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.builder.NavigationBuilder
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentReviewQuotationsBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.review.ReviewQuality
import ru.albenix.amru.model.review.ReviewQuotation
import ru.albenix.amru.model.review.ReviewQuotationsWithMeta
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.adapter.ReviewQuotationsListAdapter
import ru.albenix.amru.ui.listener.OnReviewQuotationsCountChangedListener
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.dividerDrawable

open class ReviewQuotationsFragment
    : AmBindingNavigationFragment<FragmentReviewQuotationsBinding>(),
        ReviewQuotationsListAdapter.LastCellVisibleListener {

    final override val analytics: Analytics

    private val advertAnalyticsTracker =
        Registry.registry().run {
            AdvertAnalyticsTracker(konevAnalytics, analyticsLog, analyticsExecutor, analyticsTracker)
        }

    // region Аргументы

    var advert: Advert by lateinitInstanceState()
    var quality: ReviewQuality by lateinitInstanceState()
    var type: String? by instanceState()

    // endregion Аргументы

    // region Стейт

    private var queryRuns by instanceState(false)
    private var currentPage by instanceState(0)
    private var quotationsCount by instanceState(0)
    // Stays 0 until a response carries meta. While it is 0, onLastCellVisible never loads more.
    protected var totalQuotations by instanceState(0)
    // Null means nothing has been loaded yet, and onViewCreated uses that to choose between a new
    // request and rebuilding the adapter.
    private var quotations by instanceState<ArrayList<ReviewQuotation>>()
    // Becomes false when the server answers with a response error that has no error body. That
    // ends paging.
    private var hasMoreQuotations by instanceState(true)

    // endregion Стейт

    private var mAdapter: ReviewQuotationsListAdapter? = null

    init {
        // analytics is final and is assigned here from advertAnalyticsTracker, which is
        // initialised earlier because it is declared above this block.
        analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    }

    // region Lifecycle

    override fun buildNavigation(lf: LayoutFactory):
            NavigationBuilder<*> {
        layoutId = R.layout.fragment_review_quotations
        return navigation(lf)
                .excludeToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // advert is read from instance state here, so it has to be available before onCreate.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.quotationsList.layoutManager = LinearLayoutManager(activity)
        binding.quotationsList.addItemDecoration(this.createDividerDecoration())

        quotations.let {
            if (it == null) {
                retrieveQuotations()
            } else {
                // onDestroyView clears mAdapter, so after the view is recreated a new adapter is
                // built from the saved list.
                if (mAdapter == null) {
                    mAdapter = ReviewQuotationsListAdapter(activity, it, this, OnQuotationItemClickListener())
                }
                binding.quotationsList.adapter = mAdapter
                quotationsCount = mAdapter!!.itemCount
            }
        }
    }

    private fun createDividerDecoration(): DividerItemDecoration {
        val context = this.context!!

        val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerDecoration.setDrawable(dividerDrawable(context))

        return dividerDecoration
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
    }

    // endregion Lifecycle

    override fun onLastCellVisible() {
        // For example, with a total of 45, 20 items shown and no query running, the next page is
        // requested. Once all 45 are shown, paging stops. mAdapter!! assumes the view and its
        // adapter exist.
        if (!queryRuns && hasMoreQuotations && totalQuotations > mAdapter!!.itemCount) {
            retrieveMoreQuotations()
        }
    }

    protected open fun updateSubtitle(count: Int) {
        val parentFragment = parentFragment
        // Only the list without a type reports its count to the parent.
        if (type == null && parentFragment is OnReviewQuotationsCountChangedListener) {
            parentFragment.onQuotationsCountChanged(count)
        }
    }

    private fun addQuotations(quotationsToAdd: List<ReviewQuotation>?) {
        quotationsToAdd?.let {
            // Page 0 replaces the adapter, so a fresh load discards older items, while later pages
            // are appended. After the first page currentPage is 1, so the next request asks for
            // page 1.
            if (mAdapter == null || currentPage == 0) {
                mAdapter = ReviewQuotationsListAdapter(activity, it, this, OnQuotationItemClickListener())
                binding.quotationsList.adapter = mAdapter
            } else {
                mAdapter!!.addQuotations(it)
            }
            currentPage++
            quotationsCount = mAdapter!!.itemCount
            // Keeps the adapter's full list in instance state so onViewCreated can restore it.
            quotations = mAdapter!!.allItems
        }
    }

    private fun retrieveQuotations() {

        val view = retrieveProgressView()!!
        view.show()

        // Restarting at page 0 makes addQuotations replace the adapter instead of appending.
        currentPage = 0

        retrieveMoreQuotations()
    }

    private fun retrieveMoreQuotations() {
        // Set before the request so onLastCellVisible cannot start an overlapping one. The last
        // callback clears it.
        queryRuns = true
        serverApi.getReviewQuotations(
                advert.brandId,
                advert.modelId,
                advert.generationId,
                quality.id,
                type,
                currentPage,
                ExtendedRequestCallback.callback(
                        Action<ReviewQuotationsWithMeta> { body ->
                            val meta = body.meta
                            // Only the first total received is kept. Later pages do not change it.
                            if (totalQuotations == 0 && meta != null) {
                                totalQuotations = meta.total
                                updateSubtitle(totalQuotations)
                            }
                            addQuotations(body.reviewQuotations)
                        },
                        Action<ClearNetworkException> { e ->
                            if (e.kind !== ClearNetworkException.KIND.RESPONSE_ERROR || (e as ResponseErrorException).error != null) {
                                // Network failures, and response errors that have an error body,
                                // go to the shared handler. A response error without a body is
                                // treated as the end of the list.
                                ExtendedRequestCallback.handleRequestFailure(e)
                            } else {
                                hasMoreQuotations = false
                            }
                        },
                        Runnable {
                            // Hides progress and clears queryRuns. If queryRuns stayed true, no
                            // further page would ever be requested.
                            val view = retrieveProgressView()!!
                            view.hide()
                            queryRuns = false
                        }))
    }

    private fun retrieveProgressView(): VisibleView? {
        var view: VisibleView? = progressView
        // Inside a ReviewQuotationsTabsFragment, the parent's progress view is used instead of
        // this fragment's own.
        if (parentFragment is ReviewQuotationsTabsFragment) {
            view = (parentFragment as ReviewQuotationsTabsFragment).retrieveProgress()
        }
        return view
    }

    private inner class OnQuotationItemClickListener : ReviewQuotationsListAdapter.OnItemClickListener {
        override fun onQuotationClick(quotation: ReviewQuotation) {
            // Taps on quotations without a review id do nothing.
            if (quotation.reviewId != null) {
                analytics.review.tapReview()
                addFragment(ReviewFragment().apply { reviewId = quotation.reviewId!! })
            }
        }
    }
}
