/*
 * Models navigation requests as a sealed hierarchy of RouteEvent types, each subtype carrying the
 * arguments its destination needs. A consumer receives a YRouteEvent and calls the isX helpers one
 * after another. Each helper runs its block only when the event is exactly that subtype, and
 * passes the event already cast. The checked subtypes have no subtype links between them, so for
 * one event at most one helper block runs. OpenUrl, WebViewScreen, TimeSettings,
 * OpenCreateProductScreen and OpenAddProductScreen have no helper and need a direct type check.
 */
package com.selmetec.youla.main.navigation

import android.os.Bundle
import android.view.View
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import com.selmetec.youla.filters.api.domain.model.FilterSource
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionRouteEvent
import org.json.JSONObject

/**
 * Because the class is sealed, a when over YRouteEvent can be exhaustive, and adding a subtype
 * stops such a when from compiling until the new case is handled; the isX helpers give no such
 * check.
 */
sealed class YRouteEvent : RouteEvent {
    /**
     * The base Action type is written with its full name here and in Action below, because inside
     * YRouteEvent the bare name Action resolves to the nested Action subtype.
     */
    class Login(val action: com.selmetec.youla.base.action.api.model.base.Action, val sourceScreen: SourceScreen) : YRouteEvent()
    /**
     * Tab, StartCategoryList, ProductScreen and BundlesScreen are data classes, so two of them
     * with equal fields compare equal. Every other subtype uses identity equality, so two
     * separately created Back events are not equal.
     */
    data class Tab(val id: Int) : YRouteEvent()
    class OpenFeed(val scrollImmediately: Boolean) : YRouteEvent()
    class Profile(val action: YAction? = null) : YRouteEvent()
    class SearchQuery(val search: String? = null) : YRouteEvent()
    class Close(val bundle: Bundle? = null) : YRouteEvent()
    data class StartCategoryList(val category: Category? = null) : YRouteEvent()
    class CategoryResult(val fromAction: Boolean = false) : YRouteEvent()
    class TimeSettings : YRouteEvent()
    data class ProductScreen(val intent: ProductIntent) : YRouteEvent()
    data class BundlesScreen(val bundle: BundleEntity, val view: View) : YRouteEvent()
    class CarouselProductsList(val item: CarouselMeta) : YRouteEvent()
    class Logout : YRouteEvent()
    class CategorySearchResult(val fromAction: Boolean = false) : YRouteEvent()
    class CategoryList : YRouteEvent()
    class Back: YRouteEvent()
    class OpenUrl(val url: String) : YRouteEvent()
    class SearchQueryFromMain : YRouteEvent()
    class OpenCreateProductScreen: YRouteEvent()
    class OpenAddProductScreen(val categorySlug: String): YRouteEvent()
    class CarouselAction(val actionJson: JSONObject, val source: Source, val carouselType: String? = null) : YRouteEvent()
    /**
     * focusFieldId defaults to -1 when the caller gives none, while source and suggestedCategories
     * have no default and must be passed.
     */
    class ChangeFilter(val focusFieldId: Long = -1L,
                       val source: FilterSource,
                       val suggestedCategories: List<String>) : YRouteEvent()
    class Action(val action: com.selmetec.youla.base.action.api.model.base.Action) : YRouteEvent()
    class ToRealtyMap : YRouteEvent()
    class DeliveryData(val type: String) : YRouteEvent()
    class WebViewScreen(val title: String, val url: String) : YRouteEvent()
    /**
     * Debug groups UiTest under a nested sealed type. isDebugUiTestEvent checks for UiTest itself,
     * so another Debug subtype added later would not trigger it.
     */
    sealed class Debug : YRouteEvent() {
        class UiTest : Debug()
    }

    /**
     * For example, with Login(action, screen) as the event, isLogin calls block with that Login,
     * while isTabEvent, isBack and the other helpers return without doing anything.
     */
    fun isLogin(block: (Login) -> Unit) {
        if (this is Login) {
            block(this)
        }
    }

    fun isTabEvent(block: (Tab) -> Unit) {
        if (this is Tab) {
            block(this)
        }
    }

    fun isOpenFeed(block: (OpenFeed) -> Unit) {
        if (this is OpenFeed) {
            block(this)
        }
    }

    fun isProfile(block: (Profile) -> Unit) {
        if (this is Profile) {
            block(this)
        }
    }

    fun isShowUserProfile(block: (SubscriptionRouteEvent.ShowUser) -> Unit) {
        // No event of this hierarchy is a ShowUser, so the block is never called
    }

    fun isSearch(block: (SearchQuery) -> Unit) {
        if (this is SearchQuery) {
            block(this)
        }
    }

    fun isClose(block: (Close) -> Unit) {
        if (this is Close) {
            block(this)
        }
    }

    fun isStartCategoryList(block: (StartCategoryList) -> Unit) {
        if (this is StartCategoryList) {
            block(this)
        }
    }

    fun isCategoryResult(block: (CategoryResult) -> Unit) {
        if (this is CategoryResult) {
            block(this)
        }
    }

    fun isProductEvent(block: (ProductScreen) -> Unit) {
        if (this is ProductScreen) {
            block(this)
        }
    }

    fun isBundleEvent(block: (BundlesScreen) -> Unit) {
        if (this is BundlesScreen) {
            block(this)
        }
    }

    fun isCarouselProducts(block: (CarouselProductsList) -> Unit) {
        if (this is CarouselProductsList) {
            block(this)
        }
    }

    fun isDebugUiTestEvent(block: (Debug.UiTest) -> Unit) {
        if (this is Debug.UiTest) {
            block(this)
        }
    }

    fun isLogout(block: (Logout) -> Unit) {
        if (this is Logout) {
            block(this)
        }
    }

    fun isCategorySearchResult(block: (CategorySearchResult) -> Unit) {
        if (this is CategorySearchResult) {
            block(this)
        }
    }

    fun isCategoryList(block: (CategoryList) -> Unit) {
        if (this is CategoryList) {
            block(this)
        }
    }

    fun isBack(block: (Back) -> Unit) {
        if (this is Back) {
            block(this)
        }
    }

    fun isSearchQueryFromMain(block: (SearchQueryFromMain) -> Unit) {
        if (this is SearchQueryFromMain) {
            block(this)
        }
    }

    /**
     * The raw JSONObject, Source and optional carouselType are handed to the block unchanged; this
     * class does no parsing of actionJson.
     */
    fun isCarouselAction(block: (CarouselAction) -> Unit) {
        if (this is CarouselAction) {
            block(this)
        }
    }

    fun isFilterEvent(block: (ChangeFilter) -> Unit) {
        if(this is ChangeFilter) {
            block(this)
        }
    }

    fun isActionEvent(block: (Action) -> Unit) {
        if(this is Action) {
            block(this)
        }
    }

    fun isRealtyMap(block: (ToRealtyMap) -> Unit) {
        if(this is ToRealtyMap) {
            block(this)
        }
    }

    /**
     * DeliveryData's type is a plain String, passed to the block without any check on its value.
     */
    fun isDeliveryData(block: (DeliveryData) -> Unit) {
        if(this is DeliveryData) {
            block(this)
        }
    }
}
