/*
 * Product page screen built on an MVI view model. onCreate creates the view model, sends Init with
 * the arguments and builds the blocks delegate. onViewCreated binds the views, toolbar, gallery
 * and footer, then subscribes to the view model's states, service events and route events on the
 * main scheduler. Each state redraws loading, blocks, gallery, toolbar, shimmer, error and footer,
 * while service events open toasts, popups, action sheets and bottom sheets. User input flows back
 * as UI actions through postEvent or viewModel.accept, and the open popup, action sheet and bottom
 * sheet are each held in one field, so a new one can replace the old.
 */
package com.selmetec.youla.product.island.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.presentation.model.ProductArg
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper
import com.selmetec.youla.adverts.api.presentation.rb.showRbAdActions
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.loadImageView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.doOnApplyWindowSystemBarsInsets
import com.selmetec.youla.base.utils.ktx.clearItemDecorations
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.setBackgroundColorWithSafePadding
import com.selmetec.youla.base.utils.ktx.setItemDecorations
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.base.utils.ktx.updatePaddings
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.base.views.DebounceClickListener
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.presentation.creteDisableAutoRenewalPopup
import com.selmetec.youla.payment_services.presentation.creteDisableAutoBoostPopup
import com.selmetec.youla.payment_services.presentation.creteEnableAutoBoostPopup
import com.selmetec.youla.payment_services.presentation.createAutoBoostInfoPopup
import com.selmetec.youla.payment_services.presentation.createAutoBoostMainPopup
import com.selmetec.youla.payment_services.presentation.createEnableAutoRenewalPopup
import com.selmetec.youla.payment_services.presentation.createAutoRenewalInfoPopup
import com.selmetec.youla.payment_services.presentation.view.VasPromotionAutoRenewalIconView
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.app_alert.rate.Rater
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegateCompat
import com.selmetec.youla.presentation.delegate.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.ProductRouteAction
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.router.RouteEventConsumer
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.product.ProductPageTracker
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.dependencies.IslandProductExternalRouter
import com.selmetec.youla.product.island.dependencies.IslandProductExternalServiceEventDelegate
import com.selmetec.youla.product.island.dependencies.IslandProductFragmentContract
import com.selmetec.youla.product.island.domain.exception.IslandProductLoadingException
import com.selmetec.youla.product.island.domain.exception.IslandProductNeedUpdateAppException
import com.selmetec.youla.product.island.domain.model.ProductBadge
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mapper.toBackgroundColorResource
import com.selmetec.youla.product.island.presentation.mapper.toTextColorResource
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.product.island.presentation.popups.createDisableAutoRenewalProductPopup
import com.selmetec.youla.product.island.presentation.popups.createEnableAutoRenewalProductPopup
import com.selmetec.youla.product.island.presentation.popups.showBlackListedPopup
import com.selmetec.youla.product.island.presentation.popups.showActionSheet
import com.selmetec.youla.product.island.presentation.popups.dial
import com.selmetec.youla.product.island.presentation.popups.showPhoneErrorPopup
import com.selmetec.youla.product.island.presentation.popups.showPopup
import com.selmetec.youla.product.island.presentation.popups.showSendToSettingsDialog
import com.selmetec.youla.product.island.presentation.popups.showRespondOrWritePopup
import com.selmetec.youla.product.island.presentation.popups.showJobAppliancePopupIfNeeded
import com.selmetec.youla.product.island.presentation.popups.showServiceRequestPopup
import com.selmetec.youla.product.island.presentation.popups.showSafePaymentEnabledDialog
import com.selmetec.youla.product.island.presentation.popups.createSafeDealInfoDialog
import com.selmetec.youla.product.presentation.adapter.ProductPhotoAdapter
import com.selmetec.youla.product.presentation.footer.ProductFooterItemAdapter
import com.selmetec.youla.product.presentation.footer.views.ProductFooterView
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import com.selmetec.youla.support.api.SupportAnalyticsCategory
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.support.api.SupportHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.takusemba.multisnaprecyclerview.MultiSnapHelper
import com.takusemba.multisnaprecyclerview.OnSnapListener
import com.takusemba.multisnaprecyclerview.SnapGravity
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.selmetec.youla.base.design.R as DesignR
import com.selmetec.youla.base.design_resources.R as DesignResR
import com.selmetec.youla.core.R as CoreR

/**
 * The arguments hold a single ProductArg stored under its class simple name. onCreate and
 * onViewCreated read it back with the same key and fail if it is absent, so the fragment must be
 * created through this function.
 */
fun createIslandProductFragment(
    productId: String,
    prevSource: Source?,
    analyticsIdsBox: AnalyticsIdsBox,
    action: Action?,
    analyticsIdsString: String?
): Fragment = IslandProductFragment().apply {
    arguments = Bundle().apply{
        putParcelable(
            ProductArg::class.simpleName,
            ProductArg(productId, prevSource, analyticsIdsBox, action, analyticsIdsString)
        )
    }
}

/**
 * As RouteEventConsumer it receives route events through accept, and as
 * IslandProductFragmentContract it offers needRefresh for outside reload requests.
 */
class IslandProductFragment: BaseFragment(R.layout.product_island_fragment), IslandProductFragmentContract, Injectable, RouteEventConsumer {
    /**
     * onCreate already reads viewModelFactory, executors, imageLoader, advertDelegateFactory and
     * abConfigProvider, so injection has to complete before it runs.
     */
    @Inject
    lateinit var abConfigProvider: AbConfigProvider
    @Inject
    lateinit var advertDelegateFactory: MtNativeAdvertDelegateFactory
    @Inject
    lateinit var appRouter: AppRouter
    @Inject
    lateinit var browserHelper: BrowserHelper
    @Inject
    lateinit var dummyFactory: YAdapterItemFactory
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var externalRouter: IslandProductExternalRouter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<IslandProductViewModel>
    @Inject
    lateinit var islandProductPageBottomSheetDelegate: IslandProductPageBottomSheetDelegate
    @Inject
    lateinit var marketIntentProvider: MarketIntentProvider
    @Inject
    lateinit var productPageTracker: ProductPageTracker
    @Inject
    lateinit var rater: Rater
    @Inject
    lateinit var rbAdActionsMapper: RBAdActionsMapper
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var resumeAnalytics: ResumeAnalyticsProvider
    @Inject
    lateinit var schedulersFactory: SchedulersFactory
    @Inject
    lateinit var serviceEventDelegate: IslandProductExternalServiceEventDelegate
    @Inject
    lateinit var supportBottomSheetFragmentProvider: SupportBottomSheetFragmentProvider
    @Inject
    lateinit var supportHelper: SupportHelper

    /**
     * Obtained from the fragment's own viewModelStore in onCreate, so every member that sends
     * actions must run after onCreate.
     */
    private lateinit var viewModel: IslandProductViewModel
    /**
     * Created in onCreate, attached to the view in onViewCreated and released in onDestroyView.
     * Because it outlives the view, attach runs again for each new view.
     */
    private lateinit var blocksDelegate: IslandProductBlocksDelegate
    /**
     * Created for each view in onViewCreated and observed by the view lifecycle. It carries
     * permission results back as UI events.
     */
    private lateinit var permissionResultDelegate: ActivityResultDelegateCompat<BaseServiceEvent.RequestPermissions, Map<String, Boolean>>

    /**
     * The views below are bound in onViewCreated. State and service handlers use them, so those
     * handlers may only run while a view exists.
     */
    private lateinit var root: CoordinatorLayout
    private lateinit var toolbar: Toolbar
    private lateinit var collapsingToolbar: CollapsingToolbarLayout

    private lateinit var separator: View
    private lateinit var galleryContainer: ConstraintLayout
    private lateinit var productFooterView: ProductFooterView
    private lateinit var productFooterItemAdapter: ProductFooterItemAdapter
    private lateinit var photoCounter: TextComponent
    private lateinit var badgeText: TextComponent
    private lateinit var badgeBackground: View
    private lateinit var photos: RecyclerView
    private lateinit var shimmer: View
    private lateinit var shimmerToolbar: Toolbar
    private lateinit var errorWrapper: FrameLayout
    private lateinit var errorDummy: CommonErrorDummy

    /**
     * Menu items are looked up from the current toolbar on every access. They
     * can only be resolved after inflateMenu has run in onViewCreated; before that, findItem
     * returns null for a non-null MenuItem.
     */
    private val toolbarItems = object {
        val action: MenuItem get() = actionMenuItem
        val share: MenuItem get() = shareMenuItem
        val delete: MenuItem get() = deleteMenuItem
        val favorite: MenuItem get() = favoriteMenuItem

        private inline val Fragment.actionMenuItem: MenuItem
            get() = toolbar.menu.findItem(R.id.menu_action)
        private inline val Fragment.deleteMenuItem: MenuItem
            get() = toolbar.menu.findItem(R.id.menu_delete)
        private inline val Fragment.shareMenuItem: MenuItem
            get() = toolbar.menu.findItem(R.id.menu_share)
        private inline val Fragment.favoriteMenuItem: MenuItem
            get() = toolbar.menu.findItem(R.id.menu_favorite)

        // Hides all four items. Used when a loading error replaces the content.
        fun hide() {
            action.isVisible = false
            delete.isVisible = false
            share.isVisible = false
            favorite.isVisible = false
        }
    }

    /**
     * Screen width in pixels, also used as the gallery height sent to the view model and given to
     * the photo adapter.
     */
    private val screenWidth by lazy { ScreenUtils.getScreenWidthInPixels(requireContext()) }
    /**
     * Reports each snapped photo position to the view model as SnapPhoto.
     */
    private val photoSnapListener by lazy {
        object: OnSnapListener {
            override fun snapped(position: Int) {
                viewModel.accept(IslandProductUiAction.Gallery.SnapPhoto(position))
            }
        }
    }
    /**
     * Fades the toolbar title and subtitle in as the app bar collapses, using the collapsed
     * fraction times 255 as alpha, clamped to 0..255. With a 400 px range and an offset of -200
     * the alpha is 127, and at full collapse it is 255. If the range is 0, offset 0 gives NaN,
     * which toInt turns into 0, and any other offset gives infinity, which is clamped to 255.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val translateAlphaY = (-verticalOffset / computeCollapsingScrollRange().toFloat()) * 255
        val alpha = translateAlphaY.toInt().coerceIn(0, 255)
        val textColor = ColorUtils.setAlphaComponent(primaryTextColor, alpha)
        toolbar.setTitleTextColor(textColor)
        toolbar.setSubtitleTextColor(textColor)
    }
    private val primaryTextColor by lazy { requireContext().getColorCompat(DesignResR.color.text_primary) }
    /**
     * A 2 dp gap between photos, applied only when the gallery is not full screen.
     */
    private val photoItemDecorator by lazy {
        SpaceItemDecorator(2.dpToPx, DesignR.dimen.empty_margin)
    }
    /**
     * A new 150 ms fade is built on each read and limited to the error wrapper and the shimmer, so
     * only their visibility changes animate.
     */
    private val fadeTransition: Fade get() = run {
        Fade().apply {
            duration = 150L
            addTarget(errorWrapper)
            addTarget(shimmer)
        }
    }
    private val snapHelper by lazy { MultiSnapHelper(SnapGravity.START, 1, 60f) }
    /**
     * Built on first access in onViewCreated. It diffs photo lists on the worker executor and
     * sends its UI events to the view model.
     */
    private val photoAdapter by lazy {
        ProductPhotoAdapter(
                AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
                        .setBackgroundThreadExecutor(executors.workerExecutor)
                        .build(),
                Consumer<UIEvent>(viewModel::accept),
                imageLoader,
                screenWidth
        )
    }
    /**
     * At most one popup is tracked here. Most show paths dismiss it first and set cancel and
     * dismiss listeners that clear it. It is internal so the dialog listener classes can reset it.
     */
    internal var currentPopup: PopupComponent? = null
    /**
     * The open action sheet, if any. Showing a new sheet dismisses the old one first.
     */
    private var actionSheet: ActionSheetComponent? = null
    /**
     * The open bottom sheet dialog, shared by the price-reduction sheet and the support sheet.
     */
    private var bottomSheetFragment: DialogFragment? = null
    /**
     * Kept apart from currentPopup so other popups do not replace it. While it is set, a new
     * ForbidContact event is ignored.
     */
    private var forbidContactPopup: PopupComponent? = null

    /**
     * The last system-bar insets. The footer uses their bottom value and falls back to 0 until the
     * first dispatch.
     */
    private var windowInsets: Insets? = null

    /**
     * Set once DataCommit has been sent. It is not reset in onDestroyView, so a view recreated
     * within the same instance does not send DataCommit again.
     */
    private var dataCommitted: Boolean = false

    /**
     * The view model is obtained first, because Init and the delegate's consumer both target it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[IslandProductViewModel::class.java]
        val bundle = requireArguments()
        // The typed getParcelable exists only from API 33. The non-null assertion throws if
        // createIslandProductFragment did not set the argument.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(ProductArg::class.simpleName, ProductArg::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ProductArg>(ProductArg::class.simpleName)!!
        }
        // Adds the gallery height, equal to the screen width, before the arguments reach the view
        // model.
        val productArg = parcelable.copy(galleryHeight = screenWidth)
        // Init is sent on every onCreate, including after recreation, while the view model may be
        // reused from the store.
        viewModel.accept(IslandProductUiAction.Init(productArg))
        // The item animator flag comes from the cached A/B config and is read once per fragment
        // instance.
        blocksDelegate = IslandProductBlocksDelegate(
                context = requireContext(),
                executors = executors,
                imageLoader = imageLoader,
                advertDelegateFactory = advertDelegateFactory,
                useIslandItemAnimator = abConfigProvider.provideAbTestConfigCached()
                        .tests
                        .useIslandItemAnimator,
                consumer = Consumer<UIEvent> { viewModel.accept(it) }
        )
    }

    /**
     * Closes every popup, sheet and dialog the fragment opened and cancels pending list scrolls
     * before super tears down the views.
     */
    override fun onDestroyView() {
        hideFullScreenLoading()

        dismissPopup()
        dismissActionSheet()
        dismissBottomSheetFragment()
        dismissForbidContactPopup()

        (requireActivity() as? BaseActivity)?.cancelDialog()

        blocksDelegate.release()

        super.onDestroyView()
    }

    /**
     * Views are bound and configured before the subscriptions at the end, so the first state that
     * arrives finds everything initialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root = view.findViewById(R.id.root)
        // Attached before the insets callback and state handling, because both call into the
        // delegate.
        blocksDelegate.attach(view)

        val appBar = view.findViewById<AppBarLayout>(R.id.app_bar)

        toolbar = view.findViewById(R.id.toolbar)
        collapsingToolbar = view.findViewById(R.id.collapsing_toolbar)

        toolbar.setNavigationOnClickListener { onNavigationBackClick() }
        toolbar.setOnMenuItemClickListener(::onToolbarMenuItemClick)
        // The menu is inflated before any state arrives, because updateToolbar and toolbarItems
        // look items up in it.
        toolbar.inflateMenu(R.menu.island_product_menu)

        appBar.addOnOffsetChangedListener(offsetChangedListener)

        separator = view.findViewById(R.id.separator_v)
        galleryContainer = view.findViewById(R.id.gallery_container_cl)
        // Posted so that the toolbar and separator heights are measured before the gallery's top
        // margin is set to their sum.
        galleryContainer.post { adjustGalleryTopMargin() }
        productFooterView = view.findViewById(R.id.product_buy_view)
        productFooterItemAdapter = ProductFooterItemAdapter(Consumer<UIEvent>(viewModel::accept))
        photoCounter = view.findViewById(R.id.photo_counter_tc)
        badgeText = view.findViewById(R.id.badge_tc)
        badgeBackground = view.findViewById(R.id.badge_background_rfc)

        photos = view.findViewById(R.id.product_photos_rv)
        // Snapping reports settled positions through photoSnapListener.
        snapHelper.apply {
            attachToRecyclerView(photos)
            setListener(photoSnapListener)
        }
        photos.adapter = photoAdapter

        shimmer = view.findViewById(R.id.product_shimmer_v)
        shimmerToolbar = view.findViewById(R.id.shimmer_toolbar)
        shimmerToolbar.setNavigationOnClickListener { onNavigationBackClick() }
        errorDummy = view.findViewById(R.id.error_dummy_v)
        errorWrapper = view.findViewById(R.id.error_wrapper_v)

        // Each dispatch stores the insets and adds insets.top to the current top margins and to
        // the app bar padding. The error wrapper's margin is based on errorDummy's margin.
        view.doOnApplyWindowSystemBarsInsets { insets ->
            windowInsets = insets
            shimmerToolbar.setMarginTopPx(((shimmerToolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + insets.top)
            appBar.updatePaddings(top = appBar.paddingTop + insets.top)
            errorWrapper.setMarginTopPx(((errorDummy.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + insets.top)
            blocksDelegate.applyInsets(insets)
        }
        // fakeStatusBar takes only the top inset.
        view.findViewById<View>(R.id.fakeStatusBar).applyInsets(sides = InsetsSides.TOP_ONLY)

        // The router for this view. Route events from the view model go to it, and its results
        // come back as UI actions.
        val router = IslandProductRouter(
                fragment = this,
                appRouter = appRouter,
                externalRouter = externalRouter,
                browserHelper = browserHelper,
                supportHelper = supportHelper,
                marketIntentProvider = marketIntentProvider
        )
        // Read again here only for the product id and search id given to the sold helper.
        val bundle = requireArguments()
        val productArg = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(ProductArg::class.simpleName, ProductArg::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ProductArg>(ProductArg::class.simpleName)!!
        }

        // Connects the sold flow to the view model: success reports StopPublishSucceeded with the
        // delete popup source, and refresh sends Refresh.
        serviceEventDelegate.initSoldHelper(
                activity = activity as BaseActivity?,
                productId = productArg.id,
                searchId = productArg.analyticsIdsBox.searchId,
                onSuccess = { viewModel.accept(IslandProductUiAction.StopPublishSucceeded(Source.Screen.DELETE_POPUP_SOURCE)) },
                onRefresh = { viewModel.accept(IslandProductUiAction.Refresh()) }
        )

        // Results are registered under the call permission key, and rationale checks go through
        // shouldShowRequestPermissionRationale.
        permissionResultDelegate = createActivityResultPermissionDelegate(
                requireActivity(),
                "key_call_permission",
                this::shouldShowRequestPermissionRationale
        )
        // Lets the delegate follow the view lifecycle so it can register its result handling.
        viewLifecycleOwner.lifecycle.addObserver(permissionResultDelegate)

        // Every subscription goes into disposables. UI events and permission results are fed to
        // the view model in the same way.
        disposables += uiEvents
                .mergeWith(permissionResultDelegate.uiEvents)
                .subscribe(viewModel::accept)
        // Consecutive equal states are dropped, so handleState runs only on a change, as judged by
        // the state's equals.
        disposables += viewModel.viewStates
                .observeOn(schedulersFactory.main)
                .distinctUntilChanged()
                .subscribe(::handleState)
        // Service and route events are both delivered on the main scheduler, because they touch
        // views and fragments.
        disposables += viewModel.getServiceEvents()
                .observeOn(schedulersFactory.main)
                .subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents()
                .observeOn(schedulersFactory.main)
                .subscribe(router::handleRouteAction)
        // Router results return to the view model as UI actions.
        disposables += router.getResultEvents().subscribe(viewModel::accept)
    }

    /**
     * Handles only RepublishWithNewPrice: the open bottom sheet is closed and Republish is posted
     * with the new price and source. Other route events are ignored.
     */
    override fun accept(routeEvent: RouteEvent) {
        if (routeEvent is ProductRouteAction.RepublishWithNewPrice) {
            dismissBottomSheetFragment()
            postEvent(IslandProductUiAction.Republish(routeEvent.newPrice, routeEvent.sourceScreen))
        }
    }

    /**
     * Starts a delayed fade over root first, so the visibility changes made by the updates below
     * animate together. Render stop is tracked on every state that has neither shimmer nor
     * loading, so it can be reported more than once.
     */
    internal fun handleState(viewState: IslandProductViewState) {
        TransitionManager.beginDelayedTransition(
                root,
                fadeTransition
        )
        updateLoading(viewState)
        updateBlocks(viewState)
        updateGallery(viewState.gallery)
        updateToolbar(viewState)
        updateShimmer(viewState)
        showLoadingError(viewState.loadingError)
        updateFooter(viewState)
        if(!viewState.isShowShimmer && !viewState.isLoading) {
            productPageTracker.onProductRenderStop()
        }
    }

    private fun updateLoading(viewState: IslandProductViewState) {
        showFullScreenLoading(viewState.isLoading)
    }

    /**
     * Decorations are swapped only when the photo count changes. Going from 3 to 5 photos
     * re-applies them, while a new list of the same size keeps the current ones. Full screen
     * removes the 2 dp gaps.
     */
    private fun updateGallery(gallery: IslandProductViewState.Gallery) {
        if (photoAdapter.items.size != gallery.items.size) {
            if (gallery.isFullScreen) {
                photos.clearItemDecorations()
            } else {
                photos.setItemDecorations(photoItemDecorator)
            }
        }
        photoAdapter.items = gallery.items
        photoCounter.updateText(gallery.counterText)
        photoCounter.isInvisible = gallery.isFullScreen
        updateBadge(gallery.badge)
    }

    /**
     * Text and colors are updated only when a badge is present. A null badge hides the background
     * but keeps its space, because isInvisible is used.
     */
    private fun updateBadge(badge: ProductBadge.Text?) {
        if (badge != null) {
            badgeText.updateText(badge.text)
            badgeBackground.setBackgroundColorWithSafePadding(badge.style.toBackgroundColorResource())
            badgeText.setTextColorResource(badge.style.toTextColorResource())
        }
        badgeBackground.isInvisible = badge == null
    }

    private fun updateShimmer(viewState: IslandProductViewState) {
        shimmer.isVisible = viewState.isShowShimmer
    }

    /**
     * An update-app error wires the retry button to UpdateApp, and any other error wires it to
     * Retry. The dummy content follows the error type: loading errors and update-app errors use
     * their own title and description, and other throwables get a generic item. A null throwable
     * hides the wrapper while keeping its space.
     */
    private fun showLoadingError(throwable: Throwable?) {
        if (throwable != null) {
            val isNeedUpdateApp = throwable is IslandProductNeedUpdateAppException
            when {
                isNeedUpdateApp -> errorDummy.retryBtn().setOnClickListener(updateAppClickListener)
                else -> errorDummy.retryBtn().setOnClickListener(retryClickListener)
            }

            toolbarItems.hide()
            errorWrapper.isVisible = true

            val emptyDummy = when(throwable) {
                is IslandProductLoadingException -> dummyFactory.getEmptyIslandProductScreen(
                        throwable.title, throwable.description
                )
                else -> when {
                    throwable is IslandProductNeedUpdateAppException -> dummyFactory.getEmptyIslandProductScreenWithUpdateApp(
                            throwable.title, throwable.description
                    )
                    else -> dummyFactory.getEmptyItem(throwable, true)
                }
            }
            errorDummy.fillDummy(
                    emptyDummy.title,
                    emptyDummy.imageRes,
                    emptyDummy.description,
                    emptyDummy.buttonText
            )
        } else {
            errorWrapper.isInvisible = true
        }
    }

    /**
     * A state without a toolbar widget leaves the title, subtitle and menu items as they were.
     */
    private fun updateToolbar(viewState: IslandProductViewState) {
        viewState.toolbarWidget?.let { toolbarWidget ->
            toolbar.title = toolbarWidget.title
            toolbar.subtitle = toolbarWidget.subTitle
            updateFavoriteState(toolbarWidget.isFavorite)
            toolbarItems.share.isVisible = toolbarWidget.toolbarShareVisible
            toolbarItems.delete.isVisible = toolbarWidget.toolbarDeleteVisible
            toolbarItems.action.isVisible = toolbarWidget.toolbarActionVisible
        }
    }

    /**
     * Disabled hides the item and returns before the icon and content description are set. True
     * and False show the filled or the outline like icon.
     */
    private fun updateFavoriteState(favoriteState: ProductWidget.Navbar.FavoriteState) {
        val favorite = toolbarItems.favorite
        val contentDescription: String
        val iconRes: Int
        when (favoriteState) {
            ProductWidget.Navbar.FavoriteState.True -> {
                toolbarItems.favorite.isVisible = true
                contentDescription = getString(CoreR.string.fav_active)
                iconRes = DesignResR.drawable.ic_like_filled_24
            }
            ProductWidget.Navbar.FavoriteState.False -> {
                toolbarItems.favorite.isVisible = true
                contentDescription = getString(CoreR.string.fav_inactive)
                iconRes = DesignResR.drawable.ic_like_outline_accent_24
            }
            ProductWidget.Navbar.FavoriteState.Disabled -> {
                toolbarItems.favorite.isVisible = false
                return
            }
        }
        MenuItemCompat.setContentDescription(favorite, contentDescription)
        favorite.setIcon(iconRes)
    }

    /**
     * The footer is rebuilt from the footer widget on every state and padded by the last bottom
     * inset, or 0.
     */
    private fun updateFooter(viewState: IslandProductViewState) {
        productFooterView.update(
                view = productFooterItemAdapter.bindFooterItem(requireContext(), viewState.footerWidget),
                bottomInset = windowInsets?.bottom ?: 0
        )
    }

    /**
     * The commit callback runs after the adapter applies the items and may send DataCommit.
     * needScrollToTop schedules a delayed scroll to the first block.
     */
    private fun updateBlocks(viewState: IslandProductViewState) {
        blocksDelegate.updateItems(viewState.items, viewState.sectionIds) { commitDataOnce(viewState) }
        if (viewState.needScrollToTop) {
            blocksDelegate.scrollToTop()
        }
    }

    /**
     * Requires layout params that are MarginLayoutParams, because the cast throws otherwise.
     */
    private fun adjustGalleryTopMargin() {
        galleryContainer.layoutParams = (galleryContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = toolbar.height + separator.height
        }
    }

    /**
     * The distance over which the title fades in: the collapsing layout's height minus the
     * toolbar's height.
     */
    private fun computeCollapsingScrollRange(): Int =
            collapsingToolbar.height - toolbar.height

    private fun onNavigationBackClick() {
        postEvent(IslandProductUiAction.Click.Back())
    }

    /**
     * Each known menu item posts one UI action. Delete passes PRODUCT_SOURCE, while the delete
     * popup path uses DELETE_POPUP_SOURCE.
     */
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean = when(item.itemId) {
        R.id.menu_action -> {
            postEvent(IslandProductUiAction.Click.BottomSheet())
            false
        }
        R.id.menu_share -> {
            postEvent(IslandProductUiAction.Click.Share.FromToolbar())
            false
        }
        R.id.menu_delete -> {
            postEvent(IslandProductUiAction.Click.Delete(Source.Screen.PRODUCT_SOURCE))
            false
        }
        R.id.menu_favorite -> {
            postEvent(IslandProductUiAction.Click.Favorite())
            false
        }
        else -> false
    }

    /**
     * Contract hook through which a reload is requested from outside.
     */
    override fun needRefresh() {
        postEvent(IslandProductUiAction.Refresh())
    }

    private val retryClickListener = object: DebounceClickListener(300L) {
        override fun doOnClick(v: View) {
            postEvent(IslandProductUiAction.Click.Retry())
        }
    }

    private val updateAppClickListener = object: DebounceClickListener(300L) {
        override fun doOnClick(v: View) {
            postEvent(IslandProductUiAction.Click.UpdateApp())
        }
    }

    /**
     * Maps each view action to a change on screen. Most popup branches follow one sequence:
     * dismiss the current popup, build the new one, set cancel and dismiss listeners that clear
     * currentPopup, then show it, so only one tracked popup is open at a time.
     */
    internal fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is IslandProductViewAction.Toast -> showToast(event.message)
            is IslandProductViewAction.Error -> displayLoadingError(event.throwable)
            is IslandProductViewAction.GalleryScrollTo -> scrollGalleryTo(event)
            is IslandProductViewAction.RateApp -> {
                showRateDialog()
            }
            is IslandProductViewAction.AutoBoost.ShowEnablePopup -> showAutoBoostEnablePopup(event)
            is IslandProductViewAction.AutoBoost.ShowDisablePopup -> showAutoBoostDisablePopup(event)
            is IslandProductViewAction.AutoBoost.ShowMainPopup -> showAutoBoostMainPopup(event)
            is IslandProductViewAction.AutoBoost.ShowInfoPopup -> showAutoBoostInfoPopup(event)
            is IslandProductViewAction.Promotions.ShowEnablePopup -> showPromotionEnablePopup(event)
            is IslandProductViewAction.Promotions.ShowDisablePopup -> showPromotionDisablePopup(event)
            is IslandProductViewAction.Promotions.ShowInfoPopup -> showPromotionInfoPopup(event)
            is IslandProductViewAction.Promotions.ShowMainPopup -> showPromotionMainPopup(event)
            is IslandProductViewAction.Owner.ShowFirstSubscribeAlert -> showFirstSubscribePopup()
            is IslandProductViewAction.Support.ShowSupportDialog -> {
                showSupportBottomSheet(event.productId, event.previousSource)
            }
            is IslandProductViewAction.ShowCreditButtonOptions -> {
                showCreditButtonOptions(event)
            }
            is IslandProductViewAction.ShowForbidContact -> {
                showForbidContactPopup(event)
            }
            is IslandProductViewAction.ShowSafeDealInfo -> {
                showSafeDealInfo(event)
            }
            is IslandProductViewAction.ShowPayApproveDialog -> {
                showPayApproveDialog(event.title, event.message)
            }
            is IslandProductViewAction.RateComment -> {
                openSupportSuggestion()
            }
            is IslandProductViewAction.AutoRenewal.ShowDisableConfirmation -> {
                showDisableAutoRenewalPopup()
            }
            is IslandProductViewAction.AutoRenewal.ShowDetailInfo -> {
                showAutoRenewalDetailInfo(event)
            }
            is IslandProductViewAction.Delivery.ShowSafePaymentEnabledDialog -> {
                dismissPopup()
                currentPopup =
                    showSafePaymentEnabledDialog(
                        context = requireContext(),
                        detailListener = { viewModel.accept(IslandProductUiAction.Click.Delivery.SafePaymentDetail()) },
                        dismissListener = ::dismissPopup
                    )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
            is IslandProductViewAction.ShowBlackListed -> {
                dismissPopup()
                currentPopup =
                    event.showBlackListedPopup(
                        context = requireContext(),
                        dismissListener = ::dismissPopup
                    )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
            is IslandProductViewAction.RequestPermission -> {
                // The permission result comes back through permissionResultDelegate.uiEvents,
                // which is merged into the view model's input.
                permissionResultDelegate.launch(event.permissionEvent)
            }
            is IslandProductViewAction.Call.ShowSeveralCalls -> {
                actionSheet?.dismiss()
                actionSheet = event.showActionSheet(this, dismissCallback = ::clearActionSheet)
                actionSheet?.show()
            }
            is IslandProductViewAction.Call.OpenDial -> {
                // When the phone can be called, Started is posted with the number. Otherwise the
                // popup built by dial is shown instead.
                if (CallActivityResultContract.canMakeCall(requireContext().packageManager, event.phone)) {
                    postEvent(IslandProductUiAction.Click.Call.Started(event.phone))
                } else {
                    dismissPopup()
                    currentPopup =
                        dial(
                            activity = requireActivity(),
                            dismissCallback = ::dismissPopup
                        )
                    currentPopup?.setOnCancelListener { currentPopup = null }
                    currentPopup?.setOnDismissListener { currentPopup = null }
                    currentPopup?.show()
                }
            }
            is IslandProductViewAction.Call.ShowPhoneError -> {
                // This popup and the send-to-settings dialog are not stored in currentPopup, so
                // neither dismissPopup nor onDestroyView closes them.
                showPhoneErrorPopup(
                    activity = requireActivity(),
                    tryAgainCallback = {
                        viewModel.accept(IslandProductUiAction.Click.Call.TryAgain())
                    }
                )
            }
            is IslandProductViewAction.Call.ShowDisabled -> {
                dismissPopup()
                currentPopup =
                    event.showPopup(
                        context = requireContext(),
                        dismissCallback = ::dismissPopup
                    )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
            is IslandProductViewAction.Call.OpenDialInfo -> {
                dismissPopup()
                currentPopup =
                    event.showPopup(
                        activity = requireActivity(),
                        callCallback = { viewModel.accept(IslandProductUiAction.Click.Call.Confirm(event.phone)) },
                        dismissCallback = ::dismissPopup,
                    )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
            is IslandProductViewAction.Call.ShowShouldShowRationale -> {
                event.showSendToSettingsDialog(
                    activity = requireActivity(),
                    onPositiveClick = { viewModel.accept(IslandProductUiAction.Click.Call.GoToSettings()) }
                )
            }
            is IslandProductViewAction.Call.ShowRespondOrWrite -> {
                dismissPopup()
                currentPopup =
                    event.showRespondOrWritePopup(
                        activity = requireActivity(),
                        okCallback = { viewModel.accept(IslandProductUiAction.Click.Call.WriteOrRespond(it)) },
                        dismissCallback = ::dismissPopup,
                    )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
            is IslandProductViewAction.Call.ShowJobAppliancePopup -> {
                dismissPopup()
                // Dismissing logs the respond click with the product id and source before closing,
                // and the positive button posts WriteOrRespond(true).
                currentPopup = event.showJobAppliancePopupIfNeeded(
                    context = requireContext(),
                    onPositiveCallback = {
                        postEvent(IslandProductUiAction.Click.Call.WriteOrRespond(true))
                    },
                    dismissCallback = { productId, source ->
                        resumeAnalytics.popupRespondClick(productId, source)
                        dismissPopup()
                    }
                )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
            is IslandProductViewAction.ShowDiscountDialog -> showDiscountDialog(event)
            is IslandProductViewAction.ShowBottomSheet -> showBottomSheet(event)
            is IslandProductViewAction.ShowDeleteDialog -> showDeleteDialog(event)
            is IslandProductViewAction.ShowPriceReduction -> showPriceReduction(event)
            is IslandProductViewAction.ShowErrorPopup -> showErrorPopup(event)
            is IslandProductViewAction.ShowPromotionsDelete -> showPromotionsDeleteDialog(event)
            is IslandProductViewAction.ShowStopPublishWithMaster -> showStopPublishWithMasterEvent(event)
            is IslandProductViewAction.ShowStopPublish -> showStopPublishEvent(event)
            is IslandProductViewAction.ServiceRequest.ShowInfo -> {
                dismissPopup()
                currentPopup =
                    event.showServiceRequestPopup(
                        context = requireContext(),
                        createTariffCallback = { viewModel.accept(IslandProductUiAction.Click.ServiceRequest.Tariff()) },
                        dismissCallback = ::dismissPopup,
                    )
                currentPopup?.setOnCancelListener { currentPopup = null }
                currentPopup?.setOnDismissListener { currentPopup = null }
                currentPopup?.show()
            }
        }
    }

    /**
     * A single-button popup showing the event's message.
     */
    private fun showErrorPopup(event: IslandProductViewAction.ShowErrorPopup) {
        dismissPopup()
        currentPopup = PopupComponent.Builder(requireContext())
                .setTexts(PopupComponent.Texts(description = event.message))
                .addButton(PopupComponent.Button("OK"))
                .setOnDismissListener { currentPopup = null }
                .setOnCancelListener { currentPopup = null }
                .build()
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Returns early unless the activity passes isAlive. The delete button reports
     * StopPublishSucceeded for a server-side delete, and otherwise asks the view model to delete
     * with the event's source.
     */
    private fun showDeleteDialog(event: IslandProductViewAction.ShowDeleteDialog) {
        val activity = getActivity()
        if (!activity.isAlive()) return
        dismissPopup()
        currentPopup = PopupComponent.Builder(requireContext())
                .setTexts(PopupComponent.Texts(title = event.title, description = event.message))
                .addButton(PopupComponent.Button(getString(CoreR.string.delete)) {
                    if (event.isServer) {
                        postEvent(IslandProductUiAction.StopPublishSucceeded(Source.Screen.DELETE_POPUP_SOURCE))
                    } else {
                        postEvent(IslandProductUiAction.MakeDeleteProduct(event.source))
                    }
                })
                .addButton(PopupComponent.Button(getString(CoreR.string.cancel_)))
                .build()
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Cancelling the sheet clears actionSheet, and picking an item posts that item's action with
     * the OPTIONS source.
     */
    private fun showBottomSheet(event: IslandProductViewAction.ShowBottomSheet) {
        actionSheet?.dismiss()
        actionSheet =
            islandProductPageBottomSheetDelegate.createActionSheetComponent(
                requireContext(),
                event.items,
                handleAction = { onBottomSheetItemClick(event, it) },
                cancelAction = { actionSheet = null }
            )
        actionSheet?.show()
    }

    /**
     * The item at the picked position is cast to a menu item, so every pickable entry of
     * event.items must be a ProductWidget.Navbar.Menu.Item.
     */
    private fun onBottomSheetItemClick(event: IslandProductViewAction.ShowBottomSheet, position: Int) {
        postEvent(IslandProductUiAction.Click.Button(
            action = (event.items[position] as ProductWidget.Navbar.Menu.Item).action,
            source = SourceScreen.OPTIONS
        ))
    }

    /**
     * Returns early unless the activity passes isAlive. The popup's own callback dismisses it.
     */
    private fun showFirstSubscribePopup() {
        val activity = getActivity()
        if (!activity.isAlive()) return
        dismissPopup()
        currentPopup = createFirstSubscribePopup(activity!!) { currentPopup?.dismiss() }
        currentPopup?.show()
    }

    /**
     * The auto-boost popups share one pattern: the icon is loaded into the view each popup factory
     * hands back, and the confirm buttons post Enable or Disable.
     */
    private fun showAutoBoostEnablePopup(event: IslandProductViewAction.AutoBoost.ShowEnablePopup) {
        dismissPopup()
        currentPopup = creteEnableAutoBoostPopup(
            context = requireContext(),
            enableClickListener = { postEvent(IslandProductUiAction.Click.AutoBoost.Enable()) },
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun showAutoBoostDisablePopup(event: IslandProductViewAction.AutoBoost.ShowDisablePopup) {
        dismissPopup()
        currentPopup = creteDisableAutoBoostPopup(
            context = requireContext(),
            promotionName = event.name,
            disableClickListener = { postEvent(IslandProductUiAction.Click.AutoBoost.Disable()) },
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun showAutoBoostInfoPopup(event: IslandProductViewAction.AutoBoost.ShowInfoPopup) {
        dismissPopup()
        currentPopup = createAutoBoostInfoPopup(
            context = requireContext(),
            date = event.date,
            isAutoBoostActive = event.isActive,
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun showAutoBoostMainPopup(event: IslandProductViewAction.AutoBoost.ShowMainPopup) {
        dismissPopup()
        currentPopup = createAutoBoostMainPopup(
            context = requireContext(),
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Loads the image sized to the view. If the view already has a size, either not laid out but
     * with positive width and height, or laid out with no layout pending, the load starts now.
     * Otherwise a one-shot layout listener waits for the next layout and loads with the size
     * measured then.
     */
    private fun loadIconImage(imageView: ImageView, url: String) {
        if(!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
            val width = imageView.width
            val height = imageView.height
            imageLoader.load(url, ImageLoader.LoadTarget.ImageView(imageView), imageLoader.makeRequest().apply {
                resize(width, height)
                resizeOriginalModel(true)
            })
        } else if(imageView.isLaidOut && !imageView.isLayoutRequested){
            val width = imageView.width
            val height = imageView.height
            imageLoader.load(url, ImageLoader.LoadTarget.ImageView(imageView), imageLoader.makeRequest().apply {
                resize(width, height)
                resizeOriginalModel(true)
            })
        } else {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    v?.let {
                        // Removed before loading so that later layout changes do not start the
                        // load again.
                        v.removeOnLayoutChangeListener(this)
                        val width = v.width
                        val height = v.height

                        imageLoader.load(url, ImageLoader.LoadTarget.ImageView(imageView), imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel(true)
                        })
                    }
                }
            })
        }
    }

    /**
     * Promotion popups send the promotion id back with Enable or Disable, so the view model knows
     * which promotion to change.
     */
    private fun showPromotionEnablePopup(event: IslandProductViewAction.Promotions.ShowEnablePopup) {
        dismissPopup()
        currentPopup = createEnableAutoRenewalPopup(
            context = requireContext(),
            promotionName = event.name,
            dateFinish = event.date,
            isFromTariff = event.fromTariff,
            enableAutoRenewalClickListener = { postEvent(IslandProductUiAction.Click.Promotion.Enable(event.promotionId)) },
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun showPromotionDisablePopup(event: IslandProductViewAction.Promotions.ShowDisablePopup) {
        dismissPopup()
        currentPopup = creteDisableAutoRenewalPopup(
            context = requireContext(),
            promotionName = event.name,
            disableClickListener = { postEvent(IslandProductUiAction.Click.Promotion.Disable(event.promotionId)) },
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun showPromotionInfoPopup(event: IslandProductViewAction.Promotions.ShowInfoPopup) {
        dismissPopup()
        currentPopup = createAutoRenewalInfoPopup(
            context = requireContext(),
            dateFinish = event.date,
            promotionName = event.name,
            fromTariff = event.fromTariff,
            loadImageCallback = { view -> loadIconImage(view, event.iconUrl) },
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Builds the popup directly with an icon view whose status icon is hidden. The image load
     * starts before the popup is shown.
     */
    private fun showPromotionMainPopup(event: IslandProductViewAction.Promotions.ShowMainPopup) {
        val icon = VasPromotionAutoRenewalIconView(requireContext())
        icon.statusIconVisible = false
        imageLoader.loadImageView(
            event.iconUrl.orEmpty(),
            icon.getPromotionImageView()
        )
        dismissPopup()
        currentPopup = PopupComponent.Builder(requireContext())
            .setContent(PopupComponent.Content.View(icon))
            .setTexts(
                PopupComponent.Texts(
                    title = event.title,
                    description = event.description,
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = getString(CoreR.string.close_),
                    type = PopupComponent.Button.Type.PRIMARY,
                )
            )
            .build()
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Shown at most once at a time. The early return drops repeated events while it is open, and
     * its dismiss listener frees the slot.
     */
    private fun showForbidContactPopup(event: IslandProductViewAction.ShowForbidContact) {
        if(forbidContactPopup != null) return
        val activity = getActivity()
        if (!activity.isAlive()) return
        forbidContactPopup = serviceEventDelegate.createSuspectDialog(
            activity!!,
            event.contactType,
            event.requiredVerifyType,
            Source(Source.Screen.PRODUCT),
            dismissListener = {
                forbidContactPopup = null
            }
        )
        forbidContactPopup?.show()
    }

    /**
     * Called from onDestroyView together with the other dismiss helpers.
     */
    private fun dismissForbidContactPopup() {
        forbidContactPopup?.dismiss()
        forbidContactPopup = null
    }

    /**
     * The title and button text come from resources, and only the description varies with the
     * event.
     */
    private fun showDiscountDialog(event: IslandProductViewAction.ShowDiscountDialog) {
        val context = requireContext()
        val title = context.getString(R.string.you_enabled_discount)
        val buttonText = context.getString(CoreR.string.ok)
        dismissPopup()
        currentPopup = PopupComponent.Builder(requireContext())
            .setCancellable(false)
            .setTexts(
                PopupComponent.Texts(title = title, description = event.message)
            )
            .addButton(
                PopupComponent.Button(text = buttonText, type = PopupComponent.Button.Type.PRIMARY)
            )
            .build()
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Shown on the child fragment manager. accept closes it when RepublishWithNewPrice arrives.
     */
    private fun showPriceReduction(event: IslandProductViewAction.ShowPriceReduction) {
        dismissBottomSheetFragment()
        bottomSheetFragment = serviceEventDelegate.createPriceReductionDialog(
            source = event.source,
            price = event.price,
            unarchivePriceDropConfig = event.unarchivePriceDropConfig
        )
        bottomSheetFragment?.show(childFragmentManager, null)
    }

    /**
     * Selected options go to the view model, and dismissing clears actionSheet.
     */
    private fun showCreditButtonOptions(event: IslandProductViewAction.ShowCreditButtonOptions) {
        actionSheet?.dismiss()
        actionSheet = showRbAdActions(
                options = event.options,
                context = requireContext(),
                selectedHandler = { option ->
                    viewModel.accept(IslandProductUiAction.Click.AdvertCreditButton.Option(option))
                },
                mapper = rbAdActionsMapper,
                dismissListener = { actionSheet = null })
        actionSheet?.show()
    }

    /**
     * The stop-publish flows are handed to serviceEventDelegate.
     */
    private fun showStopPublishEvent(event: IslandProductViewAction.ShowStopPublish) {
        serviceEventDelegate.showStopPublish(event.product)
    }

    private fun showStopPublishWithMasterEvent(event: IslandProductViewAction.ShowStopPublishWithMaster) {
        serviceEventDelegate.showStopPublishWithMaster(
                event.product,
                event.user
        )
    }

    private fun showPromotionsDeleteDialog(event: IslandProductViewAction.ShowPromotionsDelete) {
        serviceEventDelegate.showPromotionsDelete(deleteDialogCallback = event.deleteDialogCallback)
    }

    private fun dismissActionSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    private fun dismissBottomSheetFragment() {
        bottomSheetFragment?.dismiss()
        bottomSheetFragment = null
    }

    /**
     * Internal so that DismissPopupReference can call it. When no popup is open it only clears the
     * field.
     */
    internal fun dismissPopup() {
        currentPopup?.dismiss()
        currentPopup = null
    }

    private fun showSafeDealInfo(event: IslandProductViewAction.ShowSafeDealInfo) {
        dismissPopup()
        currentPopup =
            createSafeDealInfoDialog(
                context = requireContext(),
                dialogData = event.safeDealInfoDialogData,
                dismissListener = ::dismissPopup
            )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun clearActionSheet() {
        actionSheet = null
    }

    /**
     * Out-of-range positions are ignored, so with 4 photos, position 4 or -1 does nothing. The
     * scroll is posted so it runs after pending layout.
     */
    private fun scrollGalleryTo(event: IslandProductViewAction.GalleryScrollTo) {
        if (event.position >= 0 && event.position < photoAdapter.items.size) {
            photos.post {
                photos.smoothScrollToPosition(event.position)
            }
        }
    }

    /**
     * Sends DataCommit the first time a non-empty item list is committed. Empty lists, such as
     * those shown while loading, do not count.
     */
    private fun commitDataOnce(state: IslandProductViewState) {
        if (state.items.isNotEmpty() && !dataCommitted) {
            viewModel.accept(IslandProductUiAction.DataCommit())
            dataCommitted = true
        }
    }

    /**
     * Returns early unless the activity passes isAlive. Only the comment choice sends something,
     * by posting RateComment; rate and cancel do nothing here.
     */
    private fun showRateDialog() {
        val activity = getActivity()
        if (!activity.isAlive()) return
        rater.rate(getActivity(), object : Rater.RateCallback {
            override fun rate() {}

            override fun comment() {
                postEvent(IslandProductViewAction.RateComment())
            }

            override fun cancel() {}
        })
    }

    private fun openSupportSuggestion() {
        supportHelper.openSuggestionPage()
    }

    private fun showDisableAutoRenewalPopup() {
        dismissPopup()
        currentPopup = createDisableAutoRenewalProductPopup(requireContext()) {
            viewModel.accept(IslandProductUiAction.Click.AutoRenewal.Disable())
        }
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    private fun showAutoRenewalDetailInfo(event: IslandProductViewAction.AutoRenewal.ShowDetailInfo) {
        dismissPopup()
        currentPopup = createEnableAutoRenewalProductPopup(
                context = requireContext(),
                isAutoRenewalChecked = event.isChecked,
                enableAutoRenewalClickListener = {
                    viewModel.accept(IslandProductUiAction.Click.AutoRenewal.Enable())
                }
        )
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }

    /**
     * Shown on the activity's fragment manager, unlike the price-reduction sheet. It replaces the
     * bottomSheetFragment reference without dismissing any earlier sheet.
     */
    private fun showSupportBottomSheet(productId: String, previousSource: Source) {
        bottomSheetFragment = supportBottomSheetFragmentProvider.provide(
            category = SupportAnalyticsCategory.PRODUCT,
            subCategory = null,
            productId = productId,
            source = previousSource
        )
        bottomSheetFragment?.show(requireActivity().supportFragmentManager, null)
    }
    /**
     * The primary button posts SafeDeal, and the secondary button has no listener.
     */
    private fun showPayApproveDialog(title: String, message: String?) {
        dismissPopup()
        currentPopup = PopupComponent.Builder(requireContext())
            .setTexts(
                PopupComponent.Texts(title = title, description = message)
            )
            .addButton(
                PopupComponent.Button(
                    text = getString(CoreR.string._byu),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = {
                        postEvent(IslandProductUiAction.Click.SafeDeal())
                    }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = getString(CoreR.string.cancel_),
                    type = PopupComponent.Button.Type.SECONDARY
                )
            )
            .setOnDismissListener { currentPopup = null }
            .setOnCancelListener { currentPopup = null }
            .build()
        currentPopup?.setOnCancelListener { currentPopup = null }
        currentPopup?.setOnDismissListener { currentPopup = null }
        currentPopup?.show()
    }
}
