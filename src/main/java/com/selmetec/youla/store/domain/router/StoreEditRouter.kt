/*
 * Turns store-editing route events into navigation on whichever BaseActivity is currently
 * attached: fragment swaps in the container, dialogs, external screens and the market intent.
 * Callers attach the activity, then subscribe the image picker and push RouteEvents through
 * accept. Results travel back two ways: picked files and chosen specializations are emitted on
 * processor, and activity results for the address and product request codes are forwarded to the
 * fragment currently in the container. Every navigation step first checks that the attached
 * activity is present and alive and does nothing otherwise, and detachActivity clears that
 * reference together with any open bottom sheet.
 */
package com.selmetec.youla.store.domain.router

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.utils.ktx.hideSoftKeyboard
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetDialog
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.di.scope.payments.StoreScope
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.filters.api.presentation.FastFiltersFragmentProvider
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.media_picker.MediaPickerSingleResponse
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.store.R
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.models.StoreSpecialization
import com.selmetec.youla.store.edit.add_address.presentation.fragment.createStoreEditAddAddressFragment
import com.selmetec.youla.store.edit.carousel_block.presentation.fragment.createStoreEditProductListBlockFragment
import com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.createStoreEditContactInfoBlockFragment
import com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.createStoreEditGalleryTextBlockFragment
import com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment
import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment
import com.selmetec.youla.store.edit.presentation.dialog.createStoreEditPageNameDialogFragment
import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageData
import com.selmetec.youla.store.edit.presentation.model.StoreEditPageNameData
import com.selmetec.youla.store.edit.product_search.presentation.fragment.createStoreEditProductSearchFragment
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSearchData
import com.selmetec.youla.store.edit.product_select.domain.model.StoreEditProductSelectData
import com.selmetec.youla.store.edit.product_select.presentation.fragment.createStoreEditProductSelectFragment
import com.selmetec.youla.store.edit.presentation.fragment.createStoreEditListBlocksFragment
import com.selmetec.youla.store.edit.text_block.presentation.fragment.createStoreEditTextBlockFragment
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import timber.log.Timber
import androidx.fragment.app.FragmentManager

/**
 * Store-scoped, so one instance outlives single activity instances and must be attached and
 * detached around each one; accept is the RxJava Consumer entry point for route events.
 */
@StoreScope
class StoreEditRouter @Inject constructor(
    private val mediaPicker: MediaPicker,
    private val schedulersFactory: SchedulersFactory,
    private val externalRouter: StoreExternalRouter,
    private val marketIntentProvider: MarketIntentProvider,
    private val fastFiltersProvider: FastFiltersFragmentProvider
) : Consumer<RouteEvent> {
    /**
     * Nullable so the router holds no activity between detach and the next attach; each action
     * re-reads it and runs only when it is alive.
     */
    private var activity: BaseActivity? = null
    /**
     * The only specialization selector that may be open at a time; kept so it can be dismissed
     * before a new one opens and on detach.
     */
    private var bottomSheetDialog: SelectorBottomSheetDialog<StoreSpecialization>? = null
    private val uiEventProcessor = PublishProcessor.create<UIEvent>()

    /**
     * A PublishProcessor only delivers to current subscribers, so UI events emitted while nobody
     * listens are lost.
     */
    val processor: Flowable<UIEvent> = uiEventProcessor

    /**
     * Grid position the next picked image belongs to; DEFAULT_POSITION (-1) means no picker
     * request is pending.
     */
    private var pendingPickerPosition: Int = DEFAULT_POSITION

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    /**
     * Dismissing the bottom sheet here keeps it from outliving the activity it was shown in.
     */
    fun detachActivity() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        activity = null
    }

    /**
     * Only the select-address and product-from-feed codes are forwarded, and they go to the
     * fragment whose tag matches the fragment now in the container. Other codes are ignored here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_ADDRESS_REQUEST_CODE
            || requestCode == REQUEST_CODE_PRODUCT_FROM_FEED
        ) {
            activity?.takeIf { it.isAlive() }?.run {
                supportFragmentManager.findFragmentByTag(getCurrentFragmentTag())
                    ?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Keeps the pending position across recreation so a picker result arriving afterwards is still
     * matched to its slot; subscribeImagePicker reads it back.
     */
    fun saveState(outState: Bundle) {
        outState.putInt(KEY_POSITION, pendingPickerPosition)
    }

    /**
     * Must be called after attachActivity, because the response subscription is only made when the
     * attached activity is alive. Restores the pending position first, falling back to -1 when
     * there is no saved state or no key.
     */
    fun subscribeImagePicker(activity: BaseActivity, savedInstanceState: Bundle?) {
        pendingPickerPosition = savedInstanceState?.getInt(KEY_POSITION, DEFAULT_POSITION) ?: DEFAULT_POSITION
        activity.initMediaPicker(mediaPicker, FOLDER_NAME)

        // Subscription is bound to the attached activity, not the passed one
        this.activity
            ?.takeIf { it.isAlive() }
            ?.apply {
                // The subscription is added to the activity's disposables, so its lifetime follows
                // that activity rather than this scoped router.
                disposables += mediaPicker.responseObservable()
                    .observeOn(schedulersFactory.main)
                    .subscribe {
                        // Only single-file responses produce an event. Any other response type is
                        // consumed without emitting anything.
                        when (it) {
                            is MediaPickerSingleResponse -> {
                                val file = it.file
                                val mimeType = it.mimeType
                                // A response with no pending request, for example position -1, is
                                // dropped rather than emitted with an invalid position.
                                if (pendingPickerPosition != DEFAULT_POSITION) {
                                    uiEventProcessor.onNext(
                                        BaseUiEvent.LocalFilePicked(listOf(file), pendingPickerPosition)
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                        // Reset after every response, handled or not, so a later response without
                        // a fresh PhotoFromImagePicker request is ignored.
                        pendingPickerPosition = DEFAULT_POSITION
                    }
            }
    }

    /**
     * The when is used as a statement, so route events not listed here are silently ignored.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            // Открытие списка страниц магазина для редактрирования
            is StoreRouteEvent.ShowEditStore -> showPagesList(route.withBackStack)
            is StoreRouteEvent.ShowBasicInfo -> showStoreEdit(route.withBackStack)
            // Открытие формы редактирования блоков страницы
            is StoreRouteEvent.ShowEditFormPage -> showBlocksList(
                route.storeId,
                route.pageId,
                route.blockId,
                route.withBackStack
            )
            // Открытие формы редактирования блока
            is StoreRouteEvent.ShowEditFormBlock -> showBlockForm(
                route.storeId,
                route.pageId,
                route.blockId,
                route.blockType,
                route.withBackStack
            )
            // Открытие формы редактирования адреса
            is StoreRouteEvent.ShowEditFormAddress -> showAddressForm(route.data)
            is StoreRouteEvent.ShowSelectAddress -> showSelectAddress(route)
            is StoreRouteEvent.ShowCarouselCustomSelect -> showProductSelect(route.pageId, route.blockId, route.withBackStack)
            is StoreRouteEvent.ShowCarouselCustomSearch -> showProductSearch(route.storeId, route.pageId, route.blockType, route.selectedIds, route.withBackStack)
            is StoreRouteEvent.ShowSpecializations -> showSpecializations(route.title, route.items)
            // Запускам screen picker
            is BaseRouteEvent.PhotoFromImagePicker -> {
                // The position must be stored before the picker opens, because the response
                // subscription reads it to tag the picked file.
                this.pendingPickerPosition = route.position
                this.mediaPicker.requestPicker(ImagePickerConfiguration(ImagePickerConfiguration.ContentType.Images))
            }
            is BaseRouteEvent.PhotoWatch -> showPhotoWatchScreen(route)
            is BaseRouteEvent.WebView -> showWebView(route)
            is BaseRouteEvent.Back -> goBack()
            is StoreRouteEvent.ShowAddPage -> showPageNameDialog(route.storeId, null)
            is StoreRouteEvent.OpenEditPageName -> showPageNameDialog(route.storeId, route.pageId)
            is StoreRouteEvent.UpdateApp -> openMarket()
            is StoreRouteEvent.ProductRoute -> showProductScreen(route)
            is StoreRouteEvent.ShowTextBlockProductSearch ->
                showProductSearch(route.storeId, route.pageId, route.blockType, route.selectedIds, route.withBackStack)
            is StoreRouteEvent.ShowStoreEditModerationErrors -> showModerationErrors(route.withBackStack)
        }
    }

    private fun showWebView(route: BaseRouteEvent.WebView) {
        activity?.takeIf { it.isAlive() }?.run {
            externalRouter.showWebView(this, route.url)
        }
    }

    private fun showPhotoWatchScreen(route: BaseRouteEvent.PhotoWatch) {
        activity?.takeIf { it.isAlive() }?.run {
            externalRouter.showPhotoWatch(this, route.images, route.index)
        }
    }

    private fun showProductScreen(route: StoreRouteEvent.ProductRoute) {
        activity?.takeIf { it.isAlive() }?.run {
            // The request code comes from the event itself, not from this router's constants.
            val requestCode = route.requestCode
            externalRouter.showProduct(this, route.meta, requestCode)
        }
    }

    private fun goBack() {
        activity?.takeIf { it.isAlive() }?.run {
            // The keyboard is hidden before back navigation so it does not stay open over the
            // previous screen.
            hideSoftKeyboard()
            onBackPressed()
        }
    }

    private fun showSelectAddress(event: StoreRouteEvent.ShowSelectAddress) {
        activity?.takeIf { it.isAlive() }?.run {
            // Uses SELECT_ADDRESS_REQUEST_CODE so the result comes back through onActivityResult
            // and is passed on to the current container fragment.
            externalRouter.showSelectAddress(
                this,
                SELECT_ADDRESS_REQUEST_CODE,
                event.title,
                event.applyButtonText,
                event.showSearchCounter,
                event.radiusList,
                event.addNewAddress,
                event.startLocation,
                event.isDialog
            )
        }
    }

    private fun showSpecializations(
        title: String,
        items: List<SelectorBottomSheetItem<StoreSpecialization>>
    ) {
        // Any previous selector is dismissed first, so reopening replaces the dialog instead of
        // stacking a second one.
        activity?.takeIf { it.isAlive() }?.apply {
            bottomSheetDialog?.dismiss()
            bottomSheetDialog = SelectorBottomSheetDialog<StoreSpecialization>(this).apply {
                setItems(items)
                setTitle(title)
                // Each selection is re-emitted on processor as SpecializationSelect. The
                // subscription is registered with the dialog under SPEC_DISPOSE_KEY, so its
                // lifetime follows that dialog.
                addDisposable(
                    SPEC_DISPOSE_KEY,
                    this.selectedObservable.subscribe { specialization ->
                        uiEventProcessor.onNext(StoreEditUIEvent.SpecializationSelect(specialization))
                    }
                )
            }.also {
                it.show()
            }
        }
    }

    private fun showProductSearch(
        storeId: String,
        pageId: String,
        blockType: String,
        selectedIds: Set<String>,
        withBackStack: Boolean
    ) {
        activity?.takeIf { it.isAlive() }?.run {
            val fragment = createStoreEditProductSearchFragment(
                blockType,
                StoreEditProductSearchData(
                    pageId = pageId,
                    blockType = blockType,
                    selectedIds = selectedIds
                )
            )
            // The fragment replaces the container content first; the filter panel can only be
            // attached once that transaction has run.
            supportFragmentManager.replaceStoreFragment(fragment, withBackStack = withBackStack)
            attachSearchFilter(storeId, fragment)
        }
    }

    /**
     * Nests the fast-filters fragment inside the given search fragment. Pending activity
     * transactions are executed first so the search fragment is attached before its
     * childFragmentManager is used. Returns the activity, or null when none is alive.
     */
    private fun attachSearchFilter(storeId: String, fragment: Fragment) = activity?.takeIf { it.isAlive() }?.apply {
        supportFragmentManager.executePendingTransactions()
        val filtersFragment = fastFiltersProvider.provide(FilterSource.STORE_EDIT, storeId, false)
        val transaction = fragment
            .childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fast_filters_container,
                filtersFragment,
                "edit_product_search_filter"
            )
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, at the cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss()
        // Runs the child transaction immediately, so the filters fragment is in place when this
        // method returns.
        fragment.childFragmentManager
            .executePendingTransactions()
    }

    private fun showProductSelect(pageId: String, blockId: String?, withBackStack: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            val fragment = createStoreEditProductSelectFragment(StoreEditProductSelectData(pageId, blockId))
            supportFragmentManager.replaceStoreFragment(fragment, withBackStack = withBackStack)
        }
    }

    private fun showModerationErrors(withBackStack: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            // withBackStack is passed positionally here, so the fragment goes on the back stack
            // only when the event asks for it.
            supportFragmentManager.replaceStoreFragment(StoreEditModerationErrorsFragment(), withBackStack)
        }
    }

    private fun showBlocksList(storeId: String, pageId: String, blockId: String?, withBackStack: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            val fragment = createStoreEditListBlocksFragment(
                StoreEditPageData(
                    storeId = storeId,
                    pageId = pageId,
                    blockId = blockId
                )
            )
            supportFragmentManager.replaceStoreFragment(fragment, withBackStack = withBackStack)
        }
    }

    private fun showBlockForm(
        storeId: String,
        pageId: String,
        blockId: String?,
        blockType: AvailableBlockType,
        withBackStack: Boolean
    ) {
        activity?.takeIf { it.isAlive() }?.run {
            // Shared data for every block form except SINGLE_PRODUCT, which builds its own search
            // data from the block type's slug.
            val data = StoreEditBlockData(pageId, blockId, blockType)
            val fragment =
                when (blockType) {
                    AvailableBlockType.CONTACT -> createStoreEditContactInfoBlockFragment(data)
                    AvailableBlockType.TEXT -> createStoreEditTextBlockFragment(data)
                    AvailableBlockType.PRODUCT_LIST -> createStoreEditProductListBlockFragment(data)
                    // A single-product block is edited through the product search screen, so it
                    // also gets the search filter panel below.
                    AvailableBlockType.SINGLE_PRODUCT ->
                        createStoreEditProductSearchFragment(
                            blockType.slug,
                            StoreEditProductSearchData(
                                pageId = pageId,
                                blockType = blockType.slug,
                                blockId = blockId
                            )
                        )
                    AvailableBlockType.GALLERY_TEXT -> createStoreEditGalleryTextBlockFragment(data)
                    else -> null
                }

            if (fragment == null) {
                Timber.e(IllegalStateException("Try open unknown block type = $blockType"))
            } else {
                supportFragmentManager.replaceStoreFragment(fragment, withBackStack = withBackStack)
                // Only SINGLE_PRODUCT gets the nested filters, because it is the only branch here
                // that builds a product search fragment.
                if (blockType == AvailableBlockType.SINGLE_PRODUCT) {
                    attachSearchFilter(storeId, fragment)
                }
            }
        }
    }

    private fun showPageNameDialog(storeId: String, pageId: String?) {
        activity?.takeIf { it.isAlive() }?.run {
            // The dialog receives the tag of the fragment currently in the container, taken when
            // it opens. The dialog itself is tagged with its class's simple name.
            val fragment = createStoreEditPageNameDialogFragment(StoreEditPageNameData(storeId, pageId, getCurrentFragmentTag()))
            fragment.show(supportFragmentManager, StoreEditPageNameDialogFragment::class.simpleName)
        }
    }

    private fun showAddressForm(data: StoreEditBlockData) {
        activity?.takeIf { it.isAlive() }?.run {
            val fragment = createStoreEditAddAddressFragment(data)
            // No withBackStack argument, so the default of true applies and the address form is
            // always added to the back stack.
            supportFragmentManager.replaceStoreFragment(fragment)
        }
    }

    private fun showPagesList(withBackStack: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            supportFragmentManager.replaceStoreFragment(StoreEditListPagesFragment(), withBackStack)
        }
    }

    private fun showStoreEdit(withBackStack: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            supportFragmentManager.replaceStoreFragment(StoreEditFragment(), withBackStack)
        }
    }

    /**
     * Because replaceStoreFragment tags fragments with their class's simple name, this usually
     * returns that name. It falls back to an empty string when no live activity or container
     * fragment exists.
     */
    private fun getCurrentFragmentTag(): String =
        activity?.takeIf { it.isAlive() }
            ?.let { activity ->
                activity.supportFragmentManager.findFragmentById(R.id.container)?.tag
            } ?: ""

    private fun openMarket() {
        activity?.takeIf { it.isAlive() }
            ?.apply {
                // The market intent is built for this app's own package name, so it opens the
                // app's own listing.
                startActivity(marketIntentProvider.getMarketIntent(packageName))
            }
    }

    companion object {
        /**
         * Both codes are checked in onActivityResult to decide which results get forwarded to the
         * container fragment.
         */
        private const val SELECT_ADDRESS_REQUEST_CODE = 100
        private const val REQUEST_CODE_PRODUCT_FROM_FEED = 101

        private const val SPEC_DISPOSE_KEY = "spec_dispose_key"
        private const val FOLDER_NAME = "store_folder"
        private const val KEY_POSITION = "key_position"
        /**
         * Sentinel for no pending picker request; it is also the fallback when restoring state.
         */
        private const val DEFAULT_POSITION = -1
    }
}

/**
 * Has the same value as REQUEST_CODE_PRODUCT_FROM_FEED, so a result returned with this code is one
 * that onActivityResult forwards.
 */
internal const val SHOW_PRODUCT_REQUEST_CODE = 101

/**
 * Same text as the tag attachSearchFilter gives the fast-filters fragment.
 */
internal const val FRAGMENT_EDIT_PRODUCT_SEARCH_FILTER = "edit_product_search_filter"

 /**
  * Swaps the fragment into the store container with 150 ms fades for both enter/exit and pop. The
  * fragment's simple class name is used as both its tag and its back-stack entry name. The
  * transaction is committed asynchronously with state loss allowed, so callers that need the
  * fragment attached right away must execute pending transactions themselves.
  */
 internal fun FragmentManager.replaceStoreFragment(
     fragment: Fragment,
     withBackStack: Boolean = true
) = beginTransaction()
    .setCustomAnimations(
        com.selmetec.youla.base.design.R.anim.fade_in_150,
        com.selmetec.youla.base.design.R.anim.fade_out_150,
        com.selmetec.youla.base.design.R.anim.fade_in_150,
        com.selmetec.youla.base.design.R.anim.fade_out_150
    )
    .replace(com.selmetec.youla.store.R.id.container, fragment, fragment::class.simpleName)
    .apply {
        if (withBackStack) {
            addToBackStack(fragment::class.simpleName)
        }
    }
    .commitAllowingStateLoss()
