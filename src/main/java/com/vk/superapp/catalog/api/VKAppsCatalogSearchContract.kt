/*
 * Declares the view and presenter contract for searching the app catalog. The presenter reacts to
 * query changes, reloads the search placeholder and clears recent apps. It also handles clicks on
 * apps, categories, tags and web actions. The view shows placeholder sections or search results,
 * general and tag-limit errors, and opens apps or categories.
 */
package com.vk.superapp.catalog.api

import android.content.Context
import androidx.annotation.CallSuper
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.lists.RecyclerPaginatedView
import com.vk.superapp.api.dto.app.catalog.section.AppsCategory
import com.vk.superapp.api.dto.widgets.actions.WebAction
import com.vk.superapp.catalog.api.v2.adapter.CatalogItem
import com.vk.superapp.catalog.api.v2.mvp.AppClickListener
import com.vk.superapp.catalog.api.v2.mvp.CategoryClickListener
import com.vk.superapp.catalog.api.v2.mvp.TagClickListener
import com.vk.superapp.catalog.api.v2.mvp.VKAppsCatalogBaseContract
import com.vk.superapp.catalog.api.v2.mvp.WebActionHandler

interface VKAppsCatalogSearchContract : VKAppsCatalogBaseContract {

    interface View : VKAppsCatalogBaseContract.View<Presenter> {
        var searchRecycler: RecyclerPaginatedView

        fun showSearchPlaceholder(sections: List<CatalogItem>)
        fun showSearchResults(items: List<CatalogItem>, isReload: Boolean)
        fun showError()
        fun clearSearchQuery()

        fun openCategory(category: AppsCategory)
        fun showTagsMaxCountError(maxCount: Int)

        /**
         * The view receives a function that builds the search view from a Context, not a
         * ready-made view.
         */
        fun setSearchViewProvider(searchView: (Context) -> android.view.View)
        fun showAppLoadingError()
        fun openApp(app: WebApiApplication, webViewUrl: String)

        override fun onAttach(context: Context) {}
    }

    interface Presenter : VKAppsCatalogBaseContract.Presenter, AppClickListener, CategoryClickListener, WebActionHandler, TagClickListener {

        fun onViewCreated()
        fun onSearchQueryChanged(query: String)
        fun reloadSearchPlaceholder()
        fun clearRecentApps()

        override fun onAttach() {}
        override fun onDetach() {}

        @CallSuper
        override fun onDestroyView() = super.onDestroyView()

        /**
         * The default throws IllegalStateException, so any call fails unless an implementation
         * overrides it.
         */
        override fun handleShowHint(sectionId: String) = throw IllegalStateException("Not implemented")

        /**
         * Like handleShowHint, this default throws, so presenters that receive web actions must
         * override handleAction.
         */
        override fun handleAction(
            webAction: WebAction?,
            title: String?,
            sectionTrackCode: String,
            innerIndex: Int?
        ) = throw IllegalStateException("Not implemented")
    }
}
