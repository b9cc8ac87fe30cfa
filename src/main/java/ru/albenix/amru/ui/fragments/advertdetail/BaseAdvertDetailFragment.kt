/*
 * Runs the detail screen for one car advert. It takes the advert from saved state or loads it by
 * id, then fills the header, photos, prices and certificate, and starts one request per optional
 * widget (credit, price statistics, costs, seller, reviews, VIN report and more). The data path is
 * requestAdvert, then processAdvertDetailResponse, then setData, while retrieveAdditionalData
 * starts the widget requests. Each widget model in `widgets` keeps an `exists` flag: null means
 * not asked yet, true means loaded, false means failed, so calling a retrieve method again reuses
 * the stored result instead of making a new request. init must run before any retrieve method,
 * because it creates stubsWrapper and injects the root view into every widget holder. Listeners on
 * the app bar and the scroll view restyle the toolbar and report widget visibility to analytics.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.am.kutils.sugar.Action
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs
import ru.am.design.VisibleView
import ru.am.kutils.applyTrue
import ru.am.kutils.changeLayoutParams
import ru.am.kutils.findViewAndSet
import ru.am.kutils.forEach
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.hideKeyboard
import ru.am.kutils.isNetworkAvailable
import ru.am.kutils.movement.scaleFadeDown
import ru.am.kutils.movement.scaleRevealUp
import ru.am.kutils.set
import ru.am.kutils.setElevationCompat
import ru.am.kutils.setVisible
import ru.am.kutils.startActivity
import ru.am.kutils.tintCompat
import ru.am.kutils.withCheckNet
import ru.am.models.YoulaOwnerProfile
import ru.am.navigation.builder.CustomLayoutNavigationBuilder
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding
import ru.albenix.amru.databinding.ViewCertificationBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertDetail
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.model.AdvertStatus
import ru.albenix.amru.model.CarCosts
import ru.albenix.amru.model.Certificate
import ru.albenix.amru.model.Config
import ru.albenix.amru.model.CostSettings
import ru.albenix.amru.model.ExpertOpinions
import ru.albenix.amru.model.InspectionResult
import ru.albenix.amru.model.Kladdr
import ru.albenix.amru.model.Liquidity
import ru.albenix.amru.model.PriceDrop
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.model.SalePoint
import ru.albenix.amru.model.SimilarAdverts
import ru.albenix.amru.model.Statistic
import ru.albenix.amru.model.review.Reviews
import ru.albenix.amru.net.Widget3dResponse
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.add
import ru.albenix.amru.net.response.CalculatorDefaults
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.service.vin.VinReportProvider
import ru.albenix.amru.ui.activities.PhotoActivity
import ru.albenix.amru.ui.activities.SizesActivity
import ru.albenix.amru.ui.activities.Widget3dActivity
import ru.albenix.amru.ui.adapter.PhotoPagerAdapter
import ru.albenix.amru.ui.fragments.AdviceListFragment
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.fragments.DocsEmailFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModels
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetStubsWrapper
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetViewHolder
import ru.albenix.amru.ui.fragments.advertdetail.widgets.wrapPriceStatWithCurrentPrice
import ru.albenix.amru.ui.fragments.advertdetail.widgets.wrapWithProgress
import ru.albenix.amru.ui.fragments.comparison.ComparisonFragment
import ru.albenix.amru.ui.listener.SocialType
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.ui.widgets.CarPriceWidgetView
import ru.albenix.amru.ui.widgets.CreditWidgetView
import ru.albenix.amru.ui.widgets.ExpertsOpinionView
import ru.albenix.amru.ui.widgets.LiquidityView
import ru.albenix.amru.ui.widgets.ReviewsView
import ru.albenix.amru.ui.widgets.SimilarAdvertsView
import ru.albenix.amru.ui.widgets.VinReportWidgetView
import ru.albenix.amru.ui.widgets.graphics.CarCostView
import ru.albenix.amru.ui.widgets.graphics.PriceDropView
import ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatView
import ru.albenix.amru.ui.widgets.hint.ComparisonFloatingHintHandler
import ru.albenix.amru.ui.widgets.sellers.SellerDealerView
import ru.albenix.amru.ui.widgets.sellers.SellerIndividualView
import ru.albenix.amru.ui.widgets.sellers.openMap
import ru.albenix.amru.utils.AdvertHelper
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.analytics.Analytics3d
import ru.albenix.amru.utils.analytics.AnalyticsComparisonOld
import ru.albenix.amru.utils.analytics.AnalyticsListings
import ru.albenix.amru.utils.analytics.AnalyticsTimeWidget
import ru.albenix.amru.utils.contains

/**
 * Subclasses must implement showAdvertStatus and showNoteIfNeeded. They may also override
 * showAdvertAnalytics, sendDorsalinOpenAdvertAnalytics, init, retrieveAdditionalData and
 * onAdvertDetailResponseLoaded to join the loading flow.
 */
abstract class BaseAdvertDetailFragment : AmBindingNavigationFragment<FragmentAdvertDetailBinding>() {

    /**
     * Only retrieveVinReportWidget uses this provider. It builds the free VIN report rows for an
     * advert.
     */
    private val vinReportProvider = VinReportProvider(Registry.registry().stringProvider, serverApi)
    /**
     * Set only when the view is created offline with no advertDetail loaded. It is dismissed when
     * the network comes back or when the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    /**
     * The advert handed to the screen, used as a fallback until advertDetail arrives.
     * setData(Advert) overwrites it only when its id is null or empty.
     */
    var carBundle: Advert? by instanceState()
    /**
     * This explicit argument wins over any id read from the advert itself; see advertId and
     * youlaId below.
     */
    var argAdvertId: String? by instanceState()
    var argYoulaId: String? by instanceState()
    /**
     * Used as the toolbar title before any advert data exists. buildNavigation falls back to
     * carBundle's name, then to an empty title.
     */
    var brandAndModel: String? by instanceState()
    var isDealerAdvert: Boolean by instanceState(false)

    /**
     * Receives the advert that events are attributed to: first carBundle in onCreate, then each
     * advertDetail through that property's setter.
     */
    private val advertAnalyticsTracker: AdvertAnalyticsTracker = AdvertAnalyticsTracker(Registry.registry().konevAnalytics,
            Registry.registry().analyticsLog, Registry.registry().analyticsExecutor, Registry.registry().analyticsTracker)
    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    /**
     * When true, loadAdvertData does not start the widget requests or the analytics, and
     * setupViews shows the shimmer while the page is not visible to the user.
     */
    var fromPager: Boolean by instanceState(false)
    /**
     * Taken from infoStatsClickPhone in every advert detail response.
     */
    protected var statisticClickPhone: Statistic? by instanceState()
    internal val gson = Registry.registry().gson

    /**
     * Supplies the base URL that generateUrlByYoulaId prefixes to short links.
     */
    protected var serverConfig: Config by instanceState(Registry.registry().appSettings.serverConfig)

    /**
     * Created during construction, but the listener reads binding only when an offset arrives,
     * which happens after the view exists.
     */
    private val toolbarStateWatcher = getToolbarStateWatcher()
    /**
     * On its first offset callback this listener removes itself from the layout. onDestroyView
     * removes it again.
     */
    private val scrollAfterAppBarCollapsed: AppBarLayout.OnOffsetChangedListener = scrollAfterAppBarCollapsed()
    /**
     * prepareToolbar creates both icons as mutated drawables. comparisonMenuItemClick swaps
     * between them as the advert joins or leaves the comparison.
     */
    private var comparisonAddIcon: Drawable? = null
    internal var comparisonRemoveIcon: Drawable? = null
    internal var comparisonMenuItem: MenuItem? = null

    /**
     * Stays 0 until setData reads the height of the measured photo container.
     */
    internal var containerForPhotoHeight: Int by instanceState(0)
    /**
     * Caches the 3D widget response, so load3dWidgetInfo sends its request at most once while this
     * value survives.
     */
    private var widget3dInfo: Widget3dResponse? by instanceState()
    /**
     * Cached certificate. setData reuses it without a request while its certificateId matches the
     * advert's certificateId.
     */
    private var certificate: Certificate? by instanceState()
    /**
     * Starts from the user's saved cost settings. onResultCostSettings replaces it and writes it
     * back to the user settings.
     */
    internal var costSettings: CostSettings? = Registry.registry().userSettings.costSettings

    /**
     * Passed back into AdvertHelper.setPhotoToViewPager on every setData call. onDestroyView sets
     * it to null together with the view.
     */
    internal var photosAdapter: PhotoPagerAdapter? = null

    /**
     * The full advert from the server. The setter also registers it with the analytics tracker, so
     * later events point to the loaded advert instead of the bundle.
     */
    private var advertDetail: AdvertDetail? = null
        set(value) {
            field = value
            advertAnalyticsTracker.registeredAdvertIdentifiable = field
        }
    /**
     * Prefers the loaded detail and falls back to the bundle. It is null only before either one is
     * set.
     */
    protected val advert: Advert? get() = this.advertDetail ?: this.carBundle

    /**
     * Checked in this order: the argument, then the current advert's id, then the detail's id.
     */
    val advertId: String? get() =
        argAdvertId ?: advert?.id ?: advertDetail?.id
    /**
     * Checked in this order: the argument, then the current advert's youlaId.
     */
    val youlaId: String? get() = argYoulaId ?: advert?.youlaId

    protected val authorizer: IAuthorizer = Registry.registry().authorizer

    // region Widget holders
    protected val creditWidgetHolder = WidgetViewHolder<CreditWidgetView>(R.id.vs_credit, R.id.cwv_credit)
    /**
     * Each holder takes two view ids. init injects the root view into every holder in
     * widgetHolders, and onDestroyView clears each holder's inflatedView.
     */
    protected val carPriceWidgetHolder = WidgetViewHolder<CarPriceWidgetView>(R.id.vs_car_price_widget, R.id.cpwv_car_price)
    protected val sellerDealerHolder = WidgetViewHolder<SellerDealerView>(R.id.vs_seller_dealer, R.id.sdv_seller_dealer)
    protected val sellerIndividualHolder = WidgetViewHolder<SellerIndividualView>(R.id.vs_seller_individual, R.id.pauv_seller_individual)
    protected val carCostHolder = WidgetViewHolder<CarCostView>(R.id.vs_car_cost, R.id.ccv_car_cost)
    protected val priceStatHolder = WidgetViewHolder<PriceStatView>(R.id.vs_price_stat, R.id.psv_price_stat)
    protected val priceDropHolder = WidgetViewHolder<PriceDropView>(R.id.vs_price_drop, R.id.pdv_price_drop)
    protected val liquidityHolder = WidgetViewHolder<LiquidityView>(R.id.vs_liquidity, R.id.lv_liquidity)
    protected val reviewsHolder = WidgetViewHolder<ReviewsView>(R.id.vs_reviews, R.id.rv_reviews)
    protected val expertsOpinionHolder = WidgetViewHolder<ExpertsOpinionView>(R.id.vs_experts_opinion, R.id.eov_experts_opinion)
    protected val similarAdsHolder = WidgetViewHolder<SimilarAdvertsView>(R.id.vs_similar, R.id.sav_similar)
    protected val vinReportWidgetHolder = WidgetViewHolder<VinReportWidgetView>(R.id.vs_vin_block_widget, R.id.vrwv_vin_report)

    /**
     * Only holders listed here get a view in init and are released in onDestroyView, so a new
     * holder must be added here as well.
     */
    private val widgetHolders = listOf(
            creditWidgetHolder,
            carPriceWidgetHolder,
            sellerDealerHolder,
            sellerIndividualHolder,
            carCostHolder,
            priceStatHolder,
            priceDropHolder,
            liquidityHolder,
            reviewsHolder,
            expertsOpinionHolder,
            similarAdsHolder,
            vinReportWidgetHolder,
    )
    // endregion

    internal val additionalProgress: VisibleView = createAdditionalProgress()

    /**
     * Records which toolbar style is applied. The offset watcher restyles only when the scroll
     * position crosses the threshold against this value.
     */
    internal var isToolbarCollapsed = false

    // region Widget sent flags
    internal var creditSent: Boolean by instanceState(false)
    /**
     * These flags are kept in instance state, so their values survive recreation of the fragment.
     */
    internal var carPriceSent: Boolean by instanceState(false)
    internal var sellerDealerSent: Boolean by instanceState(false)
    internal var priceStatSent: Boolean by instanceState(false)
    internal var carCostSent: Boolean by instanceState(false)
    internal var priceDropSent: Boolean by instanceState(false)
    internal var liquiditySent: Boolean by instanceState(false)
    internal var similarSent: Boolean by instanceState(false)
    internal var expertsSent: Boolean by instanceState(false)
    /**
     * Becomes true the first time the advice block is seen during a scroll check, after which no
     * further advice visibility event is sent.
     */
    private var advicesSent: Boolean by instanceState(false)
    internal var reviewsSent: Boolean by instanceState(false)
    internal var vinSent: Boolean by instanceState(false)
    // endregion

    internal var priceStatBundle = Bundle()

    /**
     * The setter ignores null, so the field keeps its last non-null value. The retrieve methods
     * depend on this when they read widgets!!.
     */
    var widgets: WidgetModels? = WidgetModels()
        set(value) {
            value?.apply { field = value }
        }

    /**
     * Created in init and set to null in onDestroyView. Every retrieve method dereferences it with
     * !!, so they may run only between those two points.
     */
    private var stubsWrapper: WidgetStubsWrapper? = null

    /**
     * Maps each widget view to its visibility analytics. Every scroll check tests each entry, and
     * the map is cleared with the view.
     */
    internal val analMap = HashMap<View, AnalyticsTimeWidget>()

    /**
     * setData(AdvertDetail) starts it and onDestroyView stops it.
     */
    private val adBlockHandler: AdBlockHandler = Registry.registry().provideAdBlockHandler()

    internal val advertComparator = Registry.registry().advertComparator
    /**
     * Attached to the result hint view in setupViews and detached in onDestroyView. It shows the
     * limit hint when the comparator refuses to add another advert.
     */
    private val comparisonHintHandler = ComparisonFloatingHintHandler(advertComparator)

    /**
     * Filled by the individual-seller request. It supplies "owner.identifier" for sharing and
     * stays null, which shares an empty string, until the profile loads.
     */
    private var youlaOwnerProfile: YoulaOwnerProfile? = null

    /**
     * enableWidgetAnalytics registers this listener on the scroll view and disableWidgetAnalytics
     * removes it.
     */
    private val scrollViewChangedListener = ViewTreeObserver.OnScrollChangedListener {
        checkAnalyticsVisibilityAndStick()
    }

    /**
     * Sets the layout and a title that may still be empty, and connects the comparison and share
     * menu items to their handlers. processAdvertDetailResponse rebuilds the navigation if the
     * title is still empty once the advert has loaded.
     */
    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_advert_detail
        return (navigation(lf).custom()
                .toolbarTitle(brandAndModel ?: carBundle?.brandAndModel ?: "") as CustomLayoutNavigationBuilder)
                .apply {
                    menuRes(R.menu.menu_comparison,
                            MenuActions.MenuActionItem.item(R.id.comparisonMenuItem, MenuAction { comparisonMenuItemClick() }),
                            MenuActions.MenuActionItem.item(R.id.shareMenuItem, MenuAction { shareMenuItemClick() }))
                }
    }

    /**
     * The threshold is the total scroll range, minus the scrim trigger height, plus the toolbar
     * height. For example, with a range of 600, a trigger of 200 and a toolbar of 150 the
     * threshold is 550: an offset of -549 gives the expanded style and -550 the collapsed one.
     * Because each branch also checks isToolbarCollapsed, restyling and the counter animation run
     * once per crossing, not on every pixel.
     */
    private fun getToolbarStateWatcher(): AppBarLayout.OnOffsetChangedListener {
        return AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val totalScrollRange = binding.ablAppBar.totalScrollRange
            // toolbar!! requires the toolbar to be set up before the app bar reports its first
            // offset.
            val toolbarHeight = totalScrollRange - binding.ctlCollapsingToolbar.scrimVisibleHeightTrigger + toolbar!!.height
            if (abs(verticalOffset) < toolbarHeight && isToolbarCollapsed) {
                styleToolbar(false)
                binding.ccvComparisonCount.scrollSlideIn()
            } else if (abs(verticalOffset) >= toolbarHeight && !isToolbarCollapsed) {
                styleToolbar(true)
                binding.ccvComparisonCount.slideOut()
            }
        }
    }

    /**
     * Registers the bundle advert early, so analytics has an advert before the detail response
     * replaces it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        advertAnalyticsTracker.registeredAdvertIdentifiable = carBundle
    }

    /**
     * setupViews attaches the listeners before afterViews starts loading data. The 3D click
     * listener is wrapped with a network check, so a tap while offline shows a toast instead of
     * opening a screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        view.findViewAndSet(R.id.btnDocsDetails, this::openAdvices)
        view.findViewAndSet(R.id.btnSendAgreement, this::sendAgreement)
        binding.clickListener = View.OnClickListener { share(it) }
        binding.on3dClickListener = View.OnClickListener { clickOn3d(it) }
                .withCheckNet(context!!) { showToast(R.string.error_network_not_available) }
        afterViews()
        // When there is neither a network connection nor loaded detail data, an indefinite
        // snackbar is posted with delayOnUi instead of being shown directly.
        if (!context!!.isNetworkAvailable() && advertDetail == null) {
            snackbar = Snackbar.make(binding.root, R.string.error_network_not_available, Snackbar.LENGTH_INDEFINITE)
            delayOnUi(1L) { snackbar?.show() }
        }
        // The subscription lives as long as hold keeps it. It only dismisses the snackbar when the
        // network returns and never shows it again.
        hold(Registry.registry().networkSubject.subscribe { isNetworkAvailable ->
            if (isNetworkAvailable) {
                if (snackbar?.isShown == true) {
                    snackbar?.dismiss()
                }
            }
        })
    }

    fun setupViews() {
        with(binding) {
            ablAppBar.addOnOffsetChangedListener(toolbarStateWatcher)
            // Pins the photo counter to the bottom of its frame.
            val p = llPhotosCount.layoutParams as FrameLayout.LayoutParams
            p.gravity = Gravity.BOTTOM
            llPhotosCount.layoutParams = p
            comparisonHintHandler.attachView(hvRequestResult)
            setStatusBarLight(isToolbarCollapsed)
            // Switches the shimmer with the content view's visibility. The isAdded check keeps the
            // callback from touching views after the fragment is detached.
            azsvContent.setVisibleViewAsCallback { isShown ->
                if (isAdded) {
                    flShimmerContent.setVisible(isShown)
                }
            }
            binding.ccvComparisonCount.setOnClickListener { addFragment(ComparisonFragment()) }
            // Hides the comparison hint once the bottom is reached. For example, with a last child
            // 3000 tall in a 1000-tall viewport, it hides at scrollY 2000 or more. The scrollY > 0
            // check stops it from hiding when the content is shorter than the viewport and the
            // difference is zero or less.
            binding.rsvScroll.setOnScrollChangeListener { rsvScroll: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
                val lastChild = rsvScroll.getChildAt(rsvScroll.childCount - 1)
                if (lastChild != null) {
                    if (rsvScroll.scrollY >= lastChild.measuredHeight - rsvScroll.measuredHeight && rsvScroll.scrollY > 0) {
                        hvRequestResult.hide()
                    }
                }
            }
            // A pager page that is not visible yet keeps its shimmer until it is shown.
            if (fromPager && !userVisibleHint) {
                flShimmerContent.setVisible(true)
            }
        }
    }

    /**
     * init has to come first, because loadAdvertData can call setData and the retrieve methods,
     * and those need stubsWrapper. The favorite button's alpha and scale are 0 when the toolbar is
     * collapsed and 1 when it is expanded. Photos become clickable only once advertDetail is
     * loaded.
     */
    fun afterViews() {
        val binding = binding
        this.init()
        binding.llAdditionalProgress.visibility = View.GONE
        binding.vAdditionalProgressDivider.visibility = View.GONE
        val alpha = if (this.isToolbarCollapsed) 0f else 1f
        binding.flFavorite.alpha = alpha
        binding.flFavorite.scaleX = alpha
        binding.flFavorite.scaleY = alpha
        ViewCompat.setElevation(binding.ablAppBar,
                if (isToolbarCollapsed) resources.getDimension(R.dimen.toolbar_shadow_height) else 0F)
        loadAdvertData()
        this.photosAdapter?.isItemClickable = advertDetail != null
    }

    /**
     * Both setData calls look the same, but the smart cast to AdvertDetail selects the fuller
     * overload, which also sets status, description, options and the ad block. When there is no
     * advert at all and fromPager is true, the advert is loaded here. When fromPager is false,
     * additional data and both analytics are started, and setupAdditionalData handles the missing
     * advert itself.
     */
    private fun loadAdvertData() {
        advert?.let {
            if (it is AdvertDetail) {
                setData(it)
            } else {
                setData(it)
            }
        } ?: run {
            if (fromPager) {
                loadAdvertThenAdditionalInfo()
            }
        }
        if (!fromPager) {
            setupAdditionalData()
            showAdvertAnalytics()
            enableWidgetAnalytics()
        }
    }

    open fun showAdvertAnalytics() {
    }

    open fun sendDorsalinOpenAdvertAnalytics() {
    }

    /**
     * Posted to uiExecutor, then one of three paths is taken. If the detail is loaded, the widgets
     * are requested from it. If the bundle has an id, the widgets start from the bundle while the
     * detail loads. Otherwise the detail is loaded first, and its handler starts the widgets
     * unless fromPager is true.
     */
    fun setupAdditionalData() {
        uiExecutor.execute {
            if (advertDetail != null) {
                retrieveAdditionalData(advertDetail!!)
            } else {
                val advertId: String? = carBundle?.id
                if (!advertId.isNullOrEmpty()) {
                    showAdvertInfoWithLoadingAdditionalInfo()
                } else {
                    loadAdvertThenAdditionalInfo()
                }
            }
        }
    }

    /**
     * The widget requests start from carBundle at the same time as the detail request. The
     * response goes only to processAdvertDetailResponse, so retrieveAdditionalData is not called a
     * second time.
     */
    private fun showAdvertInfoWithLoadingAdditionalInfo() {
        retrieveAdditionalData(carBundle!!)
        requestAdvert().wrapWithProgress { progressView }.invoke(
            ExtendedRequestCallback.callback(::processAdvertDetailResponse))
    }

    /**
     * The photo counter stays hidden until there is an advert id. If loading fails, the screen is
     * left through backOrFinish.
     */
    private fun loadAdvertThenAdditionalInfo() {
        binding.llPhotosCount.setVisible(!advert?.id.isNullOrEmpty())
        requestAdvert().wrapWithProgress { progressView }.invoke(
            ExtendedRequestCallback.callback(
                Action(::onAdvertDetailResponseLoaded),
                Action<ClearNetworkException> { backOrFinish() }))
    }

    /**
     * Clears the content view, then pops this fragment when the back stack has at least one entry,
     * and otherwise finishes the activity.
     */
    internal fun backOrFinish() {
        binding.azsvContent.clear()
        if ((fragmentManager?.backStackEntryCount ?: 0) >= 1) {
            back()
        } else {
            activity?.finish()
        }
    }

    /**
     * Shows the photo counter and applies the response. For non-pager screens it then starts the
     * widgets from the freshly loaded detail.
     */
    protected open fun onAdvertDetailResponseLoaded(response: AdvertDetailResponse) {
        binding.llPhotosCount.setVisible(true)
        this.processAdvertDetailResponse(response)
        if (!fromPager) {
            retrieveAdditionalData(advertDetail!!)
        }
    }

    /**
     * Keeps the bundle's userAdvertId when the response has none, and reports the show-advert
     * statistic only when the response includes one. It also starts the status check. The
     * navigation is rebuilt with the brand and model only when the toolbar title is still empty.
     */
    private fun processAdvertDetailResponse(response: AdvertDetailResponse) {
        this.advertDetail = response.advert
        advertDetail?.userAdvertId = advertDetail?.userAdvertId ?: carBundle?.userAdvertId
        this.statisticClickPhone = response.infoStatsClickPhone
        this.checkAdvertIsActiveForSure(response.advert.advertId)
        response.infoStatsShowAdvert?.let {
            Registry.registry().statisticSender.send(it)
        }

        setData(advertDetail!!)

        if (TextUtils.isEmpty(toolbar!!.title)) {
            invalidateNavigation(buildNavigation().toolbarTitle(advertDetail!!.brandAndModel))
        }
    }

    /**
     * This method calls itself. The first call requests the 3D data, and on success it stores the
     * data and runs again, this time taking the else branch, which binds the data and logs the VDP
     * event. A failed request is ignored, and adverts without has3d are skipped.
     */
    private fun load3dWidgetInfo(advert: Advert) {
        if (advert.has3d) {
            if (widget3dInfo == null) {
                get3d(advertId).invoke(ExtendedRequestCallback.callback({ response: Widget3dResponse ->
                    widget3dInfo = response
                    load3dWidgetInfo(advert)
                }, { _: ClearNetworkException -> }))
            } else {
                analytics.threeD.vdp()
                binding.widget3d = widget3dInfo
            }
        }
    }

    /**
     * The view tag selects the screen. "sizeView" opens SizesActivity and needs widget3dInfo to be
     * loaded; any other tag is cast to String and passed as the content type to Widget3dActivity.
     */
    private fun clickOn3d(caller: View) {
        val type = caller.tag
        send3dTapAnalytics(type)
        if ("sizeView" == caller.tag) {
            startActivity(SizesActivity::class.java) { intent ->
                intent["data"] = widget3dInfo!!.sizeView
                intent["advert_id"] = advertId
                intent["youla_id"] = youlaId
            }
        } else {
            startActivity(Widget3dActivity::class.java) { intent ->
                intent["contentType"] = caller.tag as String
                intent["advert_id"] = advertId
            }
        }
    }

    /**
     * Tags other than the three listed send no event.
     */
    private fun send3dTapAnalytics(type: Any) {
        val threeD: Analytics3d = analytics.threeD
        when (type) {
            "interior" -> threeD.interior()
            "exterior" -> threeD.exterior()
            "sizeView" -> threeD.size()
        }
    }

    override fun onStop() {
        activity?.hideKeyboard()
        super.onStop()
    }

    /**
     * Releases everything tied to the destroyed view before super: listeners, the ad block, the
     * hint view, the analytics map and each holder's inflated view. A recreated view therefore
     * starts with fresh holders and a new stubsWrapper from init.
     */
    override fun onDestroyView() {
        adBlockHandler.stop()
        snackbar?.dismiss()
        snackbar = null
        photosAdapter = null
        comparisonHintHandler.detachView()
        analMap.clear()
        disableWidgetAnalytics()
        this.priceDropHolder.inflatedView?.onDestroy()
        binding.ablAppBar.removeOnOffsetChangedListener(this.toolbarStateWatcher)
        binding.ablAppBar.removeOnOffsetChangedListener(this.scrollAfterAppBarCollapsed)
        binding.azsvContent.clear()
        widgetHolders.forEach { it.inflatedView = null }
        this.stubsWrapper = null
        super.onDestroyView()
    }

    /**
     * Maps each share button to a social type. A click from any other view id throws an
     * IllegalStateException.
     */
    private fun share(v: View) {
        val socialType = when (v.id) {
            R.id.iv_vk -> SocialType.VK
            R.id.iv_ok -> SocialType.OK
            R.id.iv_copy -> SocialType.COPY
            R.id.iv_more -> SocialType.SYSTEM
            else -> throw IllegalStateException("Unknown id")
        }
        val params = getSharingParameters("sharing_block")
        Registry.registry().socialSharing.share(socialType, params)
    }

    /**
     * The price is the RUR price multiplied by 100 and sent as text, so 1250000 becomes
     * "125000000", and a missing price becomes "0". Every other missing value becomes an empty
     * string, and the short URL comes from generateUrlByYoulaId.
     */
    private fun getSharingParameters(shareSource: String): HashMap<String, String> {
        return hashMapOf(
                Pair("product.short_url", generateUrlByYoulaId()),
                Pair("product_id", youlaId.orEmpty()),
                Pair("owner.identifier", youlaOwnerProfile?.youlaId.orEmpty()),
                Pair("product.price", ((advert?.prices?.RUR ?: 0L) * 100).toString()),
                Pair("product.name", advert?.fullCarName.orEmpty()),
                Pair("product.mainImage.url", advert?.photos?.getOrNull(0)?.m.orEmpty()),
                Pair("share_source", shareSource))
    }

    /**
     * Posted to uiExecutor, so the listener is added on a later UI pass and not during the
     * caller's own frame.
     */
    fun enableWidgetAnalytics() {
        uiExecutor.execute {
            binding.rsvScroll.viewTreeObserver.addOnScrollChangedListener(scrollViewChangedListener)
        }
    }

    /**
     * Clears the end-of-scroll listener as well as the scroll-changed listener.
     */
    fun disableWidgetAnalytics() {
        binding.rsvScroll.onEndScrollListener = null
        binding.rsvScroll.viewTreeObserver.removeOnScrollChangedListener(scrollViewChangedListener)
    }

    /**
     * Opens the agreement form for this advert. onFragmentResult shows the confirmation when the
     * result carries "DOC_TYPE_EXTRA".
     */
    private fun sendAgreement() {
        val fragment = DocsEmailFragment()
        fragment.docType = DocsEmailFragment.DocType.AGREEMENT
        fragment.advertId = advertId
        fragment.youlaId = youlaId
        addFragment(fragment)
    }

    /**
     * Logs the advice tap before opening the advice list for this advert.
     */
    fun openAdvices() {
        analytics.advice.tap()
        val fragment = AdviceListFragment()
        fragment.advertId = advertId
        fragment.youlaId = youlaId
        addFragment(fragment)
    }

    /**
     * Request codes 1 and 101 are handled whatever the resultCode is. Each handler does nothing
     * when data is null, and any other code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                onResultPriceStatWithFilters(data)
            }
            101 -> {
                onResultCostSettings(data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * When offline, the returned settings are dropped and a toast is shown. Otherwise they are
     * saved even if unchanged, but costs are reloaded only when they differ from the settings the
     * cost widget currently shows. carCosts is cleared before the reload; retrieveCarCost requests
     * again only while carCosts.exists is null, and this path shows progressView instead of
     * additionalProgress.
     */
    private fun onResultCostSettings(data: Intent?) {
        if (!context!!.isNetworkAvailable()) {
            showToast(R.string.error_network_not_available)
            return
        }
        if (data != null && carCostHolder.inflatedView != null) {
            costSettings = data.getSerializableExtra("settings") as CostSettings
            Registry.registry().userSettings.costSettings = costSettings
            val isChanged = costSettings != carCostHolder.inflatedView!!.settings
            if (isChanged) {
                analytics.ownCost.newParams()
                carCostHolder.inflatedView!!.settings = costSettings
                widgets!!.carCosts.clear()
                retrieveCarCost(advert!!) { progressView }
            }
        }
    }

    /**
     * Applies the filtered statistics returned by the filter screen and sets exists to true. The
     * following retrievePriceStat call therefore takes the cached branch and redraws the widget
     * with the current price, with no new request.
     */
    private fun onResultPriceStatWithFilters(data: Intent?) {
        if (data != null) {
            priceStatBundle = data.getBundleExtra("ARGS_EXTRA")
            widgets!!.priceStat.model = data.getSerializableExtra("PRICE_STAT_EXTRA") as PriceStat
            widgets!!.priceStat.exists = true
            widgets!!.priceStat.notifyChanges()
            retrievePriceStat(advert!!)
        }
    }

    /**
     * Starts every widget request in this order. Each retrieve method returns early when its
     * condition fails and reuses a result whose exists is already set. Only car costs can report
     * through a different progress view, chosen by its caller.
     */
    protected open fun retrieveAdditionalData(advert: Advert) {
        analytics.advice.vdp()
        AnalyticsListings.viewingAdvertAction(advert)
        retrieveCreditWidget(advert)
        retrieveCarPriceWidget(advert)
        retrieveSeller(advert)
        retrievePriceStat(advert)
        retrieveLiquidity(advert)
        retrieveCarCost(advert) { additionalProgress }
        retrievePriceDrop(advert)
        retrieveReviewQualities(advert)
        retrieveExpertsOpinions(advert)
        retrieveSimilarAdverts(advert)
        retrieveRegionName(advert)
        load3dWidgetInfo(advert)
        retrieveVinReportWidget(advert)
    }

    /**
     * The status returned by the server is not read. On success the callback calls
     * showAdvertStatus again with the current advertDetail.
     */
    private fun checkAdvertIsActiveForSure(advertId: String?) {
        getAdvertStatusInfo(advertId).wrapWithProgress { progressView }
            .invoke(ExtendedRequestCallback.callback { _: AdvertStatus ->
                advertDetail?.let { showAdvertStatus(it) }
            })
    }

    /**
     * The menu and navigation icons are mutated, so tinting them later does not change drawables
     * shared with other screens that use the same resources. The comparison icon reflects whether
     * the comparator already holds this advert, checked with an empty id when advertId is null.
     */
    override fun prepareToolbar(toolbar: Toolbar) {
        super.prepareToolbar(toolbar)
        comparisonMenuItem = toolbar.menu.findItem(R.id.comparisonMenuItem)
        toolbar.menu.forEach { item -> item.icon = item.icon?.mutate() }
        toolbar.navigationIcon = toolbar.navigationIcon!!.mutate()

        // В случае, если статус-бар прозрачный, меняем отступы на Тулбаре
        if (isStatusBarTranslucent() && getStatusBarHeight() > 0) {
            toolbar.changeLayoutParams {
                (it as? ViewGroup.MarginLayoutParams)?.also { params ->
                    params.topMargin = getStatusBarHeight()
                }
            }
        }
        comparisonRemoveIcon = context!!.getDrawableCompat(R.drawable.ic_card_remove_car_from_comparision)!!.mutate()
        comparisonAddIcon = context!!.getDrawableCompat(R.drawable.ic_card_add_car_to_comparision)!!.mutate()
        comparisonMenuItem!!.icon =
            if (advertComparator.has(advertId ?: "")) comparisonRemoveIcon else comparisonAddIcon
        styleToolbar(isToolbarCollapsed)
    }

    /**
     * The collapsed style hides the favorite button, tints the icons blue and adds the shadow
     * elevation. The expanded style shows the button, tints the icons white and removes the
     * elevation. The status bar follows the same state.
     */
    private fun styleToolbar(isCollapsed: Boolean) {
        val binding = binding
        this.isToolbarCollapsed = isCollapsed
        if (isCollapsed) {
            val favoriteView = binding.flFavorite
            favoriteView.scaleFadeDown()
        } else {
            val favoriteView = binding.flFavorite
            favoriteView.scaleRevealUp()
        }
        val light = !isCollapsed

        val colorId = if (light) R.color.white else R.color.blue
        binding.toolbar.navigationIcon?.tintCompat(context!!.getColorCompat(colorId))
        binding.toolbar.overflowIcon?.tintCompat(context!!.getColorCompat(colorId))
        binding.toolbar.menu.forEach { item ->
            item.icon?.tintCompat(context!!.getColorCompat(colorId))
        }

        binding.ablAppBar.setElevationCompat(
            if (isCollapsed) resources.getDimension(R.dimen.toolbar_shadow_height) else 0f)
        setStatusBarLight(isCollapsed)
    }

    /**
     * Runs only while the region name is missing. Success and failure both write the key, and
     * failure writes a null name, so the request is made once. additionalProgress is shown before
     * the call, and the completion callback hides it.
     */
    private fun retrieveRegionName(advert: Advert) {
        if (!priceStatBundle.containsKey("region_name_extra")) {
            additionalProgress.show()
            serverApi.getKladdrById(
                advert.kladdrId, false, ExtendedRequestCallback.callback(
                    ::processKladdrResponse,
                    { _: ClearNetworkException -> processKladdrResponse(null) },
                    additionalProgress::hide
                )
            )
        }
    }

    /**
     * Stores the region name, or null when the lookup failed, in priceStatBundle.
     */
    private fun processKladdrResponse(kladdr: Kladdr?) {
        priceStatBundle.putString("region_name_extra", kladdr?.name)
    }

    /**
     * Every widget retrieve method follows this pattern. If exists is already set, the stored
     * model is bound again. Otherwise the request runs; success stores the model and sets exists
     * to true, failure sets exists to false, and both bind the view. For costs, the settings come
     * from the inflated widget if there is one, else from costSettings, and one of the two must be
     * non-null. The caller chooses which progress view to show.
     */
    private fun retrieveCarCost(advert: Advert, progressRetriever: () -> VisibleView?) {
        val carCosts = widgets!!.carCosts
        val request: (RequestCallback<CarCosts>) -> Unit = { callback ->
            val settings = if (carCostHolder.inflatedView == null) {
                costSettings
            } else {
                carCostHolder.inflatedView!!.settings
            }
            serverApi.getCosts(advert.id, settings!!.monthMileage(), settings.age, settings.xp, callback)
        }
        val function = request.wrapWithProgress(progressRetriever)
        // The lambda passed to wrap sets the widget's settings from costSettings.
        val view = stubsWrapper!!.wrap(carCostHolder) { it.settings = costSettings }
        if (carCosts.exists != null) {
            view.setModel(carCosts)
        } else {
            function(ExtendedRequestCallback.callback({ result: CarCosts ->
                carCosts.model = result
                carCosts.exists = true
                view.setModel(carCosts)
            }, { _: ClearNetworkException ->
                carCosts.exists = false
                view.setModel(carCosts)
            }))
        }
    }

    /**
     * Liquidity is requested by advert id and reported through additionalProgress.
     */
    private fun retrieveLiquidity(advert: Advert) {
        val liquidity = widgets!!.liquidity
        val request: (RequestCallback<Liquidity>) -> Unit = { callback ->
            serverApi.getLiquidity(advert.id, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(liquidityHolder) { }
        if (liquidity.exists != null) {
            view.setModel(liquidity)
        } else {
            function(ExtendedRequestCallback.callback({ result: Liquidity ->
                liquidity.model = result
                liquidity.exists = true
                view.setModel(liquidity)
            }, { _: ClearNetworkException ->
                liquidity.exists = false
                view.setModel(liquidity)
            }))
        }
    }

    /**
     * The number of points comes from a resource, and both scope flags default to false. The view
     * is wrapped so that it also shows this advert's current price next to the statistics.
     */
    private fun retrievePriceStat(
            advert: Advert,
            sameRegion: Boolean = false,
            sameModification: Boolean = false,
    ) {
        val priceStat = widgets!!.priceStat
        val request: (RequestCallback<PriceStat>) -> Unit = { callback ->
            val count = context!!.resources.getInteger(R.integer.price_stat_count)
            serverApi.getPriceStat(advert.id, count, sameRegion, sameModification, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val wrappedPriceStatView = stubsWrapper!!.wrap(priceStatHolder) { }
            .wrapPriceStatWithCurrentPrice(advert)
        if (priceStat.exists != null) {
            wrappedPriceStatView.setModel(priceStat)
        } else {
            function(ExtendedRequestCallback.callback({ result: PriceStat ->
                priceStat.model = result
                priceStat.exists = true
                wrappedPriceStatView.setModel(priceStat)
            }, { _: ClearNetworkException ->
                priceStat.exists = false
                wrappedPriceStatView.setModel(priceStat)
            }))
        }
    }

    /**
     * The number of years covered by the price history comes from a resource.
     */
    private fun retrievePriceDrop(advert: Advert) {
        val priceDrop = widgets!!.priceDrop
        val request: (RequestCallback<PriceDrop>) -> Unit = { callback ->
            val yearCount = context!!.resources.getInteger(R.integer.price_drop_year_count)
            serverApi.getPrices(advert.id, yearCount, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(priceDropHolder) { }
        if (priceDrop.exists != null) {
            view.setModel(priceDrop)
        } else {
            function(ExtendedRequestCallback.callback({ result: PriceDrop ->
                priceDrop.model = result
                priceDrop.exists = true
                view.setModel(priceDrop)
            }, { _: ClearNetworkException ->
                priceDrop.exists = false
                view.setModel(priceDrop)
            }))
        }
    }

    /**
     * Reviews are requested by brand, model and generation, not by advert id, so adverts of the
     * same generation share the same data.
     */
    private fun retrieveReviewQualities(advert: Advert) {
        val reviews = widgets!!.reviews
        val request: (RequestCallback<Reviews>) -> Unit = { callback ->
            serverApi.getReviewQualities(advert.brandId, advert.modelId, advert.generationId, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(reviewsHolder) { }
        if (reviews.exists != null) {
            view.setModel(reviews)
        } else {
            function(ExtendedRequestCallback.callback({ result: Reviews ->
                reviews.model = result
                reviews.exists = true
                view.setModel(reviews)
            }, { _: ClearNetworkException ->
                reviews.exists = false
                view.setModel(reviews)
            }))
        }
    }

    /**
     * Expert opinions are requested by the same brand, model and generation keys as reviews.
     */
    private fun retrieveExpertsOpinions(advert: Advert) {
        val expertOpinions = widgets!!.expertOpinions
        val request: (RequestCallback<ExpertOpinions>) -> Unit = { callback ->
            serverApi.getWidgetExpert(advert.brandId, advert.modelId, advert.generationId, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(expertsOpinionHolder) { }
        if (expertOpinions.exists != null) {
            view.setModel(expertOpinions)
        } else {
            function(ExtendedRequestCallback.callback({ result: ExpertOpinions ->
                expertOpinions.model = result
                expertOpinions.exists = true
                view.setModel(expertOpinions)
            }, { _: ClearNetworkException ->
                expertOpinions.exists = false
                view.setModel(expertOpinions)
            }))
        }
    }

    /**
     * Similar adverts are requested by advert id.
     */
    private fun retrieveSimilarAdverts(advert: Advert) {
        val similar = widgets!!.similar
        val request: (RequestCallback<SimilarAdverts>) -> Unit = { callback ->
            serverApi.getSimilarAdverts(advert.id, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(similarAdsHolder) { }
        if (similar.exists != null) {
            view.setModel(similar)
        } else {
            function(ExtendedRequestCallback.callback({ result: SimilarAdverts ->
                similar.model = result
                similar.exists = true
                view.setModel(similar)
            }, { _: ClearNetworkException ->
                similar.exists = false
                view.setModel(similar)
            }))
        }
    }

    /**
     * Adverts that are not creditable make no request and do not wrap the credit holder, so the
     * widget stays untouched.
     */
    private fun retrieveCreditWidget(advert: Advert) {
        if (!advert.isCreditable) return

        val credit = widgets!!.credit
        val request: (RequestCallback<CalculatorDefaults>) -> Unit = { callback ->
            serverApi.getCalculatorDefaultsByDuration(advert.id, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(creditWidgetHolder) { }
        if (credit.exists != null) {
            view.setModel(credit)
        } else {
            function(ExtendedRequestCallback.callback({ result: CalculatorDefaults ->
                credit.model = result
                credit.exists = true
                view.setModel(credit)
            }, { _: ClearNetworkException ->
                credit.exists = false
                view.setModel(credit)
            }))
        }
    }

    /**
     * The certificate widget is loaded only for adverts where isCarPriceCertified is true.
     */
    private fun retrieveCarPriceWidget(advert: Advert) {
        if (!advert.isCarPriceCertified()) return

        val carPrice = widgets!!.carPrice
        val request: (RequestCallback<InspectionResult>) -> Unit = { callback ->
            serverApi.getCertificateByAdvert(advert.id, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(carPriceWidgetHolder) { }
        if (carPrice.exists != null) {
            view.setModel(carPrice)
        } else {
            function(ExtendedRequestCallback.callback({ result: InspectionResult ->
                carPrice.model = result
                carPrice.exists = true
                view.setModel(carPrice)
            }, { _: ClearNetworkException ->
                carPrice.exists = false
                view.setModel(carPrice)
            }))
        }
    }

    /**
     * The VIN report is built only for adverts marked as VIN checked, and the rows come from
     * vinReportProvider.
     */
    private fun retrieveVinReportWidget(advert: Advert) {
        if (!advert.isVinChecked) return

        val vinReport = widgets!!.vinReport
        val request: (RequestCallback<List<VinReportProvider.VinReportItem>>) -> Unit = { callback ->
            vinReportProvider.requestVinFreeReport(advert, callback)
        }
        val function = request.wrapWithProgress { additionalProgress }
        val view = stubsWrapper!!.wrap(vinReportWidgetHolder) { }
        if (vinReport.exists != null) {
            view.setModel(vinReport)
        } else {
            function(ExtendedRequestCallback.callback({ result: List<VinReportProvider.VinReportItem> ->
                vinReport.model = result
                vinReport.exists = true
                view.setModel(vinReport)
            }, { _: ClearNetworkException ->
                vinReport.exists = false
                view.setModel(vinReport)
            }))
        }
    }

    /**
     * Production builds use the configured base URL and other builds use a fixed host. With base
     * "B" and advert id "42" the result is "B/vin/free-report/42/webview".
     */
    internal val vinReportUrl: String
        get() {
            val url = if (Registry.registry().isProduction)
                Registry.registry().appSettings.baseURL
            else
                "http://test-server.example"
            return "$url/vin/free-report/$advertId/webview"
        }

    /**
     * Dealer adverts load a combined sale point, individual sellers with a siteUserId load an
     * owner profile, and all other adverts show no seller widget. If the dealer model is already
     * known, notifyChanges is called instead of subscribing again; otherwise each update fills the
     * address from the sale point. The individual profile comes from an Rx service observed on
     * uiScheduler, and its address comes straight from the advert contacts.
     */
    private fun retrieveSeller(advert: Advert) {
        val isDealer = advert.isSellerAutoSalon()
        if (isDealer) {
            val dealer = widgets!!.dealer
            val function = requestFullSalePoint(advert).wrapWithProgress { additionalProgress }
            val view = stubsWrapper!!.wrap(sellerDealerHolder) { }
            if (dealer.exists != null) {
                view.setModel(dealer)
            } else {
                function(ExtendedRequestCallback.callback({ result: SalePoint ->
                    dealer.model = result
                    dealer.exists = true
                    view.setModel(dealer)
                }, { _: ClearNetworkException ->
                    dealer.exists = false
                    view.setModel(dealer)
                }))
            }
            if (widgets!!.dealer.exists != null) {
                widgets!!.dealer.notifyChanges()
            } else {
                hold(widgets!!.dealer.observeUpdates().subscribe {
                    initSellerAddress(it.model?.address)
                })
            }
        } else if (!advert.siteUserId.isNullOrEmpty()) {
            val individual = widgets!!.individual
            val view = stubsWrapper!!.wrap(sellerIndividualHolder) { }
            if (individual.exists != null) {
                youlaOwnerProfile = individual.model
                view.setModel(individual)
            } else {
                val callback = ExtendedRequestCallback.callback({ result: YoulaOwnerProfile ->
                    youlaOwnerProfile = result
                    individual.model = result
                    individual.exists = true
                    view.setModel(individual)
                }, { _: ClearNetworkException ->
                    individual.exists = false
                    view.setModel(individual)
                })
                val youlaOwnersService = Registry.registry().youlaOwnersService
                // The error handler marks the widget as failed, as the failure branch above does.
                hold(youlaOwnersService.getProfile(advert.siteUserId!!)
                    .observeOn(uiScheduler)
                    .subscribe({ profile -> callback.onSuccess(profile) }, {
                        individual.exists = false
                        view.setModel(individual)
                    }))
            }
            initSellerAddress(advert.contacts?.fullAddress)
        }
    }

    /**
     * Chains three requests for the same sale point id. Each add step receives the sale point and
     * the extra result, writes that result into the sale point (advert count, then the
     * feedback-call flag) and passes the sale point on.
     */
    private fun requestFullSalePoint(advert: Advert): (RequestCallback<SalePoint>) -> Unit =
        getSalePointById(advert.contacts?.salePointId)
            .add(getSalePointAdvertCount(advert.contacts?.salePointId)) { salePoint, count ->
                salePoint.advertCount = count
                salePoint
            }
            .add(canRequestFeedbackCall(advert)) { salePoint, canRequest ->
                salePoint.withFeedbackCallBlock = canRequest
                salePoint
            }

    /**
     * view!! requires the fragment's view to exist. An override still has to leave stubsWrapper
     * set and the holders injected before any retrieve method runs.
     */
    protected open fun init() {
        val binding = binding
        this.stubsWrapper = WidgetStubsWrapper(view!!, callbackHolder)
        widgetHolders.forEach { it.injectView(view!!) }
    }

    /**
     * The share event counts as "from my" when the current user id equals the advert's seller id,
     * and as "from other" otherwise. The share goes through the system sheet, tagged with the
     * toolbar source.
     */
    private fun shareMenuItemClick() {
        val share = analytics.share
        if (Registry.registry().userSettings.userId == advert?.sellerId) {
            share.fromMy()
        } else {
            share.fromOther()
        }
        val params = getSharingParameters("toolbar_share_menu")
        Registry.registry().socialSharing.share(SocialType.SYSTEM, params)
    }

    /**
     * Toggles the advert in the comparison and swaps the icon only when the comparator reports
     * success. A refused add shows the limit hint. The icon is tinted again at the end because the
     * swapped drawable does not carry the current collapsed or expanded tint.
     */
    private fun comparisonMenuItemClick() {
        if (advertId == null) {
            return
        }

        if (advertComparator.has(advertId!!)) {
            if (advertComparator.remove(advertId!!)) {
                AnalyticsComparisonOld.comparisonDeleteAdvertDetail()
                comparisonMenuItem!!.icon = comparisonAddIcon
            }
        } else {
            if (advertComparator.add(advert!!)) {
                AnalyticsComparisonOld.comparisonAddAdvertDetail()
                comparisonMenuItem!!.icon = comparisonRemoveIcon
            } else {
                comparisonHintHandler.showMaxHint()
            }
        }

        val tint =
            if (isToolbarCollapsed) R.color.blue else R.color.white
        DrawableCompat.setTint(comparisonMenuItem!!.icon, ContextCompat.getColor(context!!, tint))
    }

    /**
     * Runs the basic setData first, then fills the fields that only the full detail has. The
     * description, options and specs blocks are hidden when they are empty, and the ad block
     * starts with this advert.
     */
    fun setData(advert: AdvertDetail) {
        val binding = binding
        setData(advert as Advert)
        showAdvertStatus(advert)

        binding.toolbar.title = advert.brandAndModel
        binding.ctlCollapsingToolbar.title = advert.brandAndModel

        val description = advert.description
        val hasDescription = !description.isNullOrEmpty()
        hasDescription.applyTrue {
            binding.tvDescriptionValue.text = description
        }
        binding.descriptionLayout.setVisible(hasDescription)

        binding.bclCharacteristics.setAdvert(advert)

        listOf(
            Pair(advert.options, binding.aovFeatures),
            Pair(advert.techStruct, binding.aovSpecs)
        ).forEach { pair ->
            val view: View = pair.second
            val hasOptions = pair.first.isNotEmpty()
            hasOptions.applyTrue {
                pair.second.setModel(pair.first)
            }
            view.setVisible(hasOptions)
        }

        adBlockHandler.start(
            binding.adBlockLayout!!,
            advert,
            binding.adBlockLayout!!.root,
            binding.vAdBlockTopDivider,
            binding.vAdBlockBottomDivider)

        sendDorsalinOpenAdvertAnalytics()
    }

    /**
     * Adopts the advert as carBundle only when the bundle has no id. The photo height is read now
     * if the container is already measured, and otherwise on a later global layout pass. The name
     * gets ", " plus the year when a year exists. The USD and EUR prices are joined with four
     * spaces, so "A" and "B" become "A    B", and either one alone is shown alone.
     */
    fun setData(advert: Advert) {
        val binding = binding

        if (carBundle?.id.isNullOrEmpty()) {
            carBundle = advert
        }

        // The single-click wrapper keeps rapid taps from opening PhotoActivity more than once.
        val photosAdapterItemClick = onPhotoClick(wrapToSingleClick {
            startActivity(PhotoActivity::class.java) { intent ->
                intent["PHOTOS_EXTRA"] = advert.photos
                intent["ADVERT_ID"] = advert.id
            }
        })
        this.photosAdapter =
            AdvertHelper.setPhotoToViewPager(context, advert, binding.photoLayout, binding.tvPhotosCount, photosAdapterItemClick, photosAdapter)
        binding.containerForPhoto.let { containerForPhoto ->
            if (containerForPhoto.measuredWidth > 0 && containerForPhoto.measuredHeight > 0) {
                containerForPhotoHeight = containerForPhoto.height
            } else {
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    containerForPhotoHeight = containerForPhoto.height
                }
                containerForPhoto.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }

        val add = if (advert.year.isNullOrEmpty()) "" else ", " + advert.year
        binding.carNameView.text = advert.fullCarName + add
        binding.customCarView.visibility = if (advert.isCustom) View.GONE else View.VISIBLE

        advert.prices?.let { prices ->
            binding.detailPriceLayout!!.priceRubView.text = prices.getPriceInRUR(context!!)
            val priceWithCurrency = StringBuilder()
            val priceUSD = prices.priceInUSD
            val priceEUR = prices.priceInEUR
            if (priceUSD.isNotEmpty()) {
                priceWithCurrency.append(priceUSD)
            }
            if (priceEUR.isNotEmpty()) {
                if (priceWithCurrency.isNotEmpty()) {
                    priceWithCurrency.append("    ")
                }
                priceWithCurrency.append(priceEUR)
            }
            binding.detailPriceLayout!!.priceView.text = priceWithCurrency.toString()
        }

        // Adverts with a car-price certificate hide the plain certificate block, because
        // retrieveCarPriceWidget shows their certificate.
        if (advert.isCarPriceCertified()) {
            binding.llCertifiedContainer.setVisible(false)
        } else if (advert.isCertified()) {
            binding.flCertificateViewContainer.removeAllViews()
            // A matching cached certificate is shown straight away. The early return still runs
            // setAdvert and showNoteIfNeeded, as the normal path does.
            if (certificate != null && certificate!!.certificateId == advert.certificateId) {
                setCertificateView()
                binding.bclCharacteristics.setAdvert(advert)
                this.showNoteIfNeeded(advert)
                return
            }

            // Loads the whole certificate list and keeps the first entry whose id matches the
            // advert. When none matches, the block stays hidden.
            getCertificates().invoke(ExtendedRequestCallback.callback { list: List<Certificate> ->
                certificate = list.firstOrNull { it.certificateId == advert.certificateId }
                if (certificate != null) {
                    setCertificateView()
                }
            })
        }

        binding.bclCharacteristics.setAdvert(advert)
        this.showNoteIfNeeded(advert)
    }

    /**
     * Called from setData(AdvertDetail) and again after each status check succeeds.
     */
    protected abstract fun showAdvertStatus(advert: Advert)

    /**
     * Called at the end of every path through setData(Advert).
     */
    protected abstract fun showNoteIfNeeded(advert: Advert)

    /**
     * A null address shows an empty text. The click is wrapped for single use and opens the map
     * for the current advert, which must be non-null by then.
     */
    private fun initSellerAddress(address: String?) = with(binding) {
        tvAddress.text = address.orEmpty()
        llAddress.setOnClickListener(wrapToSingleClick {
            AnalyticsListings.openMapAction(advert!!)
            openMap(context!!, advert!!)
        })
    }

    /**
     * With base "B" and youlaId "7" the result is "B/y/7". A null youlaId gives an empty string.
     */
    internal fun generateUrlByYoulaId(): String {
        return youlaId?.let { serverConfig.baseURL + "/y/" + it } ?: ""
    }

    /**
     * These factories return a function that takes a callback instead of sending the request, so
     * callers can wrap it with progress or chain it with add before calling it.
     */
    private fun getAdvertStatusInfo(advertId: String?): (RequestCallback<AdvertStatus>) -> Unit = { callback ->
        serverApi.getAdvertStatusInfo(advertId, callback)
    }

    private fun get3d(advertId: String?): (RequestCallback<Widget3dResponse>) -> Unit = { callback ->
        serverApi.get3d(advertId, callback)
    }

    private fun getSalePointById(salePointId: String?): (RequestCallback<SalePoint>) -> Unit = { callback ->
        serverApi.getSalePointById(salePointId, callback)
    }

    private fun getSalePointAdvertCount(salePointId: String?): (RequestCallback<Int>) -> Unit = { callback ->
        serverApi.getSalePointAdvertsCountById(salePointId, callback)
    }

    private fun canRequestFeedbackCall(advert: Advert): (RequestCallback<Boolean>) -> Unit = { callback ->
        serverApi.canRequestFeedbackCall(advert.id, callback)
    }

    private fun getCertificates(): (RequestCallback<List<Certificate>>) -> Unit = { callback ->
        serverApi.getCertificates(callback)
    }

    /**
     * Asks by advertId when it is non-empty and by youlaId otherwise. The id path uses the
     * cache-first server call.
     */
    private fun requestAdvert(): (RequestCallback<AdvertDetailResponse>) -> Unit = { callback ->
        if (advertId.isNullOrEmpty()) {
            serverApi.getAdvertByYoulaId(youlaId, callback)
        } else {
            serverApi.getAdvertByIdPriorityCache(advertId, callback)
        }
    }

    internal fun getSubcategoryBy(advert: Advert) = if (advert.isNew()) "novyy" else "s-probegom"

    /**
     * Inflates and adds a new certification view on each call. setData empties the container
     * before the certificate is looked up, which keeps copies from piling up.
     */
    private fun setCertificateView() = with(binding) {
        llCertifiedContainer.setVisible(true)
        val certificationBinding = ViewCertificationBinding.inflate(LayoutInflater.from(context))
        flCertificateViewContainer.addView(certificationBinding.root)
        certificationBinding.certificate = certificate
        certificationBinding.click = View.OnClickListener { addFragment(CertificateFragment().setCertificate(certificate!!)) }
    }

    /**
     * Returns a new listener that passes each click on to the given one.
     */
    private fun onPhotoClick(origin: View.OnClickListener): View.OnClickListener {
        return View.OnClickListener { origin.onClick(it) }
    }

    /**
     * Creates an AppBarLayout.Behavior if the layout has none. Disabling installs a drag callback
     * that blocks dragging the app bar, and enabling clears it so the default dragging applies
     * again.
     */
    internal fun setAppBarLayoutScrollState(isEnabled: Boolean) {
        val params = binding.ablAppBar.layoutParams as? CoordinatorLayout.LayoutParams
        params?.run {
            if (behavior == null) {
                behavior = AppBarLayout.Behavior()
            }
            (behavior as? AppBarLayout.Behavior)?.setDragCallback(if (!isEnabled) DisabledDragCallback else null)
        }
    }

    /**
     * Reports false for every drag attempt, so the app bar cannot be dragged by touch.
     */
    object DisabledDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
    }

    /**
     * A null view counts as hidden. Otherwise the result of getLocalVisibleRect is returned, which
     * is true when any part of the view is visible; the rect is filled as output.
     */
    private fun isViewShown(view: View?): Boolean {
        view ?: return false
        val scrollBounds = Rect()
        binding.rsvScroll.getHitRect(scrollBounds)
        return view.getLocalVisibleRect(scrollBounds)
    }

    /**
     * The counter makes overlapping requests share one indicator. show applies visibility before
     * incrementing and hide decrements before applying, so only a show at count 0 displays it, and
     * only the hide that brings the count back to 0 hides it and calls onLoadingFinished. For
     * example, show, show, hide, hide leaves the count at 2, 1 and 0, and the indicator hides only
     * on the last hide.
     */
    private fun createAdditionalProgress(): VisibleView {
        return callbackHolder.wrap(object : VisibleView {
            // Number of additional requests still in progress
            private var loadingAdditionalInfoCount = 0

            override fun show() {
                applyVisibility(true)
                loadingAdditionalInfoCount++
            }

            override fun hide() {
                loadingAdditionalInfoCount--
                applyVisibility(false)
            }

            private fun applyVisibility(shouldVisible: Boolean) {
                if (loadingAdditionalInfoCount == 0) {
                    binding.setAddProgressVisible(shouldVisible)
                    if (!shouldVisible) {
                        onLoadingFinished()
                    }
                }
            }
        }, VisibleView::class.java)
    }

    private fun onLoadingFinished() {

    }

    /**
     * The listener removes itself on its first offset change, so it acts at most once per
     * registration.
     */
    private fun scrollAfterAppBarCollapsed(): AppBarLayout.OnOffsetChangedListener {
        return AppBarLayout.OnOffsetChangedListener { layout, _ ->
            with(binding) {
                layout.removeOnOffsetChangedListener(scrollAfterAppBarCollapsed)
            }
        }
    }

    /**
     * Skips the checks unless the fragment is added, visible and not being removed, because scroll
     * events can still arrive during teardown.
     */
    private fun checkAnalyticsVisibilityAndStick() {
        if (!isAdded || !isVisible || isRemoving) {
            return
        }
        sendWidgetVisibilityAnalytics()
    }

    /**
     * Every widget in analMap whose view is at least partly visible gets visible() on every
     * scroll, so a widget that should report once must be wrapped with singleInvoke. The advice
     * block reports once, guarded by advicesSent.
     */
    private fun sendWidgetVisibilityAnalytics() {
        analMap.forEach { (widgetView, analytics) ->
            if (isViewShown(widgetView)) {
                analytics.visible()
            }
        }
        if (!advicesSent && isViewShown(binding.eclAdvices)) {
            advicesSent = true
            analytics.advice.visible()
        }
    }

    /**
     * A result that carries "DOC_TYPE_EXTRA" means the document form finished, so the agreement
     * confirmation is shown instead of the default handling.
     */
    override fun onFragmentResult(args: Bundle) {
        if (args.contains("DOC_TYPE_EXTRA")) {
            showSuccessSend(R.string.docs_agreement_success)
        } else super.onFragmentResult(args)
    }

    /**
     * The message is set in the show listener because a dialog built with a layout resource has no
     * inflated views before it is shown, so findViewById would find nothing earlier.
     */
    private fun showSuccessSend(messageId: Int) {
        val builder = AlertDialog.Builder(context!!)
        builder.setView(R.layout.dialog_doc_sent)
        builder.setPositiveButton(R.string.action_ok, null)
        val dialog = builder.create()
        dialog.setOnShowListener {
            dialog.findViewById<TextView>(R.id.messageView)?.setText(messageId)
        }
        dialog.show()
    }

    // The form the widget helpers call, with the widget as the first argument.
    internal fun singleInvoke(widget: AnalyticsTimeWidget, isInvoked: () -> Boolean, action: () -> Unit) =
        widget.singleInvoke(isInvoked, action)

    // Wraps the widget so that the given action runs only the first time it becomes visible
    private fun AnalyticsTimeWidget.singleInvoke(
            isInvoked: () -> Boolean,
            action: () -> Unit,
    ): AnalyticsTimeWidget {
        val origin = this
        // Delegation forwards every member to origin except visible.
        return object : AnalyticsTimeWidget by origin {
            /**
             * isInvoked is read on every call, so the action has to make it return true, for
             * example by setting a sent flag, or the event and the action repeat on each later
             * visibility.
             */
            override fun visible() {
                if (!isInvoked()) {
                    origin.visible()
                    action()
                }
            }
        }
    }
}
