/*
 * Shows the user's own adverts in a list and lets them open, edit, delete, publish, unpublish,
 * promote or pay to publish each one. onViewCreated calls init, which either builds a fresh
 * adapter and starts executeUserAdvertsQuery or rebuilds the screen through restoreState. Query
 * results reach setData, which refills advertList, the same list the UserAdvertListAdapter was
 * given, and switches between the list and the empty layout. Successful publish, unpublish and
 * single deletes reload the list the same way. The in-flight flag, the list and the chosen advert
 * live in instanceState delegates, and restoreState reads them after the fragment is recreated.
 */
package ru.albenix.amru.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import clearnet.error.ClearNetworkException
import clearnet.error.ConversionException
import ru.am.kutils.sugar.Action
import ru.am.kutils.setVisible
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentUserAdvertsBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.Fault
import ru.albenix.amru.model.advertOptions.AdvertOptionsSource
import ru.albenix.amru.net.UserAdvertsResponse
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.Log
import ru.albenix.amru.ui.activities.MainActivity
import ru.albenix.amru.ui.adapter.RateListAdapter
import ru.albenix.amru.ui.adapter.UserAdvertListAdapter
import ru.albenix.amru.ui.dialog.PaidPublishFragment
import ru.albenix.amru.ui.fragments.advertdetail.BaseAdvertDetailFragment
import ru.albenix.amru.ui.fragments.advertdetail.UserAdvertDetailFragment
import ru.albenix.amru.ui.fragments.carprice.CarPriceInspectionFragment
import ru.albenix.amru.ui.fragments.vas.VasServicesFragment
import ru.albenix.amru.ui.listener.FavoriteWidget
import ru.albenix.amru.ui.listener.OnUserAdvertActionListener
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.ui.widgets.UserAdvertsHeaderView
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.findById
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AnalyticsSale
import ru.albenix.amru.utils.rating.AmruShowRatingCondition

/**
 * setData changes advertList in place and then notifies the RateListAdapter wrapper, so the
 * adapter keeps the same list object and is never replaced for new data.
 */
class UserAdvertsFragment : AmBindingNavigationFragment<FragmentUserAdvertsBinding>() {
    private val log: Log = Registry.registry().provideDebugLog("User Adverts")

    /**
     * init builds a new header each time the view is created, and onDestroyView clears it.
     */
    private var headerView: UserAdvertsHeaderView? = null
    private var adapter: RateListAdapter? = null
    /**
     * Set in onCreate only when a saved Bundle exists. init passes it to the rating condition and
     * uses it to decide whether to build a new adapter or restore.
     */
    internal var isRestoreState = false
    /**
     * Computed once per init from AmruShowRatingCondition with an enter limit of 1. setData shows
     * the rate row only when this is true and the response has adverts.
     */
    internal var shouldShowRating = false

    /**
     * True from the start of executeUserAdvertsQuery until its completion Runnable runs. If the
     * fragment is restored while it is still true, restoreState starts the query again.
     */
    private var getAdvertsRequestRuns by instanceState(false)
    private var isRequestedInViewCreation by instanceState(false) // Был ли первый запрос к серверу
    private var advertsQueryKey by instanceState<String>()
    private var advertList by instanceState(arrayListOf<Advert>())
    /**
     * Set when the delete menu item is chosen. onResultWheelType deletes nothing while this is
     * null.
     */
    private var currentAdvert by instanceState<Advert>()

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_user_adverts
        return navigation(lf).toolbarTitleRes(R.string.title_user_adverts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null Bundle counts as a restore, so a first creation leaves isRestoreState
        // false.
        if (savedInstanceState != null) {
            isRestoreState = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Takes one of three paths. On a first creation the adapter is null, so the header is added, a
     * new adapter is built and the query starts. If the view is created again on the same instance
     * without a Bundle, the existing adapter is reused through restoreState. After a restore, a
     * new adapter wraps the restored advertList before restoreState runs.
     */
    private fun init() {
        val binding = binding
        val condition =
            AmruShowRatingCondition.createWithFragmentEnterLimit(this, isRestoreState, 1)
        shouldShowRating = condition.shouldShowRating()
        // The header button and the empty layout's action share this listener. It does nothing
        // unless the host activity is MainActivity.
        val addAdvertListener = View.OnClickListener {
            if (activity is MainActivity) {
                analytics.sale.button(AnalyticsSale.ButtonFrom.USER_ADVERTS)
                val mainActivity = activity as MainActivity?
                mainActivity!!.openAddAdvertScreen()
            }
        }
        headerView = UserAdvertsHeaderView(activity).also {
            it.setAddAdvertClickListener(addAdvertListener)
        }
        binding.emptyLayout.actionClickListener(addAdvertListener)

        if (!isRestoreState) {
            if (adapter == null) {
                // On every path the header is added before listView.adapter is assigned, which is
                // the order ListView needs on older Android versions.
                binding.listView.addHeaderView(headerView, "", false)
                adapter = RateListAdapter(
                    UserAdvertListAdapter(activity, advertList, AdvertActionListener()),
                    this,
                    condition
                )
                binding.listView.adapter = adapter
                isRequestedInViewCreation = true
                executeUserAdvertsQuery()
            } else {
                restoreState()
                binding.listView.adapter = adapter
            }
        } else {
            adapter = RateListAdapter(
                UserAdvertListAdapter(activity, advertList, AdvertActionListener()),
                this,
                condition
            )
            restoreState()
            binding.listView.adapter = adapter
        }

        // The delete-all button sends fault id 10, the same fault id the single-delete menu item
        // uses.
        binding.btnDeleteAds.setOnClickListener { executeActualizeAdsQuery() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference means the fragment does not keep the destroyed view's header.
        // init creates a new one.
        headerView = null
    }

    private fun restoreState() {
        val binding = binding
        // A query that was still running when state was saved is started again. The list, the
        // empty layout and the button stay hidden until setData decides which to show. Progress is
        // hidden here and shown again by executeUserAdvertsQuery.
        if (getAdvertsRequestRuns) {
            binding.emptyLayout.visibility = View.GONE
            binding.listView.visibility = View.GONE
            binding.btnDeleteAds.visibility = View.GONE
            progressView?.hide()
            binding.listView.addHeaderView(headerView, "", false)
            executeUserAdvertsQuery()
        } else {
            // With no request pending, the restored list alone decides the screen. Any advert
            // shows the list and the delete button, and zero shows the empty state.
            if (advertList.size > 0) {
                binding.listView.addHeaderView(headerView, "", false)
                binding.emptyLayout.visibility = View.GONE
                binding.listView.visibility = View.VISIBLE
                binding.btnDeleteAds.visibility = View.VISIBLE
            } else {
                setEmptyState()
            }
        }
    }

    private fun setEmptyState() {
        val binding = binding
        binding.listView.visibility = View.GONE
        binding.btnDeleteAds.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
    }

    /**
     * Deletes every advert currently loaded using fault id 10, then reloads.
     */
    protected fun executeActualizeAdsQuery() {
        deleteAll(10L)
    }


    /**
     * Sends fixed arguments 0 and 50. A success goes to setData, and the completion Runnable
     * clears the in-flight flag and hides progress.
     */
    fun executeUserAdvertsQuery() {
        progressView?.show()
        getAdvertsRequestRuns = true
        serverApi.getUserAdvertsList(
            0,
            50,
            ExtendedRequestCallback.callback(
                Action<UserAdvertsResponse> { response -> setData(response) },
                Runnable {
                    getAdvertsRequestRuns = false
                    progressView?.hide()
                }
            )
        )
    }

    private fun setData(response: UserAdvertsResponse) {
        val binding = binding
        // Clearing first means the list always mirrors the latest response. For example, 3 adverts
        // show the list and the delete button, while 0 adverts hide the list, show the empty
        // layout and hide the rate row and the button.
        advertList.clear()
        if (response.adverts.isEmpty()) {
            binding.listView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            advertList.addAll(response.adverts)
            // hide() is called only when the empty layout is not already GONE.
            if (binding.emptyLayout.visibility != View.GONE) {
                binding.emptyLayout.hide()
            }
            binding.listView.visibility = View.VISIBLE
        }
        adapter!!.notifyDataSetChanged()
        // The rate row is shown only when rating is allowed and the response is non-empty. In
        // every other case it is hidden explicitly.
        if (shouldShowRating && !response.adverts.isEmpty()) adapter!!.showRate() else adapter!!.hideRate()
        binding.btnDeleteAds.setVisible(advertList.size > 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only FAULTS_REQUEST_CODE is handled here, and resultCode is not checked. Any other code
        // goes to super.
        if (requestCode == FAULTS_REQUEST_CODE) onResultWheelType(data) else super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Reads the Fault stored under FAULTS_EXTRA and deletes currentAdvert with that fault's id. It
     * does nothing when there is no Intent or no remembered advert.
     */
    private fun onResultWheelType(data: Intent?) {
        if (data != null && currentAdvert != null) {
            val fault = data.getSerializableExtra(FAULTS_EXTRA) as Fault
            executeDeleteAdvertQuery(currentAdvert!!.id, fault.id)
        }
    }

    /**
     * faultId must be non-null. A true result reloads the list and false shows a toast. A
     * ConversionException gets the delete-specific message and any other network error gets the
     * generic one. Completion hides progress and shows the empty state if advertList is empty at
     * that moment.
     */
    fun executeDeleteAdvertQuery(userAdvertId: String?, faultId: Long?) {
        serverApi.deleteAdvert(
            userAdvertId,
            faultId!!,
            ExtendedRequestCallback.callback(
                Action<Boolean?> { deleted ->
                    if (deleted!!) executeUserAdvertsQuery() else showToast(R.string.error_delete_advert)
                },
                Action<ClearNetworkException> { throwable ->
                    if (throwable is ConversionException) showToast(R.string.error_delete_advert) else showToast(
                        R.string.error_something_wrong
                    )
                },
                Runnable {
                    progressView?.hide()
                    if (advertList.isEmpty()) {
                        setEmptyState()
                    }
                }
            )
        )
    }

    private fun deleteAll(faultId: Long?) {
        progressView?.show()
        // Works on a copy made with toList, so later changes to advertList while requests are
        // running cannot affect the iteration.
        deleteAll(advertList.toList().iterator(), faultId, Runnable {
            progressView?.hide()
            executeUserAdvertsQuery()
        })
    }

    // Deletes the adverts one by one, starting the next request when the previous one finishes
    private fun deleteAll(
        advertIterator: Iterator<Advert>,
        faultId: Long?,
        finishCallback: Runnable
    ) {
        // Each next delete starts from the previous request's completion Runnable, not its success
        // Action, so moving on does not depend on success. For example, 3 adverts mean 3 requests
        // in sequence, then finishCallback hides progress and reloads. An empty list calls
        // finishCallback at once.
        if (advertIterator.hasNext()) {
            val advertId = advertIterator.next().id
            serverApi.deleteAdvert(
                advertId,
                faultId!!,
                ExtendedRequestCallback.callback(
                    Action<Boolean?> {
                        // A successful delete is only logged here. The list is reloaded once,
                        // after the whole chain finishes.
                        log.log(
                            "Advert.id " + advertId + " is deleted"
                        )
                    },
                    Runnable { deleteAll(advertIterator, faultId, finishCallback) }
                )
            )
        } else {
            finishCallback.run()
        }
    }

    /**
     * An inner class, so the action handlers can use the fragment's serverApi, progressView,
     * addFragment and currentAdvert.
     */
    inner class AdvertActionListener : OnUserAdvertActionListener {
        override fun onAdvertClick(advert: Advert, position: Int) {
            val carFragment: BaseAdvertDetailFragment = UserAdvertDetailFragment()
            // The detail fragment receives the advert through carBundle.
            carFragment.carBundle = advert
            addFragment(carFragment)
        }

        override fun onActionViewClick(favoriteWidget: FavoriteWidget, advert: Advert) {
            val popupMenu = PopupMenu(activity!!, favoriteWidget.view)
            // Only status ids "0", "1" and "6" have a menu. Any other status throws here, before
            // anything is shown.
            when (advert.statusId) {
                "0" -> popupMenu.inflate(R.menu.menu_all_action_with_advert_blocked)
                "1" -> popupMenu.inflate(R.menu.menu_all_action_with_advert_published)
                "6" -> popupMenu.inflate(R.menu.menu_all_action_with_advert_expired_or_paused)
                else -> throw NullPointerException("StatusId not found!")
            }
            popupMenu.show()
            // The click listener is attached after show(), and it only takes effect when an item
            // is later tapped.
            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.editMenuItem -> {
                            val editAdvertFragment =
                                FirstStepAdvertEditingFragment().also { it.advertArg = advert }
                            editAdvertFragment.advertOptions = AdvertOptionsSource.standard()
                            addFragment(editAdvertFragment)
                            return true
                        }
                        R.id.deleteMenuItem -> {
                            // Remembers the advert for onResultWheelType. The delete itself is
                            // sent right away with fault id 10.
                            currentAdvert = advert
                            executeDeleteAdvertQuery(advert.id, 10L)
                            return true
                        }
                        R.id.publishMenuItem -> {
                            executePublishQuery(advert)
                            return true
                        }
                        R.id.pausedMenuItem -> {
                            executeUnPublishQuery(advert)
                            return true
                        }
                    }
                    // Items not handled above return false, so the click is not consumed.
                    return false
                }
            })
        }

        override fun onSellFasterClick(advert: Advert) {
            // Opens the services screen for this advert with showAddServices turned on.
            addFragment(VasServicesFragment().apply {
                this.advert = advert
                this.showAddServices = true
            })
        }

        /**
         * Turning recurring services on or off has no effect on this screen.
         */
        override fun onClickRecurringEnabled(advert: Advert, serviceId: Int) = Unit

        override fun onClickRecurringDisabled(advert: Advert, serviceId: Int) = Unit

        override fun onPayToPublishClick(advert: Advert) {
            // Looks for the service with id 6. Nothing happens if the advert has no services or
            // none matches. A buyable service opens the paid publish dialog, and otherwise the
            // advert is published directly.
            val service = advert.services?.let { it.findById(6) }
            if (service != null) {
                if (service.isBuyable) {
                    addFragment(PaidPublishFragment.newInstance(service, advert))
                } else {
                    executePublishQuery(advert)
                }
            }
        }

        override fun onShowInspectionsResultsClick(advert: Advert) {
            addFragment(CarPriceInspectionFragment.newInstance(advert))
        }

        /**
         * A true result shows a success toast and reloads the list. False or a network error shows
         * the failure toast, and completion always hides progress.
         */
        fun executePublishQuery(advert: Advert) {
            progressView?.show()
            serverApi.publishAdvert(
                advert.id,
                ExtendedRequestCallback.callback(
                    Action<Boolean?> { publish ->
                        if (publish!!) {
                            showToast(R.string.publish_advert_success)
                            executeUserAdvertsQuery()
                        } else {
                            showToast(R.string.publish_advert_failure)
                        }
                    },
                    Action<ClearNetworkException> {
                        showToast(R.string.publish_advert_failure)
                    },
                    Runnable { progressView?.hide() }
                )
            )
        }


        /**
         * Works like executePublishQuery but calls unPublishAdvert and shows the unpublish
         * messages.
         */
        fun executeUnPublishQuery(advert: Advert) {
            progressView?.show()
            serverApi.unPublishAdvert(
                advert.id,
                ExtendedRequestCallback.callback(
                    Action<Boolean?> { result ->
                        if (result!!) {
                            showToast(R.string.unpublish_advert_success)
                            executeUserAdvertsQuery()
                        } else {
                            showToast(R.string.unpublish_advert_failure)
                        }
                    },
                    Action<ClearNetworkException> {
                        showToast(
                            R.string.unpublish_advert_failure
                        )
                    },
                    Runnable { progressView?.hide() }
                )
            )
        }
    }

    companion object {
        /**
         * Must match the request code checked in onActivityResult, and FAULTS_EXTRA names the
         * extra that onResultWheelType reads the Fault from.
         */
        private var FAULTS_REQUEST_CODE = 155
        private var FAULTS_EXTRA = "faults_extra"
    }
}
