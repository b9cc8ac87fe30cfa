/*
 * Shows the paid placement packages of one advert as a vertical list of bound rows, lets the user
 * pick one, and sends the choice to the free option, a quick-sale order or a payment screen. The
 * advert must be set through a companion factory before the view is built, because onViewCreated
 * reads its services with a non-null assertion. filterServices picks and orders the rows, and
 * onViewCreated inflates one binding per row into llVasList and records it in bindingItems. A
 * one-second timer then refreshes the discounted rows through update until none is left, and
 * onDestroyView clears the bindings and stops the timer.
 */
package ru.albenix.amru.ui.fragments.vas

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import clearnet.error.ClearNetworkException

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import ru.am.kutils.BR
import ru.am.kutils.getSpannable
import ru.am.kutils.setDrawableStartRes
import ru.am.kutils.spans.ResSpans
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentVasServicesBinding
import ru.albenix.amru.databinding.ItemVasPackageBinding
import ru.albenix.amru.databinding.ItemVasTermsBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertStatus
import ru.albenix.amru.model.Service
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.PublishFlowService
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.fragments.PaymentFragment
import ru.albenix.amru.ui.fragments.WebViewFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.findById
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class VasServicesFragment : AmBindingNavigationFragment<FragmentVasServicesBinding>() {
    /**
     * Built from registry components and passed to provideAnalytics below, so the analytics events
     * of this screen go through this tracker.
     */
    private val advertAnalyticsTracker = with(Registry.registry()) {
        AdvertAnalyticsTracker(
            konevAnalytics,
            analyticsLog,
            analyticsExecutor,
            analyticsTracker
        )
    }
    /**
     * Lazy, so nothing is created until startDiscountTimer first subscribes; it emits every 1000
     * ms and delivers on uiScheduler, where update touches the bindings.
     */
    private val timer: Observable<Long> by lazy {
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
    }
    /**
     * One binding per displayed row, keyed by its Service; update walks this map on each tick to
     * push fresh values into the views.
     */
    private val bindingItems: MutableMap<Service, ViewDataBinding> = mutableMapOf()

    private var timerDisposable: Disposable? = null
    val logger: Log = Registry.registry().provideDebugLog("VasServicesFragment")

    var advert: Advert? by instanceState()
    var showAddServices: Boolean by instanceState(false)
    var entryPoint: String by instanceState("")

    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    /**
     * layoutId is assigned before the builder is returned. showAddServices chooses the toolbar
     * title: true gives the "additional" title and false the "placement" title.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_vas_services
        return navigation(lf).apply {
            if (showAddServices) {
                toolbarTitleRes(R.string.title_package_service_additional)
            } else {
                toolbarTitleRes(R.string.title_package_service_placement)
            }

            toolbarNavigationIcon(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the restored or factory-set advert to the tracker in onCreate, before the view and
        // its first analytics call exist.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties the container first, so rows and the terms block are rebuilt only from the
        // current filtered list.
        binding.llVasList.removeAllViews()
        val serviceList = advert?.services!!
        val filteredVasList = filterServices(serviceList)
        filteredVasList.forEach { service ->
            val layoutBinding: ViewDataBinding
            // Active packages get a plain row with no buy button. Inactive ones get a buy button
            // wired to onClick and a sub-list of the additional services they include.
            if (service.isActive) {
                layoutBinding = inflate(R.layout.item_vas_active_package)
            } else {
                layoutBinding = inflate<ItemVasPackageBinding>(R.layout.item_vas_package)
                layoutBinding.bBuyService.setOnClickListener { onClick(service) }
                // Each id returned by getAdditionalServices becomes one text line with the small
                // icon for that id and the title of the advert service that has the same id.
                service.getAdditionalServices().forEach { serviceId ->
                    val textView = LayoutInflater.from(context)
                        .inflate(R.layout.item_additional_vas, null, false) as TextView

                    // The TextView is inflated without a parent, so it has no layout params yet;
                    // they are built here with wrap_content and a small bottom margin between
                    // lines.
                    val smallMargin = textView.resources
                        .getDimensionPixelSize(R.dimen.amru_padding_smallest)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.bottomMargin = smallMargin
                    textView.layoutParams = params
                    textView.setDrawableStartRes(service.getSmallPackageIconServiceRes(serviceId))
                    // Uses shortTitle when it has non-blank text and falls back to title; if the
                    // advert has no service with that id, the text is null and the line shows
                    // empty.
                    val serviceTitle = advert?.services
                        ?.let { services -> services.findById(serviceId) }
                        ?.let { service ->
                            val shortTitle = service.shortTitle
                            if (shortTitle.isNullOrBlank()) {
                                service.title
                            } else {
                                shortTitle
                            }
                        }
                    textView.text = serviceTitle
                    layoutBinding.llAdditoinalVases.addView(textView)
                }
            }

            // Binds the service as the row's item variable, so the layout renders it; update later
            // rebinds the same variable.
            layoutBinding.setVariable(BR.item, service)
            bindingItems[service] = layoutBinding

            // The row was inflated with attachToRoot true into llVasList, so its root already has
            // LinearLayout params; the cast depends on that container.
            val itemMargins = layoutBinding.root.layoutParams as LinearLayout.LayoutParams
            val verticalMarginOf = context!!.resources
                .getDimensionPixelSize(R.dimen.amru_padding_small)
            itemMargins.topMargin = verticalMarginOf
            layoutBinding.root.layoutParams = itemMargins
        }

        // 7 is the quick sale package
        filteredVasList.findById(7)?.let {
            // Also attached to llVasList by inflate, so the terms block appears once, after all
            // package rows, and only when the quick-sale package made it through filtering.
            val description = inflate<ItemVasTermsBinding>(R.layout.item_vas_terms)
            description.tvTermDescription1.text = createTermsDescription1()
            description.tvTermDescription2.text = createTermsDescription2()
            // LinkMovementMethod is needed for the click spans built in createTermsDescription1/2
            // to react to taps.
            description.tvTermDescription1.movementMethod = LinkMovementMethod.getInstance()
            description.tvTermDescription2.movementMethod = LinkMovementMethod.getInstance()
        }

        analytics.vas.open()
        // Only rows whose hasDiscount is true at this moment start the timer; with none, no
        // subscription is made.
        discountServices =
            filteredVasList.filter { service -> service.hasDiscount() }.toMutableList()
        if (discountServices.isNotEmpty()) {
            startDiscountTimer()
        }
    }

    private lateinit var discountServices: MutableList<Service>

    /**
     * Calls update once at once so discount values show before the first one-second tick.
     */
    private fun startDiscountTimer() {
        update()

        val disposable = timer.subscribe {
            update()
            // Disposes the subscription after the tick on which update removed the last discounted
            // service.
            if (discountServices.isEmpty()) {
                timerDisposable?.dispose()
            }
        }

        timerDisposable = hold(disposable)
    }

    /**
     * Every bound row is checked, not only those in discountServices. A row whose discount is
     * active at now gets its remaining time recalculated; otherwise changePrice is called and it
     * is dropped from discountServices.
     */
    private fun update() {
        for ((service, serviceBinding) in bindingItems) {
            val now = System.currentTimeMillis()
            if (service.isDiscountActive(now)) {
                service.calculateDiscountRemainingTime(now)
            } else {
                service.changePrice()
                discountServices.remove(service)
            }
            serviceBinding.setVariable(BR.item, service)
        }
    }

    /**
     * Clears the bindings and stops the timer before the base teardown, so no tick updates a
     * destroyed view.
     */
    override fun onDestroyView() {
        bindingItems.clear()
        timerDisposable?.dispose()
        timerDisposable = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(advert: Advert, entryPoint: String) =
            VasServicesFragment().apply {
                // This factory sets showAddServices to true, which adds the free row and uses the
                // "additional" toolbar title; newInstanceAsAddServices sets it to false.
                this.advert = advert
                showAddServices = true
                this.entryPoint = entryPoint
            }

        @JvmStatic
        fun newInstanceAsAddServices(advert: Advert, entryPoint: String) =
            VasServicesFragment().apply {
                this.advert = advert
                showAddServices = false
                this.entryPoint = entryPoint
            }
    }

    @Suppress("ReplaceSingleLineLet")
    internal fun onClick(service: Service) {
        // The id picks the action: -1 is the synthetic free row and only navigates back; 7 orders
        // the quick sale at once; every other id opens PaymentFragment.
        when (service.id) {
            // free package
            -1 -> {
                analytics.vas.tapFree()
                back()
            }
            // quick sale package
            7 -> {
                analytics.vas.tapFastSell()
                service.let {
                    val planId = it.planId!!
                    val placeId = it.placeId!!
                    // Orders only id "7" with the service's plan and place. On success the advert
                    // status is fetched to learn whether it is archived; if that fetch fails, an
                    // advert that is not published counts as archived.
                    serverApi.createOrder(
                        advert?.userAdvertId,
                        arrayOf(7.toString()),
                        planId,
                        placeId,
                        ExtendedRequestCallback.callback(Action<String> {
                            serverApi.getAdvertStatusInfo(
                                advert!!.id,
                                ExtendedRequestCallback.callback(
                                    Action<AdvertStatus> { status -> sendQuickSaleClickEvent(service, status.isArchived) },
                                    Action<ClearNetworkException> { sendQuickSaleClickEvent(service, !advert!!.isPublished()) }
                                )
                            )
                        })
                    )
                }
            }
            else -> {
                // Ids 4, 100 and 103 log their own tap event; any other id logs none but still
                // reaches payment.
                when (service.id) {
                    4 -> {
                        analytics.vas.tapIncognito()
                    }
                    100 -> {
                        analytics.vas.tapBoost()
                    }
                    103 -> {
                        analytics.vas.tapGuarantSale()
                    }
                }
                val eventsListener = Registry.registry().eventsListener
                eventsListener.onNewEvent(
                    EventsListener.EventType.PRODUCT_SELECTED,
                    mapOf("entry_point" to entryPoint)
                )
                val paymentFragment = PaymentFragment()
                paymentFragment.advert = this.advert!!
                paymentFragment.serviceToPay = service
                addFragment(paymentFragment)
            }
        }
    }

    /**
     * Reports a selection with the quick-sale promotion data. For example, entryPoint equal to
     * FLOW_EDIT's value with isArchived true is sent as FLOW_REPUBLISH's value; any other
     * combination keeps entryPoint.
     */
    internal fun sendQuickSaleClickEvent(
        service: Service,
        isArchived: Boolean
    ) {
        val resolvedEntryPoint =
            if (entryPoint == PublishFlowService.Flow.FLOW_EDIT.entryPoint && isArchived) {
                PublishFlowService.Flow.FLOW_REPUBLISH.entryPoint
            } else {
                entryPoint
            }
        Registry.registry().eventsListener.onNewEvent(
            EventsListener.EventType.PRODUCT_SELECTED,
            mapOf(
                "entry_point" to resolvedEntryPoint,
                "product_id" to advert?.youlaId.toString(),
                "promotion_data" to service.getPromotionAsString(Registry.registry().gson)
            )
        )
    }

    /**
     * Inflates into llVasList and attaches there, so each call adds a view to the list
     * immediately.
     */
    private fun <T : ViewDataBinding> inflate(@LayoutRes layoutId: Int): T {
        return DataBindingUtil.inflate<T>(layoutInflater, layoutId, binding.llVasList, true)
    }

    /**
     * First pass: active services always stay, non-buyable ones go, and id 7 stays only with a
     * planId. Second pass builds a fixed order 103, 7 (only with a youlaId), 100, 4, then the free
     * row; ids outside these are dropped.
     */
    private fun filterServices(serverVasList: List<Service>): MutableList<Service> =
        serverVasList
            .filter { service ->
                when {
                    service.isActive -> true
                    !service.isBuyable -> false
                    service.id == 7 -> service.planId != null
                    else -> true
                }
            }
            .also { filteredList -> logger.log(filteredList.toString()) }
            .let { filteredList ->
                mutableListOf<Service>().apply {
                    filteredList.findById(103)?.let {
                        // The show events for 103 and 7 fire here, on each filtering pass, and
                        // only when those rows are kept.
                        analytics.vas.guarantSaleShow()
                        add(it)
                    }
                    filteredList.findById(7)?.let {
                        if (advert?.youlaId != null) {
                            analytics.vas.youlaShow()
                            add(it)
                        }
                    }
                    filteredList.findById(100)?.let { add(it) }
                    filteredList.findById(4)?.let {
                        if (it.isBuyable || it.isActive) {
                            add(it)
                        }
                    }
                    if (showAddServices) {
                        add(createFreeService()) // бесплатный указывается автоматически
                    }
                }.sortedByDescending { service -> service.isActive }.toMutableList()
            }

    /**
     * Id -1 marks this row for onClick; its texts come from string resources, not from the server.
     */
    private fun createFreeService() =
        Service(-1)
            .apply {
                title = getString(R.string.vas_packages_free_title)
                description = getString(R.string.vas_packages_free_description)
                hint = getString(R.string.vas_packages_free_hint)
            }

    /**
     * Pairs the link phrase with a click span, so tapping it opens the target URL through openUrl.
     */
    private fun createTermsDescription1(): CharSequence {
        return context!!.resources.getSpannable(
            R.string.vas_packages_terms_1,
            context!!.getString(R.string.vas_packages_terms_my_target) to clickSpan(R.string.url_my_target)
        )
    }

    /**
     * Same as the first description, with two linked phrases, each opening its own URL resource.
     */
    private fun createTermsDescription2(): CharSequence {
        return context!!.resources.getSpannable(
            R.string.vas_packages_terms_2,
            context!!.getString(R.string.vas_packages_terms_offer) to clickSpan(R.string.url_my_target_offer),
            context!!.getString(R.string.vas_packages_terms_rules) to clickSpan(R.string.url_my_target_rules)
        )
    }

    private fun clickSpan(@StringRes dest: Int): ResSpans {
        return ResSpans(context!!).apply { click { openUrl(dest) } }
    }

    /**
     * Resolves the URL resource to a string and opens it in a WebViewFragment added on top of this
     * screen.
     */
    private fun openUrl(@StringRes url: Int) {
        val address = context!!.getString(url)
        val fragment = WebViewFragment()
        fragment.url = address
        addFragment(fragment)
    }
}
