/*
 * Declares the view and presenter contract for the main app catalog screen, extending
 * VKAppsCatalogBaseContract. The presenter loads and reloads sections, updates badges and
 * counters, and handles clicks on apps, categories, web actions and cells. The view renders
 * sections, badges, the something-new button and errors. It also navigates to sections,
 * categories, URLs and apps. The attach and detach hooks default to no-ops on both sides.
 */
package com.vk.superapp.catalog.api

import android.content.Context
import androidx.annotation.CallSuper
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.lists.RecyclerPaginatedView
import com.vk.superapp.api.dto.app.catalog.CustomItem
import com.vk.superapp.api.dto.app.catalog.SectionAppItem
import com.vk.superapp.api.dto.app.catalog.section.AppsCategory
import com.vk.superapp.api.dto.menu.BadgeInfo
import com.vk.superapp.catalog.api.v2.adapter.CatalogItem
import com.vk.superapp.catalog.api.v2.catalog.CatalogBadgeInfoUpdate
import com.vk.superapp.catalog.api.v2.mvp.AnalyticsInfoReceiver
import com.vk.superapp.catalog.api.v2.mvp.AppClickListener
import com.vk.superapp.catalog.api.v2.mvp.CategoryClickListener
import com.vk.superapp.catalog.api.v2.mvp.VKAppsCatalogBaseContract
import com.vk.superapp.catalog.api.v2.mvp.WebActionHandler

interface VKAppsCatalogContract : VKAppsCatalogBaseContract {

    interface View : VKAppsCatalogBaseContract.View<Presenter> {
        var catalogRecycler: RecyclerPaginatedView

        fun showSections(items: List<CatalogItem>, isReload: Boolean, fromCache: Boolean)
        fun updateSections(items: List<CatalogItem>)
        fun showError()

        /**
         * title defaults to null, so a section can be opened by id alone.
         */
        fun openSection(sectionId: String, title: String? = null)
        fun openAllCategories()

        fun updateBadge(uid: String, isBadgeAllowed: Boolean, badgeInfo: BadgeInfo)
        fun updateCounters(update: CatalogBadgeInfoUpdate)
        fun showSomethingNewButton(text: String, scrollPositionOnClick: Int)
        fun hideSomethingNewButton()
        fun showAppLoadingError()
        fun openUrl(url: String)
        fun openApp(app: WebApiApplication, webViewUrl: String)
        fun showDefaultStubs()
        fun openCategory(category: AppsCategory)
        /**
         * Unlike the presenter's parameterless onViewCreated, this takes the root view and a
         * context; analyticsInfoReceiver defaults to null.
         */
        fun onViewCreated(view: android.view.View, context: Context, analyticsInfoReceiver: AnalyticsInfoReceiver? = null)
        fun scrollToTop()

        override fun onAttach(context: Context) {}
    }

    interface Presenter : VKAppsCatalogBaseContract.Presenter, AppClickListener, CategoryClickListener, WebActionHandler {
        /**
         * Nullable, so presenter code must handle the case where no receiver has been set.
         */
        var analyticsInfoReceiver: AnalyticsInfoReceiver?

        fun onViewCreated()
        fun reloadCatalog()
        /**
         * isBadgeAllowed may be null here, but the view's updateBadge takes a non-null value.
         */
        fun updateItemBadgeInfo(uid: String, isBadgeAllowed: Boolean?, updatedBadgeInfo: BadgeInfo)
        fun updateCounters(update: CatalogBadgeInfoUpdate)
        fun onHorizontalCellItemClicked(item: SectionAppItem, sectionTrackCode: String, innerIndex: Int)
        fun onCustomItemClicked(item: CustomItem, sectionTrackCode: String, innerIndex: Int)

        override fun onAttach() {}
        override fun onDetach() {}

        @CallSuper
        override fun onDestroyView() = super.onDestroyView()
    }
}
