/*
 * Defines the closed set of navigation requests a store screen can emit through the shared
 * RouteEvent type. Each subclass only holds data: its constructor fields carry what the target
 * screen needs, such as store, page and block ids, selections or images. Nothing here performs
 * navigation; a consumer checks the concrete subclass to decide where to go. Several edit routes
 * share a withBackStack flag that defaults to true, so callers opt out rather than in.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.store.edit.presentation.model.StoreEditBlockData

/**
 * Being sealed, a when over StoreRouteEvent with no else branch stops compiling when a new route
 * is added, until that route gets its own branch.
 */
sealed class StoreRouteEvent : RouteEvent {

    class EditInfoStore(val storeId: String) : StoreRouteEvent()
    class EditPagesStore(val storeId: String) : StoreRouteEvent()
    /**
     * This is the one route with an optional requestCode, and it defaults to null when the caller
     * passes none.
     */
    class ProductRoute constructor(val meta: ProductMeta, val requestCode: Int? = null) : StoreRouteEvent()
    class ShowCaseRoute(val storeId: String) : StoreRouteEvent()
    /**
     * This is a class rather than an object, so each emission is a new instance and two UpdateApp
     * events are never the same reference.
     */
    class UpdateApp : StoreRouteEvent()
    class ShowEditStore(val withBackStack: Boolean = true) : StoreRouteEvent()

    class SearchQueryRoute(
        val withPopPrev: Boolean = false,
        val searchPlaceHolder: String? = null
    ) : StoreRouteEvent()

    class ShowSpecializations(
        val title: String,
        val items: List<SelectorBottomSheetItem<StoreSpecialization>>
    ) : StoreRouteEvent()

    class SearchProductsRoute(
        val storeId: String,
        val tabFilterMode: TitleSearchAppBarType,
        val query: String,
        val filterKey: String
    ) : StoreRouteEvent()

    /**
     * The address selector gets its whole setup from this route: the start location, the radius
     * choices and the dialog, search-counter and new-address flags.
     */
    class ShowSelectAddress(
        val title: String,
        val applyButtonText: String,
        val showSearchCounter: Boolean,
        val radiusList: List<SelectableBubbleItem>,
        val addNewAddress: Boolean,
        val startLocation: ExtendedLocation,
        val isDialog: Boolean
    ) : StoreRouteEvent()

    class ImageStore(
        val userImage: ImageEntity
    ) : StoreRouteEvent()

    class RatingRoute constructor(
        val userId: String,
        val title: String
    ) : StoreRouteEvent()

    class FollowerRoute constructor(
        val userId: String
    ) : StoreRouteEvent()

    class ComplaintRoute constructor(
        val userId: String
    ) : StoreRouteEvent()

    class ShowLoginWithSubscribe(
        val userId: String
    ) : StoreRouteEvent()

    class ShowLoginWithAbuse(
        val userId: String
    ) : StoreRouteEvent()

    // The contact routes are nested here but extend StoreRouteEvent directly, not OpenContact
    sealed class OpenContact : StoreRouteEvent() {
        // Although nested, Phone, Site and Address are direct StoreRouteEvent subtypes, so a when
        // over StoreRouteEvent needs a branch for each of them.
        class Phone(val phone: String) : StoreRouteEvent()
        class Site(val site: String) : StoreRouteEvent()
        class Address(
            val pageId: String,
            val blockId: String,
            val addressId: String
        ) : StoreRouteEvent()
    }

    class ShowEditFormPage(
        val storeId: String,
        val pageId: String,
        val blockId: String? = null,
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    /**
     * Unlike ShowEditFormPage, blockId has no default here, so callers must always pass it, even
     * when it is null.
     */
    class ShowEditFormBlock(
        val storeId: String,
        val pageId: String,
        val blockId: String?,
        val blockType: AvailableBlockType,
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    class OpenEditPageName(
        val storeId: String,
        val pageId: String
    ) : StoreRouteEvent()

    class ShowEditFormAddress(
        val data: StoreEditBlockData
    ) : StoreRouteEvent()

    class ShowAddPage(
        val storeId: String
    ) : StoreRouteEvent()

    class GalleryTextImages(
        val images: List<ImageEntity>,
        val currentPosition: Int
    ) : StoreRouteEvent()

    /**
     * selectedIds is a Set, so repeated ids collapse into one entry; ShowTextBlockProductSearch
     * carries the same fields.
     */
    class ShowCarouselCustomSearch(
        val storeId: String,
        val pageId: String,
        val blockType: String,
        val selectedIds: Set<String>,
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    class ShowCarouselCustomSelect(
        val pageId: String,
        val blockId: String?,
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    class ShowTextBlockProductSearch(
        val storeId: String,
        val pageId: String,
        val blockType: String,
        val selectedIds: Set<String>,
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    class ShowStoreEditModerationErrors(
        val storeId: String,
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    class ShowBasicInfo(
        val withBackStack: Boolean = true
    ) : StoreRouteEvent()

    class ShowStorePage(
        val id: String,
        val slug: String
    ) : StoreRouteEvent()
}
