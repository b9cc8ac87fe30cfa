/*
 * Shows the adverts behind a price statistic as a paged list, with category tabs in the header and
 * a sort menu. After the view is created, certificates are loaded once and then initList builds
 * the sort table, the advert packer and the adapter, and asks for the first page. Reaching the
 * last cell asks for the next page of up to ten adverts. A tab change or a new sort order restarts
 * from the first page. The flags queryRuns and requestGeneration are shared by every request path:
 * one keeps page requests from overlapping, the other drops late responses.
 */
package ru.albenix.amru.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback

import com.google.android.material.tabs.TabLayout

import ru.am.kutils.Objects
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.AutoLayoutNavigationBuilder
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentPriceStatAdvertsBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.Certificate
import ru.albenix.amru.model.Item
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.model.StatCategory
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.adapter.PriceStatAdvertsHeaderItem
import ru.albenix.amru.ui.adapter.priceStat.AdvertListPacker
import ru.albenix.amru.ui.adapter.priceStat.PriceStatAdvertAdapter
import ru.albenix.amru.ui.adapter.priceStat.PriceStatAdvertItem
import ru.albenix.amru.ui.adapter.priceStat.SortingItem
import ru.albenix.amru.ui.adapter.priceStat.Sortings
import ru.albenix.amru.ui.adapter.serp.DefaultAdvertActionListener
import ru.albenix.amru.ui.adapter.serp.HeaderViewListAdapter
import ru.albenix.amru.ui.dialog.SingleSelectionItemDialog
import ru.albenix.amru.ui.fragments.comparison.ComparisonFragment
import ru.albenix.amru.ui.listener.OnMaxComparisonCountListener
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.LastCellVisibleListener
import ru.albenix.amru.utils.addLastVisibleCellListener
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.analytics.AnalyticsStatPrice

class PriceStatAdvertsFragment : AmBindingNavigationFragment<FragmentPriceStatAdvertsBinding>(),
        LastCellVisibleListener {
    companion object {
        /**
         * Ties the sort dialog's result to this fragment in onActivityResult.
         */
        private const val SORT_REQUEST_CODE = 155
        private const val ADVERT_REQUEST_COUNT = 10
        /**
         * Serves both as the result extra key read in onResultSearchOrder and as the dialog's
         * fragment tag.
         */
        private const val SORT_EXTRA = "sort_order"
    }

    private var adapter: PriceStatAdvertAdapter? = null

    /**
     * Must be set before the view is created, because initList reads it to build the packer and
     * the header.
     */
    var priceStat: PriceStat by lateinitInstanceState()
    var currentCategory: StatCategory? by instanceState()
    private var certificates: List<Certificate>? by instanceState()

    private var advertListPacker: AdvertListPacker? = null
    private var sortings: Sortings? = null
    private var analyticsSortMap: MutableMap<SortingItem, AnalyticsStatPrice.SortType>? = null
    private var currentSort: Item? = null
    private var headerAdapter: HeaderViewListAdapter? = null

    /**
     * Declared before analytics so it is already built when analytics is initialized from it;
     * property initializers run in declaration order.
     */
    private val advertAnalyticsTracker: AdvertAnalyticsTracker = Registry.registry().let {
        AdvertAnalyticsTracker(it.konevAnalytics, it.analyticsLog, it.analyticsExecutor, it.analyticsTracker)
    }

    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // Set here because the auto-layout builder uses it to inflate the screen.
        layoutId = R.layout.fragment_price_stat_adverts
        return (navigation(lf).toolbarTitleRes(R.string.price_stat_list_title) as AutoLayoutNavigationBuilder)
                .menuRes(R.menu.menu_price_stat_adverts,
                        MenuActions.MenuActionItem.item(R.id.sortMenuItem, MenuAction {
                            openSortDialog()
                        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Certificates live in instance state, so they are fetched only once per fragment. A
        // failed fetch stores an empty list, and the completion runnable calls prepareViews either
        // way.
        if (certificates == null) {
            progressView!!.show()
            serverApi.getCertificates(ExtendedRequestCallback.callback(
                    Action<List<Certificate>> {
                        certificates = it
                    },
                    Action<ClearNetworkException> {
                        certificates = emptyList()
                    },
                    Runnable {
                        progressView!!.hide()
                        prepareViews()
                    }))
        } else {
            prepareViews()
        }
    }

    private fun prepareViews() {
        prepareCountView()
        initList()
    }

    private fun prepareCountView() {
        binding.ccvComparisonCount.closeAction = Runnable { adapter!!.notifyDataSetChanged() }
        binding.ccvComparisonCount.setOnClickListener {
            addFragment(ComparisonFragment())
        }
    }

    /**
     * Each part is built only when missing. Sortings and the packer survive view recreation, while
     * the adapter is nulled in onDestroyView, so a new view gets a new adapter and a new
     * first-page request.
     */
    private fun initList() {
        if (sortings == null) {
            analyticsSortMap = HashMap()
            // Each key pairs a label, an ascending flag and the field to sort by. The map later
            // turns the chosen SortingItem into its analytics sort type.
            analyticsSortMap!![SortingItem(R.string.price_stat_order_price_asc, true) { it.price }] = AnalyticsStatPrice.SortType.LOW_PRICE
            analyticsSortMap!![SortingItem(R.string.price_stat_order_price_desc, false) { it.price }] = AnalyticsStatPrice.SortType.HIGH_PRICE
            analyticsSortMap!![SortingItem(R.string.price_stat_order_mileage_asc, true) { it.mileage }] = AnalyticsStatPrice.SortType.LOW_MILEAGE
            analyticsSortMap!![SortingItem(R.string.price_stat_order_mileage_desc, false) { it.mileage }] = AnalyticsStatPrice.SortType.HIGH_MILEAGE
            sortings = Sortings(context!!, analyticsSortMap!!.keys)
        }
        if (advertListPacker == null) {
            advertListPacker = AdvertListPacker(priceStat, serverApi)
        }
        if (adapter == null) {
            val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab's text is turned back into a category, and selectCategory reloads
                    // the list for it.
                    selectCategory(Convert.getStatCategoryBy(context!!, tab.text))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
            val headerItem = PriceStatAdvertsHeaderItem(onTabSelectedListener, priceStat, currentCategory)
            adapter = PriceStatAdvertAdapter(ArrayList(), object : DefaultAdvertActionListener(this, context!!, Registry.registry().favoritesProvider, advertAnalyticsTracker, analytics) {
                override fun onAdvertClick(advert: Advert, position: Int) {
                    val tracker = this@PriceStatAdvertsFragment.advertAnalyticsTracker
                    // The advert is registered on the tracker only while the detail-view event is
                    // sent, so that event carries it. It is cleared before the default click
                    // handling runs.
                    tracker.registeredAdvertIdentifiable = advert
                    this@PriceStatAdvertsFragment.analytics.statPrice.vdpAdvert()
                    tracker.registeredAdvertIdentifiable = null
                    super.onAdvertClick(advert, position)
                }
            }, null, headerItem, object : OnMaxComparisonCountListener {
                override fun onMaximumComparisonAdverts() {
                    // Called by the adapter when comparison is already full.
                    binding.chvComparisonHint.showMaxHint()
                }
            })

            headerAdapter = HeaderViewListAdapter(adapter!!)
            headerAdapter!!.headerItem = headerItem
            binding.rvList.adapter = headerAdapter
            binding.rvList.addLastVisibleCellListener(this)

            requestFirst()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        headerAdapter = null
        // Responses to requests made for the destroyed view are ignored.
        requestGeneration++
        queryRuns = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SORT_REQUEST_CODE) {
            onResultSearchOrder(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onResultSearchOrder(data: Intent?) {
        // A missing result, or the same sort picked again, changes nothing. A new sort reorders
        // priceStat and reloads from the top with sortPackReceivedListener. Analytics is sent only
        // if the item maps to a known SortingItem.
        val sort = data?.getSerializableExtra(PriceStatAdvertsFragment.SORT_EXTRA)
        if (sort != null) {
            sort as Item
            if (!Objects.equal(currentSort, sort)) {
                currentSort = sort
                val sortingItem = sortings!!.sortMap[sort]
                priceStat.sort(sortingItem)
                if (sortingItem != null) {
                    analytics.statPrice.sortOpen(analyticsSortMap!![sortingItem]!!)
                }
                requestFirst(sortPackReceivedListener)
            }
        }
    }

    private val advertPackReceivedListener: RequestCallback<List<PriceStatAdvertItem>> = ExtendedRequestCallback.callback(
            Action<List<PriceStatAdvertItem>> { adapter!!.addPriceStatAdverts(it) },
            Action<ClearNetworkException> {},
            Runnable { this.onComplete() }
    )

    private val sortPackReceivedListener: RequestCallback<List<PriceStatAdvertItem>> = ExtendedRequestCallback.callback(
            Action<List<PriceStatAdvertItem>> {
                // Replaces the whole list and scrolls to the top, because a new sort order starts
                // over at offset 0.
                adapter!!.changePriceStatAdverts(it)
                binding.rvList.scrollToPosition(0)
            },
            Action<ClearNetworkException> {},
            Runnable { this.onComplete() }
    )

    override fun onLastCellVisible() {
        // Passes the request through postOnUi rather than calling requestNext straight from the
        // scroll callback.
        postOnUi { requestNext() }
    }

    private fun selectCategory(category: StatCategory?) {
        if (category == null) {
            analytics.statPrice.filterSelect(AnalyticsStatPrice.AllPriceLabel.ALL_PRICE)
        } else {
            analytics.statPrice.filterSelect(category)
        }
        currentCategory = category
        // The list is cleared first so the appending listener starts the new category from empty.
        adapter!!.clear()
        requestFirst()
    }

    private fun requestFirst() {
        // Hidden while loading; onComplete shows it again if the list stays empty.
        binding.vNoItems.setVisible(false)
        requestFirst(advertPackReceivedListener)
    }

    private fun requestFirst(callback: RequestCallback<List<PriceStatAdvertItem>>) {
        // A first-page request replaces any page request still running; its response is ignored.
        requestGeneration++
        queryRuns = false
        progressView!!.show()
        requestNext(0, callback)
    }

    /**
     * By default the offset is the number of items already shown. The count is what is left of the
     * category's prices, capped at ten. For example, with 23 prices and 20 shown, count is 3. With
     * 0 shown, it is 10.
     */
    private fun requestNext(offset: Int = adapter!!.items().size, callback: RequestCallback<List<PriceStatAdvertItem>> = advertPackReceivedListener) {
        var count: Int = priceStat.getPrices(currentCategory).size - offset
        if (count >= ADVERT_REQUEST_COUNT) {
            count = ADVERT_REQUEST_COUNT
        }
        // While a request is running, further calls are dropped, not queued.
        if (!queryRuns) {
            if (count > 0) {
                queryRuns = true
                // The generation is captured now and compared when the response arrives. If
                // requestFirst or onDestroyView has since bumped it, the response is thrown away.
                val generation = requestGeneration
                advertListPacker!!.retrieveAdverts(offset, count, currentCategory, ExtendedRequestCallback.callback(
                        Action<List<PriceStatAdvertItem>> { if (generation == requestGeneration) callback.onSuccess(it) },
                        Action<ClearNetworkException> { if (generation == requestGeneration) onComplete() },
                        Runnable {}))
            } else {
                // Nothing is left to fetch, so an empty page goes to the callback directly with no
                // network call.
                callback.onSuccess(emptyList())
            }
        }
    }

    private fun openSortDialog() {
        val dialog = SingleSelectionItemDialog.newInstance(sortings!!.sortItems,
                currentSort, false, getString(R.string.sorting), SORT_EXTRA, false)
        // The target fragment makes the chosen item come back through onActivityResult with
        // SORT_REQUEST_CODE.
        dialog.setTargetFragment(this, SORT_REQUEST_CODE)
        dialog.show(activity!!.supportFragmentManager, SORT_EXTRA)
    }

    /**
     * True from the start of a page request until its completion callback. It keeps next-page
     * requests from overlapping.
     */
    private var queryRuns = false

    /**
     * Increases whenever running page requests are superseded; older responses are ignored.
     */
    private var requestGeneration = 0

    private fun onComplete() {
        // Freeing the flag here lets the next scroll-triggered request go out.
        queryRuns = false
        progressView!!.hide()
        binding.vNoItems.setVisible(adapter!!.itemCount <= 1)// +1 - header view
    }
}
