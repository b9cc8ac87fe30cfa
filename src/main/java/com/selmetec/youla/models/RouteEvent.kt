/*
 * Defines the closed set of route events that screens emit and a router consumes, each subclass
 * carrying as read-only vals the arguments needed to open a screen or perform an action. A
 * consumer can match with `when`, or call the is* helpers, which run a block only when the event
 * is the matching subclass and otherwise do nothing. Most subclasses are plain classes compared by
 * identity. The data classes compare by their fields, and GroupUnarchiveScreen is a single shared
 * object.
 */
package com.selmetec.youla.models

import android.os.Bundle
import android.view.View
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.chooseproduct.ChooseProductType
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.entity.BundleEntity
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.views.RoundedDialog
import org.json.JSONObject

/**
 * Being sealed, its direct subclasses must live in this package and module, so a `when` over
 * RouteEvent can be checked for exhaustiveness.
 */
sealed class RouteEvent : YRouteEvent {

    //START category branch

    class ChangeFilter constructor(val focusFieldId: Long = -1L,
                                   val isFromStore: Boolean = false,
                                   val storeId: String = ""
    ) : RouteEvent()

    /**
     * The category may be null, so handlers must cope with a filter opened without a category.
     */
    class FiltersCategory constructor(val category: Category?) : RouteEvent()

    //END category branch

    class Action constructor(val action: YAction) : RouteEvent()
    /**
     * This and PrevStoryGroup carry no data; the type alone tells the handler which way to step
     * through story groups.
     */
    class NextStoryGroup : RouteEvent()
    class PrevStoryGroup : RouteEvent()
    class ChooseProductScreen constructor(val type: ChooseProductType) : RouteEvent()
    class ChooseProductResult constructor(
        val productId: String,
        val name: String,
        val picUrl: String) : RouteEvent()
    class CreateStory constructor(val contentSource: ContentSource) : RouteEvent()
    class PayForStories constructor(val searchId: String?) : RouteEvent()
    /**
     * Only groupId is required; view, previewsIdentityHash and searchId may be null, and position
     * defaults to null when omitted.
     */
    class WatchStory constructor(
        val groupId: String,
        val view: View?,
        val previewsIdentityHash: Int?,
        val searchId: String?,
        val position: Int? = null
    ) : RouteEvent()

    /**
     * The route is passed as a raw JSONObject, so its keys are read by whoever handles this event,
     * together with refererCode.
     */
    class RouteJsonAction constructor(val routeJson: JSONObject, val refererCode: Int) : RouteEvent()
    class AppSettings : RouteEvent()
    class TimeSettings : RouteEvent()
    class AppInGooglePlay : RouteEvent()
    class OpenFeedAndScrollImmediately : RouteEvent()
    class StartRecognition: RouteEvent()
    /**
     * newPrice is a Long, and sourceScreen may be null when the caller has no analytics source.
     */
    class RepublishWithNewPrice constructor(
        val newPrice: Long,
        val sourceScreen: SourceScreen?
    ) : RouteEvent()
    class RecognitionOnboarding : RouteEvent()
    class Recognition constructor(val contentSource: ContentSource) : RouteEvent()
    class InfoDialog constructor(val data: RoundedDialog.DialogData) : RouteEvent()

    // Each is* helper runs the block only when this event is of the matching type.
    inline fun isFilterEvent(block: (ChangeFilter) -> Unit) {
        if (this is ChangeFilter) block(this)
    }

    /**
     * Because the helper is inline, the block may use a non-local return that exits the caller's
     * function, for example `isProductEvent { open(it.intent); return }`.
     */
    inline fun isProductEvent(block: (ProductScreen) -> Unit) {
        if (this is ProductScreen) block(this)
    }

    inline fun isTabEvent(block: (Tab) -> Unit) {
        if (this is Tab) block(this)
    }

    inline fun isInfoBlockEvent(block: (ToWebViewFromInfoBlock) -> Unit) {
        if (this is ToWebViewFromInfoBlock) block(this)
    }

    /**
     * Unlike the inline helpers, this one is a regular function, so its block is a real lambda and
     * cannot return from the enclosing function.
     */
    fun isBundleEvent(block: (BundlesScreen) -> Unit) {
        if (this is BundlesScreen) block(this)
    }

    fun isSearch(block: (SearchQuery) -> Unit) {
        if (this is SearchQuery) block(this)
    }

    fun isCategoryList(block: (CategoryList) -> Unit) {
        if (this is CategoryList) block(this)
    }

    inline fun isSearchResult(block: (SearchResult) -> Unit) {
        if (this is SearchResult) block(this)
    }

    inline fun isCategoryResult(block: (CategoryResult) -> Unit) {
        if (this is CategoryResult) block(this)
    }

    inline fun isProfile(block: (Profile) -> Unit) {
        if (this is Profile) block(this)
    }

    inline fun isBack(block: (Back) -> Unit) {
        if (this is Back) block(this)
    }

    inline fun isCarouselProducts(block: (CarouselProductsList) -> Unit) {
        if (this is CarouselProductsList) block(this)
    }

    inline fun isCarouselAction(block: (CarouselAction) -> Unit) {
        if (this is CarouselAction) block(this)
    }

    inline fun isDeliveryData(block: (DeliveryData) -> Unit) {
        if (this is DeliveryData) block(this)
    }

    inline fun isClose(block: (Close) -> Unit) {
        if (this is Close) block(this)
    }

    inline fun isActionEvent(block: (Action) -> Unit) {
        if (this is Action) block(this)
    }

    inline fun isShowUserProfile(block: (ShowUser) -> Unit) {
        if (this is ShowUser) block(this)
    }

    inline fun isLogin(block: (Login) -> Unit) {
        if (this is Login) block(this)
    }

    fun isGroupUnarchiveScreen(block: (GroupUnarchiveScreen) -> Unit) {
        if (this is GroupUnarchiveScreen) block(this)
    }

    fun isPortfoliosScreen(block: (PortfoliosScreen) -> Unit) {
        if (this is PortfoliosScreen) block(this)
    }

    /**
     * Matches only the nested UiTest subclass, not any other Debug event.
     */
    fun isDebugUiTestEvent(block: (Debug.UiTest) -> Unit) {
        if (this is Debug.UiTest) block(this)
    }

    fun isCreateStory(block: (CreateStory) -> Unit) {
        if (this is CreateStory) block(this)
    }

    fun isWatchStory(block: (WatchStory) -> Unit) {
        if (this is WatchStory) block(this)
    }

    fun isPayForStories(block: (PayForStories) -> Unit) {
        if (this is PayForStories) block(this)
    }

    fun isOpenFeedAndScrollImmediately(block: (OpenFeedAndScrollImmediately) -> Unit) {
        if (this is OpenFeedAndScrollImmediately) block(this)
    }

    fun isStartRecognition(block: (StartRecognition) -> Unit) {
        if (this is StartRecognition) block(this)
    }

    inline fun isRecognition(block: (Recognition) -> Unit) {
        if (this is Recognition) block(this)
    }

    inline fun isRecognitionOnboarding(block: (RecognitionOnboarding) -> Unit) {
        if (this is RecognitionOnboarding) block(this)
    }

    inline fun isRealtyMap(block: (ToRealtyMap) -> Unit) {
        if (this is ToRealtyMap) block(this)
    }

    /**
     * The private constructor means only classes nested here can extend Debug; UiTest is its only
     * subclass.
     */
    abstract class Debug private constructor() : RouteEvent() {
        class UiTest: Debug()
    }

    /**
     * As a data class, two CategoryList events with equal categories are equal, and the default
     * null category compares equal to another null one.
     */
    data class CategoryList(val category: Category? = null) : RouteEvent()

    data class ProductScreen(val intent: ProductIntent) : RouteEvent()

    /**
     * The View takes part in equals and hashCode, so two events are equal only when their bundles
     * are equal and both refer to the same view instance.
     */
    data class BundlesScreen(val bundle: BundleEntity, val view: View) : RouteEvent()

    class Profile(val action: YAction? = null) : RouteEvent()

    class PortfoliosScreen : RouteEvent()

    /**
     * index is stored as given, with no check that it falls inside images.
     */
    data class PortfolioPhotoWatchScreen(val images: List<FeatureImage>, val index: Int) : RouteEvent()

    //Delivery
    class DeliveryData constructor(val type:  String) : RouteEvent()
    /**
     * A singleton, so every emission is the same instance and an `is` check and `==` give the same
     * answer.
     */
    object GroupUnarchiveScreen: RouteEvent()

    //photo
    class PhotoFromCamera constructor(val position: Int): RouteEvent()
    /**
     * position and maxPhotosCount are plain Ints with no range check here.
     */
    class PhotoFromGallery constructor(val position: Int, val maxPhotosCount: Int): RouteEvent()

    //Video
    class VideoFromCamera: RouteEvent()
    class MediaFromGallery constructor(val position: Int, val maxItemsCount: Int): RouteEvent()

    //Portfolios
    class PortfolioScreen constructor(val categoryId: String, val categoryName: String?) : RouteEvent()

    class UpdateDimensions constructor(val delivery: Delivery) : RouteEvent()

    class CarouselProductsList constructor(val item: CarouselMeta) : RouteEvent()
    /**
     * Equality follows the wrapped tab click, so two Tab events for equal clicks compare equal.
     */
    data class Tab(val tab: YUIEvent.Click.Tab) : RouteEvent()
    /**
     * Back is a plain class with no fields, so two Back instances are never equal; match it by
     * type, as isBack does.
     */
    class Back : RouteEvent()

    class CarouselAction constructor(val actionJson: JSONObject, val sourceScreen: SourceScreen) : RouteEvent()
    class ShowUser constructor(val owner: LocalUser, val sourceView: String) : RouteEvent()
    class Login constructor(val action: YAction) : RouteEvent()
    /**
     * The bundle defaults to null, letting a screen be closed without passing a result.
     */
    class Close constructor(val bundle: Bundle? = null) : RouteEvent()
    class Copy constructor(val value: String, val toastMessage: String) : RouteEvent()
    class Link constructor(val link: String) : RouteEvent()
    class WebViewScreen constructor(val title: String, val url: String) : RouteEvent()
    class SearchQuery @JvmOverloads constructor(val search: String? = null) : RouteEvent()
    class CategoryResult @JvmOverloads constructor(val byDeepLink: Boolean = false) : RouteEvent()
    class SearchResult @JvmOverloads constructor(val byDeepLink: Boolean = false) : RouteEvent()
    /**
     * Three of the five fields take part in equality as non-null values, while sysInfo and
     * analyticsParam may be null and still compare.
     */
    data class ToWebViewFromInfoBlock(val title: String, val url: String,
                                      val sysInfo: String?, val source: Int,
                                      val analyticsParam: String?) : RouteEvent()

    class SavePaymentAlert : RouteEvent()

    /**
     * Carries no data; isRealtyMap runs its block only for this type.
     */
    class ToRealtyMap : RouteEvent()
}
