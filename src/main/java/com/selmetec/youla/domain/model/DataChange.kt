package com.selmetec.youla.domain.model

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Each DataChange subclass reports one of these as id; keep them distinct so an id names one
 * change type.
 */
const val ID_PRODUCT_CHANGES =      111
const val ID_ADVERT_CHANGES =       112
const val ID_ERROR_CHANGES =        113
const val ID_REFRESH =              114
const val ID_FAVORITES =            115
const val ID_LOADING_SUCCESS =      116
const val ID_SEARCH_SAVED_CHANGED = 117
const val ID_RELEVANT_WIDGET_HIDE = 118
const val ID_BUNDLE_AD_CLOSE = 119
const val ID_CAROUSEL_CHANGED = 120
const val ID_PRODUCTS_CHANGED = 121
const val ID_LOCATION_CHANGED = 122
const val ID_POPULAR_CATEGORY_AD_CLOSE = 123

/**
 *  Specifies parameters that provide
 *  changes inside feed items
 */
sealed class DataChange {

    /**
     * Specifies id of the change type
     */
    abstract val id: Int

    /**
     * Feed has been changed
     */
    data class FeedItems(val items: List<AdapterItem>) : DataChange() {
        override val id: Int
            get() = ID_PRODUCT_CHANGES
    }

    /**
     * Advert page has been loaded
     */
    class NativeAdvertPageLoaded : Refresh() {
        /**
         * Extends Refresh, so `is Refresh` checks also match it, though its id is
         * ID_ADVERT_CHANGES.
         */
        override val id: Int
            get() = ID_ADVERT_CHANGES
    }

    /**
     * Loading has been changed
     */
    abstract class Loading : DataChange() {

        /**
         * Not a data class, so two Success instances are never equal.
         */
        class Success : Loading() {
            override val id: Int
                get() = ID_LOADING_SUCCESS
        }

        /**
         * [pageNumber] specifies the page number on which error occurred.
         */
        data class Error(val error: Throwable, val pageNumber: Int) : Loading() {
            override val id: Int
                get() = ID_ERROR_CHANGES
        }
    }

    /**
     * Feed has been refreshed
     */
    open class Refresh : DataChange() {
        /**
         * Open: subclasses keep ID_REFRESH unless they override it, as NativeAdvertPageLoaded
         * does.
         */
        override val id: Int
            get() = ID_REFRESH
    }

    /**
     * Favorites data has been changed
     */
    data class Favorites(
            val allCachedFavoriteIds: Set<String>,
            val changedFavoriteIds: Collection<String>
    ) : DataChange() {
        override val id: Int
            get() = ID_FAVORITES
    }

    /**
     * Saved search entities was changed
     */
    open class SearchSavedChanged : DataChange() {
        /**
         * Open, so subclasses keep ID_SEARCH_SAVED_CHANGED unless they override it.
         */
        override val id: Int
            get() = ID_SEARCH_SAVED_CHANGED
    }

    /**
     * Relevant widget has been hidden
     */
    class RelevantWidgetHide : DataChange() {
        override val id: Int
            get() = ID_RELEVANT_WIDGET_HIDE
    }

    /**
     * Search bundle ad [bundleId] has been closed
     */
    class BundleAdClose(val bundleId: String) : DataChange() {
        override val id: Int
            get() = ID_BUNDLE_AD_CLOSE
    }

    /**
     * Has no payload; only the id and type tell it apart.
     */
    class CarouselChanged : DataChange() {
        override val id: Int
            get() = ID_CAROUSEL_CHANGED
    }

    /**
     * Products [ids] has been changed
     */
    class ProductsChanged(val ids: Set<String>) : DataChange() {
        override val id: Int
            get() = ID_PRODUCTS_CHANGED
    }

    /**
     * сообщает что локация была изменена
     */
    class LocationChanged : DataChange() {
        override val id: Int
            get() = ID_LOCATION_CHANGED
    }

    /**
     * adId is an Int, while BundleAdClose identifies its ad by a String.
     */
    class PopularCategoryAdClose(val adId: Int) : DataChange() {
        override val id: Int
            get() = ID_POPULAR_CATEGORY_AD_CLOSE
    }
}
