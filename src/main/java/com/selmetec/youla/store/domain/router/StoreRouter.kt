/*
 * Turns store-screen route events into navigation. StoreRouter is an RxJava Consumer of
 * RouteEvent, and accept sends each known event to a fragment transaction, a dialog, an Intent or
 * a call on StoreExternalRouter. Every action uses the BaseActivity held between attachActivity
 * and detachActivity, so the host must attach before events are consumed and detach when it goes
 * away. Screens are swapped on the activity's fragment manager. Store pages and fast filters go
 * into child managers of the fragment that holds them. A file-level extension replaces a fragment
 * in the store container with fade animations.
 */
package com.selmetec.youla.store.domain.router

import androidx.fragment.app.Fragment
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.fragment.BaseDialogFragment
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.intent.DialerIntent
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.store.data.models.EditStoreDestination
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.edit.presentation.dialog.createStoreEditPageNameDialogFragment
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameData
import com.selmetec.youla.store.info.address_map.data.StoreAddressMapData
import com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment
import com.selmetec.youla.store.info.address_map.presentation.createStoreAddressMapFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.createPageProductsFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.createStorePageFragment
import com.selmetec.youla.store.info.search.presentation.fragment.createStoreSearchProductsFragment
import com.selmetec.youla.store.info.search.presentation.fragment.createStoreSearchQueryFragment
import com.selmetec.youla.store.info.search.presentation.model.StoreSearchProductData
import com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment
import com.selmetec.youla.store.intent.EditStoreIntent
import io.reactivex.functions.Consumer
import javax.inject.Inject
import androidx.fragment.app.FragmentManager

/**
 * Implements Consumer so an instance can be handed straight to an Rx subscribe call as the handler
 * of route events.
 */
class StoreRouter @Inject constructor(
    private val externalRouter: StoreExternalRouter,
    private val browserHelper: BrowserHelper,
    private val marketIntentProvider: MarketIntentProvider,
    private val fastFiltersFragmentProvider: FastFiltersFragmentProvider
) : Consumer<RouteEvent> {

    /**
     * Host activity set by attachActivity and cleared by detachActivity; each route checks it
     * before use, and the branches written as activity?.takeIf do nothing while it is null.
     */
    private var activity: BaseActivity? = null
    /**
     * Last add-page dialog this router showed, kept so the next one can dismiss it first.
     */
    private var dialogFragment: BaseDialogFragment? = null

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    /**
     * Dispatches on the concrete event type; an event that matches no branch is ignored.
     * CreateTariff and UpgradeTariff both go to upgradeTariff with their intent, and the
     * external-router branches need a live activity to pass along.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is StoreRouteEvent.ShowCaseRoute -> showShowCase(route.storeId)
            is StoreRouteEvent.SearchQueryRoute -> showSearchQuery(
                route.withPopPrev,
                route.searchPlaceHolder
            )
            is StoreRouteEvent.SearchProductsRoute -> showSearchProducts(
                route.storeId,
                route.tabFilterMode,
                route.query,
                route.filterKey
            )
            is StoreRouteEvent.EditInfoStore -> showEditInfo(route.storeId)
            is StoreRouteEvent.EditPagesStore -> showEditPages(route.storeId)
            is StoreRouteEvent.ShowStorePage -> showStorePage(route.id, route.slug)
            is StoreRouteEvent.ShowEditFormPage -> showEditPage(
                route.storeId,
                route.pageId,
                route.blockId
            )
            is StoreRouteEvent.ShowEditFormBlock -> showEditBlock(
                route.storeId,
                route.pageId,
                route.blockId,
                route.blockType
            )
            is BaseRouteEvent.Back -> goBack()
            is StoreRouteEvent.ShowAddPage -> showAddPage(route.storeId)
            is StoreRouteEvent.OpenContact.Phone -> dialPhone(route.phone)
            is StoreRouteEvent.OpenContact.Site -> openSite(route.site)
            is StoreRouteEvent.OpenContact.Address -> showAddressMap(
                route.pageId,
                route.blockId,
                route.addressId
            )
            is StoreRouteEvent.UpdateApp -> openAppUpdate()
            is StoreRouteEvent.ShowStoreEditModerationErrors -> showModerationErrors(route.storeId)
            is BaseRouteEvent.RouteAction -> externalRouter.handleAction(route.action)
            is StoreRouteEvent.GalleryTextImages -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showGalleryImages(it, route.images, route.currentPosition)
            }
            is StoreRouteEvent.RatingRoute -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showReviews(it, route.userId, route.title)
            }
            is StoreRouteEvent.FollowerRoute -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showFollowers(it, route.userId)
            }
            is StoreRouteEvent.ComplaintRoute -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showComplaint(it, route.userId)
            }
            is StoreRouteEvent.ProductRoute -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showProduct(it, route.meta, route.requestCode)
            }
            is StoreRouteEvent.ImageStore -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showImageStore(it, route.userImage)
            }
            is StoreRouteEvent.ShowLoginWithSubscribe -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showLoginWithSubscribe(it, route.userId)
            }
            is StoreRouteEvent.ShowLoginWithAbuse -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showLoginWithAbuse(it, route.userId)
            }
            is BaseRouteEvent.WebView -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showWebView(it, route.url)
            }
            is StorePreloadDataDelegate.RouteEvent.TariffList -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.showChargedServices(it)
            }
            is StorePreloadDataDelegate.RouteEvent.CreateTariff -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.upgradeTariff(it, route.intent)
            }
            is StorePreloadDataDelegate.RouteEvent.UpgradeTariff -> activity?.takeIf { it.isAlive() }?.let {
                externalRouter.upgradeTariff(it, route.intent)
            }
        }
    }

    /**
     * Dismisses any earlier add-page dialog before showing a new one, so this router tracks at
     * most one such dialog. The dialog gets a null page and the show-case fragment's simple class
     * name.
     */
    private fun showAddPage(storeId: String) {
        if (activity.isAlive()) {
            val activity = activity!!
            dialogFragment?.dismiss()
            dialogFragment = createStoreEditPageNameDialogFragment(
                StoreEditPageNameData(
                    storeId,
                    null,
                    StoreShowCaseFragment::class.simpleName.toString()
                )
            ).apply {
                show(activity.supportFragmentManager, null)
            }
        }
    }

    private fun goBack() {
        if (activity.isAlive()) {
            // The soft keyboard is hidden before the back press, while the current screen is still
            // showing.
            activity!!.hideSoftKeyboard()
            activity!!.onBackPressed()
        }
    }

    private fun showShowCase(storeId: String) {
        // The show-case fragment is placed without a back stack entry (false), and then fast
        // filters are put inside it under the "fast_filter" tag.
        if (activity.isAlive()) {
            val activity = activity!!
            val fragment = StoreShowCaseFragment()
            activity.supportFragmentManager.replaceStoreFragment(fragment, false)
            attachFastFilters(storeId, fragment, "fast_filter")
        }
    }

    private fun attachFastFilters(storeId: String, fragment: Fragment, tag: String) {
        if (activity.isAlive()) {
            // Runs the activity's pending transactions first so the fragment just placed is
            // attached before its child fragment manager is used. The filters fragment is then
            // committed and run at once into fast_filters_container, and the tag replaces any
            // earlier filters fragment with that tag.
            activity!!.supportFragmentManager.executePendingTransactions()
            fragment.childFragmentManager
                .beginTransaction().replace(
                    com.selmetec.youla.store.R.id.fast_filters_container,
                    fastFiltersFragmentProvider.provide(FilterSource.STORE, storeId),
                    tag
                ).commitAllowingStateLoss()
            fragment.childFragmentManager.executePendingTransactions()
        }
    }

    private fun dialPhone(phone: String) {
        if (activity.isAlive()) {
            DialerIntent(phone).execute(activity!!)
        }
    }

    private fun showSearchQuery(withPopPrev: Boolean, searchPlaceHolder: String?) {
        if (activity.isAlive()) {
            val fragment = createStoreSearchQueryFragment(searchPlaceHolder)
            // With withPopPrev the top back stack entry is popped before the query screen is
            // placed, so the new screen takes the popped one's place.
            if (withPopPrev) {
                activity!!.supportFragmentManager.popBackStack()
            }
            activity!!.supportFragmentManager.replaceStoreFragment(fragment)
        }
    }

    private fun showStorePage(id: String, slug: String) {
        if (activity.isAlive()) {
            val activity = activity!!
            // Store pages live inside the show-case fragment, found by its simple class name; if
            // it is not there, the event does nothing.
            val fragment = activity.supportFragmentManager.findFragmentByTag(StoreShowCaseFragment::class.simpleName)
            fragment?.let {
                val storePageFragment: BaseFragment = if (slug == "products") {
                    createPageProductsFragment()
                } else {
                    createStorePageFragment(id)
                }
                // The "products" slug shares one tag, while every other page gets its own; for
                // example id "42" with slug "about" gives "store_page_fragment42", and slug
                // "products" gives "store_page_fragment" whatever the id.
                val tag = if (slug == "products") {
                    "store_page_fragment"
                } else {
                    "store_page_fragment" + id
                }
                val tabFragment = it.childFragmentManager.findFragmentByTag(tag)
                // A page already added under that tag is reused and told onShown when it is a
                // StorePageFragment; a new page replaces whatever is in page_container.
                if (tabFragment == null) {
                    it.childFragmentManager
                        .beginTransaction()
                        .replace(
                            com.selmetec.youla.store.R.id.page_container,
                            storePageFragment,
                            tag
                        )
                        .setCustomAnimations(
                            R.anim.fade_in_150,
                            R.anim.fade_out_150,
                            R.anim.fade_in_150,
                            R.anim.fade_out_150
                        )
                        .commitAllowingStateLoss()
                } else {
                    (tabFragment as? StorePageFragment)?.onShown()
                }
                // Runs the child transaction now so the page is in place when this method returns.
                it.childFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun openSite(site: String) {
        if (activity.isAlive()) {
            browserHelper.loadUrl(site)
        }
    }

    /**
     * The map is added on top of the current screen, not replaced, and pushed on the back stack
     * under its class name, so Back returns to the store screen.
     */
    private fun showAddressMap(pageId: String, blockId: String, addressId: String) {
        if (activity.isAlive()) {
            val fragment = createStoreAddressMapFragment(
                StoreAddressMapData(
                    addressId,
                    blockId,
                    pageId
                )
            )
            activity!!.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.fade_in_150,
                    R.anim.fade_out_150,
                    R.anim.fade_in_150,
                    R.anim.fade_out_150
                )
                add(com.selmetec.youla.store.R.id.container, fragment, StoreAddressMapFragment::class.simpleName)
                addToBackStack(StoreAddressMapFragment::class.simpleName)
            }.commitAllowingStateLoss()
        }
    }

    private fun openAppUpdate() {
        // Opens the store-market intent built from the attached activity's package name.
        activity?.takeIf { it.isAlive() }?.apply {
            startActivity(
                marketIntentProvider.getMarketIntent(
                    activity!!.packageName
                )
            )
        }
    }

    private fun showSearchProducts(
        storeId: String,
        tabFilterMode: TitleSearchAppBarType,
        query: String,
        filterKey: String
    ) {
        if (activity.isAlive()) {
            val fragment = createStoreSearchProductsFragment(StoreSearchProductData(tabFilterMode, query, filterKey))
            // Always pops the top back stack entry first, so a new search result takes the place
            // of the previous screen instead of stacking. Fast filters then go into the result
            // fragment under "search_fast_filter".
            activity!!.supportFragmentManager.popBackStack()
            activity!!.supportFragmentManager.replaceStoreFragment(fragment)
            attachFastFilters(storeId, fragment, "search_fast_filter")
        }
    }

    private fun showEditBlock(
        storeId: String,
        pageId: String,
        blockId: String?,
        blockType: AvailableBlockType
    ) {
        if (activity.isAlive()) {
            // Maps the block type to an edit screen; any type not listed opens the INFO
            // destination.
            val editPageFormType = when (blockType) {
                AvailableBlockType.CONTACT -> EditStoreDestination.BLOCK_CONTACTS
                AvailableBlockType.TEXT -> EditStoreDestination.BLOCK_TEXT
                AvailableBlockType.PRODUCT_LIST -> EditStoreDestination.BLOCK_PRODUCT_LIST
                AvailableBlockType.SINGLE_PRODUCT -> EditStoreDestination.BLOCK_SINGLE_PRODUCT
                AvailableBlockType.GALLERY_TEXT -> EditStoreDestination.BLOCK_GALLERY_TEXT
                else -> EditStoreDestination.INFO
            }
            // Every edit route in this class calls executeForResult with the same value 238, so
            // the activity cannot tell these results apart by that value.
            EditStoreIntent(storeId, pageId, blockId, editPageFormType)
                .executeForResult(
                    activity!!,
                    238
                )
        }
    }

    private fun showEditPage(storeId: String, pageId: String, blockId: String?) {
        if (activity.isAlive()) {
            EditStoreIntent(storeId, pageId, blockId, EditStoreDestination.PAGE)
                .executeForResult(
                    activity!!,
                    238
                )
        }
    }

    private fun showEditInfo(storeId: String) {
        if (activity.isAlive()) {
            // Info, pages and moderation-error editing pass only the store id and a destination,
            // leaving page and block to the intent's defaults.
            EditStoreIntent(storeId, destination = EditStoreDestination.INFO)
                .executeForResult(
                    activity!!,
                    238
                )
        }
    }

    private fun showEditPages(storeId: String) {
        if (activity.isAlive()) {
            EditStoreIntent(storeId, destination = EditStoreDestination.PAGES)
                .executeForResult(
                    activity!!,
                    238
                )
        }
    }

    private fun showModerationErrors(storeId: String) {
        if (activity.isAlive()) {
            EditStoreIntent(storeId, destination = EditStoreDestination.MODERATION_ERRORS)
                .executeForResult(
                    activity!!,
                    238
                )
        }
    }
}

/**
 * These values match the literal tags used for store pages and for the two fast-filter placements
 * above.
 */
const val FRAGMENT_STORE_PAGE = "store_page_fragment"
const val FRAGMENT_FAST_FILTER = "fast_filter"
const val FRAGMENT_SEARCH_FAST_FILTER = "search_fast_filter"

/**
 * Replaces the content of the store container with fade animations, tagging the fragment with its
 * simple class name; for example a StoreShowCaseFragment is tagged "StoreShowCaseFragment".
 * Reordering is allowed, and the commit tolerates state loss.
 */
internal fun FragmentManager.replaceFragmentWithAnimation(
    fragment: Fragment,
    withBackStack: Boolean = true
) = beginTransaction()
    .setReorderingAllowed(true)
    .setCustomAnimations(
        R.anim.fade_in_150,
        R.anim.fade_out_150,
        R.anim.fade_in_150,
        R.anim.fade_out_150
    )
    .replace(com.selmetec.youla.store.R.id.container, fragment, fragment::class.java.simpleName)
    .also {
        // By default the replace is pushed on the back stack under the same class name; passing
        // false leaves nothing for Back to pop.
        if (withBackStack)
            it.addToBackStack(fragment::class.java.simpleName)
    }.commitAllowingStateLoss()
